package com.meituan.epassport.base.network.model;

/**
 * The payload of a request that only succeeds or fails (an SMS code sent, a binding made).
 */
public class NormalResponse extends DataBaseModel {

    private boolean success;

    public NormalResponse(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
