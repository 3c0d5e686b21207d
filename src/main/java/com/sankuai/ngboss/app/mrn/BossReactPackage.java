/*
 * Supplies React Native with the app's four native bridge modules and two video view managers when
 * it builds a React instance. Each call creates new objects, and each module is bound to the given
 * context.
 */
package com.sankuai.ngboss.app.mrn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.sankuai.ngboss.mainfeature.patrol.RMSVideoViewManager;
import com.sankuai.ngboss.mainfeature.patrol.VideoViewLayoutManager;

import java.util.Arrays;
import java.util.List;

/**
 * The app's native modules and views that its React Native pages call by name.
 */
public class BossReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A module left out of this list cannot be called from JavaScript by its name.
        return Arrays.asList(
                new MEPMRNAccountBridge(reactContext),
                new MEPViewLayoutBridge(reactContext),
                new MEPMRNSmartSupportBridge(reactContext),
                new MEPNativeMrnBridge(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The explicit type argument makes this a List<ViewManager>, which the return type needs,
        // rather than a list typed from the two concrete classes.
        return Arrays.<ViewManager>asList(new RMSVideoViewManager(), new VideoViewLayoutManager());
    }
}
