/*
 * Stand-in for React Native's marker of a JS module that native code calls into.
 */
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
