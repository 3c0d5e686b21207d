package com.meituan.epassport.base.rx;

import rx.Subscriber;

/**
 * Receives one passport answer: onNext with the data, or onError with why it failed.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }
}
