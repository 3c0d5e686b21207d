/*
 * Stand-in for React Native's native-module base: a module named for JS, holding the RN context.
 */
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {

    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public abstract String getName();

    public final ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }

    /** The context while a JS instance runs on it, else null. */
    protected final ReactApplicationContext getReactApplicationContextIfActiveOrWarn() {
        return reactContext != null && reactContext.hasActiveCatalystInstance() ? reactContext : null;
    }

    protected final Activity getCurrentActivity() {
        return reactContext == null ? null : reactContext.getCurrentActivity();
    }

    public void initialize() {
    }

    public void onCatalystInstanceDestroy() {
    }
}
