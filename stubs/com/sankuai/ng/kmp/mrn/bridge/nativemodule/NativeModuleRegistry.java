/*
 * Stand-in for the KMP bridge's React Native module. register() adds the module KMPBridge to the
 * React Native host; a page calls KMPBridge.call(method, params, callback) and the handler that
 * the bridge's users registered under that method answers through the callback.
 */
package com.sankuai.ng.kmp.mrn.bridge.nativemodule;

import android.app.Activity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NativeModuleRegistry {

    /** One bridge method: it answers the page through the callback. */
    public interface Handler {
        void handle(Activity activity, ReadableMap params, Callback callback);
    }

    private static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<>();

    private NativeModuleRegistry() {
    }

    public static void register() {
        ReactInstanceManager.registerPackage(new KmpBridgePackage());
    }

    public static void register(String method, Handler handler) {
        HANDLERS.put(method, handler);
    }

    /** The answer of a failed call: {success: false, message}. */
    public static WritableMap error(String message) {
        WritableMap answer = Arguments.createMap();
        answer.putBoolean("success", false);
        answer.putString("message", message);
        return answer;
    }

    static final class KmpBridgePackage implements ReactPackage {
        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
            return Collections.singletonList(new KmpBridgeModule(reactContext));
        }

        @Override
        public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
            return Collections.emptyList();
        }
    }

    public static final class KmpBridgeModule extends ReactContextBaseJavaModule {

        KmpBridgeModule(ReactApplicationContext reactContext) {
            super(reactContext);
        }

        @Override
        public String getName() {
            return "KMPBridge";
        }

        @ReactMethod
        public void call(String method, ReadableMap params, Callback callback) {
            Handler handler = HANDLERS.get(method);
            if (handler == null) {
                callback.invoke(error("no bridge method " + method));
            } else {
                handler.handle(getCurrentActivity(), params, callback);
            }
        }
    }
}
