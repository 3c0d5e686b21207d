/*
 * Stand-in for React Native's instance manager. No JS runtime starts here; a page's manager makes
 * the React context of its activity, with the native modules of the packages that the app
 * registered (registerPackage) and the UI manager of their views, so that the host can call them by name.
 */
package com.facebook.react;

import android.app.Activity;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {

    private static final List<ReactPackage> PACKAGES = new ArrayList<>();
    private ReactContext currentReactContext;

    public static void registerPackage(ReactPackage reactPackage) {
        PACKAGES.removeIf(registered -> registered.getClass() == reactPackage.getClass());
        PACKAGES.add(reactPackage);
    }

    public void createReactContext(Activity activity) {
        ReactApplicationContext context = new ReactApplicationContext(activity);
        List<NativeModule> modules = new ArrayList<>();
        List<ViewManager> viewManagers = new ArrayList<>();
        for (ReactPackage reactPackage : PACKAGES) {
            modules.addAll(reactPackage.createNativeModules(context));
            viewManagers.addAll(reactPackage.createViewManagers(context));
        }
        modules.add(new UIManagerModule(context, viewManagers));
        context.initializeWithInstance(new CatalystInstance(modules));
        context.onHostResume(activity);
        currentReactContext = context;
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }
}
