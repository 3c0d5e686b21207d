/*
 * A plain holder with one getter and one setter; result is false until it is set.
 */
package com.sankuai.ngboss.baselibrary.network;

/**
 * 只带成败结果的接口返回（ApiResponse2.data）
 */
public class NetBooleanResponse {

    private boolean result;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
