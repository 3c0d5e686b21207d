package com.meituan.epassport.base;

/**
 * A page that shows its own loading state while the request for a T runs.
 */
public interface LoadingView2<T> {

    void showLoading2();

    void hideLoading2();

    /**
     * The data of type T changed.
     */
    void onDataChanged(T event);
}
