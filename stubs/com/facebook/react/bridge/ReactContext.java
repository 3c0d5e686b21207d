/*
 * Stand-in for React Native's context: the JS modules that native code calls.
 */
package com.facebook.react.bridge;

public interface ReactContext {

    <T> T getJSModule(Class<T> moduleInterface);
}
