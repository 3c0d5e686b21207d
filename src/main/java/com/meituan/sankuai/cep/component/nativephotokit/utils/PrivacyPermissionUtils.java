/*
 * Wraps the privacy permission guard so callers can check or request a runtime permission with one
 * static call. Each call creates a fresh guard and replaces a null suggestion with an empty
 * string. If no guard can be created, the call gives up quietly after a warning log. hasPermission
 * passes checkPermission's integer code through isGranted, so only a positive code counts as
 * granted.
 */
package com.meituan.sankuai.cep.component.nativephotokit.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;

public final class PrivacyPermissionUtils {

    private static final String TAG = "PrivacyPermissionUtils";

    /**
     * 检测此权限是否已经申请了
     */
    public static boolean hasPermission(Context context, String permission, String suggestion) {
        return isGranted(PrivacyPermissionUtils.checkPermission(context, permission, suggestion));
    }

    /**
     * 检测此权限是否已经申请了
     */
    public static int checkPermission(Context context, String permission, String suggestion) {
        IPermissionGuard permissionGuard = Privacy.createPermissionGuard();
        if (permissionGuard == null) {
            Log.w(TAG, "checkPermission createPermissionGuard = null");
            // Without a guard the check reports 0, which isGranted treats as not granted.
            return 0;
        }
        if (suggestion == null) {
            suggestion = "";
        }
        int result = permissionGuard.checkPermission(context, permission, suggestion);
        Log.i(TAG, "checkPermission result code : " + result);
        return result;
    }

    /**
     * 发起权限申请
     */
    public static void requestPermission(
            Activity activity, String permission, String suggestion,
            com.meituan.android.privacy.interfaces.d callback) {
        IPermissionGuard permissionGuard = Privacy.createPermissionGuard();
        if (permissionGuard == null) {
            Log.w(TAG, "requestPermission createPermissionGuard = null");
            // Without a guard the request is dropped and the callback is never invoked.
            return;
        }
        if (suggestion == null) {
            suggestion = "";
        }
        permissionGuard.requestPermission(activity, permission, suggestion, callback);
    }

    /**
     * 权限是否已经被授予
     */
    public static boolean isGranted(int result) {
        // Any positive guard code means granted. Zero and negative codes mean not granted, and
        // that includes the 0 returned when no guard exists.
        return result > 0;
    }

}
