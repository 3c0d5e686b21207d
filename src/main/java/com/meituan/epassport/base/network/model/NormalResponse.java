package com.meituan.epassport.base.network.model;

/**
 * Data of a call that only succeeds or fails.
 */
public class NormalResponse extends DataBaseModel {

    private boolean result;

    /**
     * For a login code: whether the mobile already has an account.
     */
    private boolean exist;

    public boolean isResult() {
        return result;
    }

    /** The result as text, as the React Native bridges hand it on. */
    public String getResult() {
        return String.valueOf(result);
    }

    public boolean isExist() {
        return exist;
    }
}
