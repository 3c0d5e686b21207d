/*
 * Stand-in for React Native's context: the application context of an RN host, which knows the
 * activity in front and the JS modules. No JS engine runs here, so events emitted to JS are kept
 * in order (emittedEvents: name and data, and a view event's view tag) for whoever hosts the module.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ReactContext extends ContextWrapper {

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private final List<Object[]> emittedEvents = new ArrayList<>();
    private CatalystInstance catalystInstance;

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public void onHostResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /** The host has made this context's native modules. */
    public void initializeWithInstance(CatalystInstance instance) {
        catalystInstance = instance;
    }

    public CatalystInstance getCatalystInstance() {
        return catalystInstance;
    }

    public boolean hasActiveCatalystInstance() {
        return catalystInstance != null;
    }

    public List<Object[]> getEmittedEvents() {
        return emittedEvents;
    }

    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        if (jsInterface == DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
            DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (eventName, data) ->
                    emittedEvents.add(new Object[]{eventName, data});
            return (T) emitter;
        }
        if (jsInterface == RCTEventEmitter.class) {
            RCTEventEmitter emitter = (targetTag, eventName, event) ->
                    emittedEvents.add(new Object[]{eventName, event, targetTag});
            return (T) emitter;
        }
        throw new IllegalArgumentException("no JS module " + jsInterface.getName() + " without a JS engine");
    }
}
