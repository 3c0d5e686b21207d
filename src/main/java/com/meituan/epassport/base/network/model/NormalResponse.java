package com.meituan.epassport.base.network.model;

/**
 * Data of a call that only succeeds or fails.
 */
public class NormalResponse extends DataBaseModel {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
