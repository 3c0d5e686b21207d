package com.meituan.epassport.base.rx;

import rx.Subscriber;

/**
 * Subscribes to one epassport call. Either a subclass overrides onNext/onError, or the result is
 * handed to the given callback.
 */
public class ApiSubscriber<T> extends Subscriber<T> implements ApiCallback<T> {

    private final ApiCallback<T> callback;

    public ApiSubscriber() {
        this(null);
    }

    public ApiSubscriber(ApiCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        if (callback != null) {
            callback.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
