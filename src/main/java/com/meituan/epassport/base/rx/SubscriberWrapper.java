package com.meituan.epassport.base.rx;

import rx.Subscriber;

/**
 * Passes every event on to the wrapped subscriber, so that the caller's subscriber is not the one
 * that the observable unsubscribes.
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
