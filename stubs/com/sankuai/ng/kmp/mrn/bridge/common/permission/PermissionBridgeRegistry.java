/*
 * Stand-in for the KMP bridge's permission methods: permission.check tells a page whether the
 * permission id it names ("Camera", "Storage.read", ...) is granted, as the privacy SDK answers.
 */
package com.sankuai.ng.kmp.mrn.bridge.common.permission;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.ng.kmp.mrn.bridge.nativemodule.NativeModuleRegistry;

public final class PermissionBridgeRegistry {

    private PermissionBridgeRegistry() {
    }

    public static void register() {
        NativeModuleRegistry.register("permission.check", (activity, params, callback) -> {
            WritableMap answer = Arguments.createMap();
            answer.putBoolean("success", true);
            answer.putBoolean("granted", activity != null && Privacy.createPermissionGuard()
                    .checkPermission(activity, params.getString("permissionId"), params.getString("sceneToken")) > 0);
            callback.invoke(answer);
        });
    }
}
