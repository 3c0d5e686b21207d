package com.meituan.epassport.subaccount.rmsaccount.model;

/**
 * The answer of a sign-up SMS: whether the mobile already has an account.
 */
public class RmsSignUpSmsModel {

    private boolean sign;

    public boolean isSign() {
        return sign;
    }
}
