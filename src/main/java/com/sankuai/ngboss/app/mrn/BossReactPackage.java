package com.sankuai.ngboss.app.mrn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

/**
 * The app's native modules that its React Native pages call by name.
 */
public class BossReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.asList(
                new MEPMRNAccountBridge(reactContext),
                new MEPViewLayoutBridge(reactContext),
                new MEPMRNSmartSupportBridge(reactContext),
                new MEPNativeMrnBridge(reactContext));
    }
}
