package com.meituan.epassport.base.rx;

import rx.Subscriber;

/**
 * Hands a request's events on to the subscriber it wraps, so that the request's subscription and
 * the caller's callbacks stay apart.
 */
public class SubscriberWrapper<T> extends Subscriber<T> {

    private final Subscriber<T> subscriber;

    public SubscriberWrapper(Subscriber<T> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onCompleted() {
        subscriber.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        subscriber.onError(e);
    }

    @Override
    public void onNext(T t) {
        subscriber.onNext(t);
    }
}
