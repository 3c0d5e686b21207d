package com.meituan.epassport.base.rx;

/**
 * Receives the result of one epassport call.
 */
public interface ApiCallback<T> {

    void onNext(T t);

    void onError(Throwable e);
}
