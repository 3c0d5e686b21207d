package com.meituan.epassport.manage.forgot.model;

/**
 * The phone bound to a merchant account, masked for showing (e.g. 138****0001).
 */
public class PhoneInfo {

    private String maskMobile;

    public String getMaskMobile() {
        return maskMobile;
    }
}
