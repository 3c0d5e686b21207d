package com.meituan.epassport.subaccount.rmsaccount.model;

/**
 * The token of the account signed up, or found, for a mobile.
 */
public class RmsCheckSignMobileModel {

    private String token;

    public String getToken() {
        return token;
    }
}
