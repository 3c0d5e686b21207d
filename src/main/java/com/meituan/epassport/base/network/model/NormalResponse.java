package com.meituan.epassport.base.network.model;

/**
 * Data of a call that only succeeds or fails.
 */
public class NormalResponse extends DataBaseModel {

    private boolean result;

    public boolean isResult() {
        return result;
    }

    /** The result as text, as the React Native bridges hand it on. */
    public String getResult() {
        return String.valueOf(result);
    }
}
