/*
 * Stand-in for React Native's native module: a Java object that JS calls by its name.
 */
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
