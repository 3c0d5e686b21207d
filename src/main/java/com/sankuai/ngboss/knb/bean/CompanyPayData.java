package com.sankuai.ngboss.knb.bean;

/**
 * An H5 request to start a company payment at the given pay URL.
 */
public class CompanyPayData {
    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }
}
