package com.meituan.epassport.subaccount.registersubaccount.model;

import com.meituan.epassport.base.network.model.AccountInfo;

/**
 * A sub-account just created: its account and the encrypted credential handed to the host.
 */
public class SubAccountModel {

    private AccountInfo bizAcct;
    private String encrypt;

    public AccountInfo getBizAcct() {
        return bizAcct;
    }

    public String getEncrypt() {
        return encrypt;
    }
}
