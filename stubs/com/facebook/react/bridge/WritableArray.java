/*
 * Stand-in for React Native's writable array that native code hands to JS.
 */
package com.facebook.react.bridge;

public interface WritableArray {
    void pushInt(int value);

    void pushMap(WritableMap value);
}
