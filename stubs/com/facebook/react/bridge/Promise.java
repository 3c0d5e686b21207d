/*
 * Stand-in for React Native's promise: native code settles a JS call's promise through it.
 */
package com.facebook.react.bridge;

public interface Promise {

    void resolve(Object value);

    void reject(String code, String message);

    void reject(String code, Throwable throwable);
}
