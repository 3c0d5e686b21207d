/*
 * Stand-in for React Native's bridge callback (com.facebook.react.bridge.Callback): native code
 * answers a JS call through it.
 */
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
