package com.meituan.epassport.manage.customer.model;

/**
 * The answer of a legal-person check: the response code that the request then submits.
 */
public class LegalPersonResultInfo {

    private String responseCode;

    public String getResponseCode() {
        return responseCode;
    }
}
