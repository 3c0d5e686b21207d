package com.meituan.epassport.manage.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Whether the page may use the camera or storage: answers from the system's grant state of each
 * named permission ("Camera", "Storage"); the host asks for the grants themselves.
 */
public final class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void request(Activity activity, String token, PermissionCallback callback, String... names) {
        boolean all = true;
        for (String name : names) {
            boolean granted = activity != null && isGranted(activity, name);
            callback.onPermissionResult(name, granted);
            all &= granted;
        }
        callback.onResult(all);
    }

    public void requestPermissions(Activity activity, String token, PermissionCallback callback, String... names) {
        request(activity, token, callback, names);
    }

    private static boolean isGranted(Activity activity, String name) {
        String permission;
        if ("Camera".equals(name)) {
            permission = Manifest.permission.CAMERA;
        } else if ("Storage".equals(name)) {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        } else {
            permission = name;
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public interface PermissionCallback {
        void onResult(boolean granted);

        void onPermissionResult(String permission, boolean granted);
    }
}
