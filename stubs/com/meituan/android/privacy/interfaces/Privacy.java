/*
 * Stand-in for the privacy-compliance SDK, which checks and asks for a permission by the SDK's
 * permission id ("Camera", "Microphone", "Locate.once", "Storage") on behalf of a business. This
 * one maps the id to the Android permissions and answers from the system's grant state: 1 when
 * all are granted, -1 when not. Asking again shows no system prompt here; the answer is the
 * current grant state.
 */
package com.meituan.android.privacy.interfaces;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class Privacy {

    private static final IPermissionGuard GUARD = new IPermissionGuard() {
        @Override
        public int checkPermission(Context context, String permissionId, String businessId) {
            for (String permission : androidPermissions(permissionId)) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return -1;
                }
            }
            return 1;
        }

        @Override
        public void requestPermission(Activity activity, String permissionId, String businessId,
                IPermissionCallback callback) {
            callback.onResult(permissionId, checkPermission(activity, permissionId, businessId));
        }
    };

    private static BasePrivacyConfig config;

    /** Takes the host's settings: its business id, device id and debug switch. */
    public static void init(BasePrivacyConfig privacyConfig) {
        config = privacyConfig;
    }

    public static BasePrivacyConfig getConfig() {
        return config;
    }

    public static IPermissionGuard createPermissionGuard() {
        return GUARD;
    }

    private static String[] androidPermissions(String permissionId) {
        if (permissionId == null) {
            return new String[0];
        }
        if (permissionId.startsWith("Camera")) {
            return new String[]{Manifest.permission.CAMERA};
        }
        if (permissionId.startsWith("Microphone")) {
            return new String[]{Manifest.permission.RECORD_AUDIO};
        }
        if (permissionId.startsWith("Locate")) {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        }
        if (permissionId.startsWith("Storage")) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[0];
    }

    /**
     * A resolver for the business scene; null without a context.
     */
    public static PrivacyContentResolver createContentResolver(Context context, String sceneToken) {
        return context == null ? null : new PrivacyContentResolver(context);
    }

    public static s createLocationManager(Context context, String businessId) {
        return new s(context);
    }
}
