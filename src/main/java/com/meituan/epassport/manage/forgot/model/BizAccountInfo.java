package com.meituan.epassport.manage.forgot.model;

/**
 * The answer of getCurrentAccountInfo: the current account.
 */
public class BizAccountInfo {

    private BizInfoResult bizAccount;

    public BizInfoResult getBizAccount() {
        return bizAccount;
    }
}
