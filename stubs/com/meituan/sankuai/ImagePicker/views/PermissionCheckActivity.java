/*
 * Stand-in for the image picker SDK's base activity that asks for permissions before its work.
 * Each permission id goes to the privacy SDK's guard (which answers from the system's grant
 * state): when all are granted the action runs, else the first refused one is reported.
 */
package com.meituan.sankuai.ImagePicker.views;

import android.app.Activity;

import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;

public class PermissionCheckActivity extends Activity {

    /** onDenied gets the guard's code for the refused permission. */
    public interface PermissionAction {
        void onGranted();

        void onDenied(int retCode);
    }

    /** onDenied gets the index of the refused permission id. */
    public interface PermissionCallback {
        void onGranted();

        void onDenied(int index);
    }

    public void checkPermission(String tips, String sceneToken, String[] permissionIds,
            PermissionAction action, String... androidPermissions) {
        int refused = firstRefused(sceneToken, permissionIds);
        if (refused < 0) {
            action.onGranted();
        } else {
            action.onDenied(Privacy.createPermissionGuard().checkPermission(this, permissionIds[refused], sceneToken));
        }
    }

    public void checkPermissions(String tips, String sceneToken, String[] permissionIds,
            PermissionCallback callback, String... androidPermissions) {
        int refused = firstRefused(sceneToken, permissionIds);
        if (refused < 0) {
            callback.onGranted();
        } else {
            callback.onDenied(refused);
        }
    }

    private int firstRefused(String sceneToken, String[] permissionIds) {
        IPermissionGuard guard = Privacy.createPermissionGuard();
        for (int i = 0; i < permissionIds.length; i++) {
            if (guard.checkPermission(this, permissionIds[i], sceneToken) <= 0) {
                return i;
            }
        }
        return -1;
    }
}
