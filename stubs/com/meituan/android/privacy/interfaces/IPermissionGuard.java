/*
 * Stand-in for the privacy-compliance SDK's permission guard (what Privacy.createPermissionGuard
 * gives).
 */
package com.meituan.android.privacy.interfaces;

import android.app.Activity;
import android.content.Context;

public interface IPermissionGuard {
    int checkPermission(Context context, String permissionId, String businessId);

    void requestPermission(Activity activity, String permissionId, String businessId, IPermissionCallback callback);
}
