/*
 * Sends every error to onFailure. Server ApiExceptions reach it as well, through the parent's
 * forwarding overload.
 */
package com.sankuai.ng.common.network.rx;

import com.sankuai.ng.common.network.exception.NetworkException;

/**
 * ApiObserver 的另一个名字（设备 SDK 用它）：任何错误都交给 onFailure
 */
public abstract class NetworkObserver<T> extends ApiObserver<T> {

    public abstract void onFailure(NetworkException e);

    @Override
    public void onApiError(NetworkException e) {
        onFailure(e);
    }
}
