/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): how a native method answers
 * the JS call, with a result or an error code and message.
 */
package com.meituan.msi.bean;

public interface ApiCallback<T> {

    void onSuccess(T result);

    void onError(int code, String message);

    default void onFailure(String message) {
        onError(500, message);
    }
}
