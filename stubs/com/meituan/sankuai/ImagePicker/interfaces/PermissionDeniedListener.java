/*
 * Stand-in for the image-picker SDK's hook called when permissions that the pick needs are
 * denied, so the app can explain them its own way; the listener is told when that is over.
 */
package com.meituan.sankuai.ImagePicker.interfaces;

import android.content.Context;
import android.content.DialogInterface;

public interface PermissionDeniedListener {
    void onPermissionDenied(Context context, String[] permissionIds, int retCode,
            DialogInterface.OnDismissListener onDismissListener);
}
