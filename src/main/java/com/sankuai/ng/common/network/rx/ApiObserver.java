/*
 * Converts each stream error to a NetworkException through RxErrorParser and routes it to one of
 * two onApiError overloads. Subclasses override either overload.
 */
package com.sankuai.ng.common.network.rx;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.NetworkException;

import io.reactivex.Observer;

/**
 * 请求订阅者：错误解析为 NetworkException 后交给 onApiError；服务端业务错误走 onApiError(ApiException)，
 * 其默认实现转给 onApiError(NetworkException)
 */
public abstract class ApiObserver<T> implements Observer<T> {

    /**
     * The default forwards to the NetworkException overload, so overriding only that overload also
     * receives server business errors.
     */
    public void onApiError(ApiException e) {
        onApiError((NetworkException) e);
    }

    public void onApiError(NetworkException e) {
    }

    @Override
    public void onError(Throwable throwable) {
        NetworkException e = RxErrorParser.parse(throwable);
        // The instanceof check picks the overload; without it, every error would go to the
        // NetworkException overload.
        if (e instanceof ApiException) {
            onApiError((ApiException) e);
        } else {
            onApiError(e);
        }
    }

    @Override
    public void onComplete() {
    }
}
