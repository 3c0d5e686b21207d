/*
 * Stand-in for React Native's writable map that native code hands to JS.
 */
package com.facebook.react.bridge;

public interface WritableMap {
    void putString(String key, String value);
}
