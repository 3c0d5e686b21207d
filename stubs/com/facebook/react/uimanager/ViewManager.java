/*
 * Stand-in for React Native's view manager: makes the native view that a page names and runs the
 * page's commands on it; its @ReactProp setters take the page's settings (see UIManagerModule).
 */
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public void receiveCommand(T view, String commandId, ReadableArray args) {
    }

    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }
}
