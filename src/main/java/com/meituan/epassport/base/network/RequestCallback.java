package com.meituan.epassport.base.network;

/**
 * Told how an epassport request ended.
 */
public interface RequestCallback {

    void onSuccess();

    void onFailure(Throwable throwable);
}
