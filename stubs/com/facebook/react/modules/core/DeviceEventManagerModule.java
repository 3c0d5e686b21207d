/*
 * Stand-in for React Native's device event module: the emitter through which native code sends
 * an event to JS.
 */
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
