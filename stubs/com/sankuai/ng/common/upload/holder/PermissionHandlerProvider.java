/*
 * Stand-in for the upload SDK's holder of the permission prompt: after init, a refused permission
 * is shown through the host's permission dialog.
 */
package com.sankuai.ng.common.upload.holder;

import android.app.Activity;
import android.content.DialogInterface;

public final class PermissionHandlerProvider {

    public interface PermissionHandler {
        void showPermissionDeniedDialog(Activity activity, String[] permissionIds, int index, DialogInterface.OnDismissListener listener);
    }

    private static PermissionHandler handler;

    private PermissionHandlerProvider() {
    }

    public static PermissionHandler getPermissionHandler() {
        return handler;
    }

    public static void setPermissionHandler(PermissionHandler permissionHandler) {
        handler = permissionHandler;
    }
}
