/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): whether a privacy
 * permission id is granted for the caller's scene, as the privacy SDK answers it.
 */
package com.meituan.msi.privacy.permission;

import android.content.Context;

import com.meituan.android.privacy.interfaces.Privacy;

public final class PermissionUtil {

    private PermissionUtil() {
    }

    public static boolean hasPermission(Context context, String sceneToken, String permissionId) {
        return context != null && Privacy.createPermissionGuard().checkPermission(context, permissionId, sceneToken) == 1;
    }
}
