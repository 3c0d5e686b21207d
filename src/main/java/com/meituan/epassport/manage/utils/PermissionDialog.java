package com.meituan.epassport.manage.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Tells the user that a permission is off and offers the app's system settings to turn it on.
 */
public class PermissionDialog {

    private final Activity activity;
    private final boolean cancelable;
    private AlertDialog dialog;

    public PermissionDialog(Activity activity, boolean cancelable) {
        this.activity = activity;
        this.cancelable = cancelable;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show(String message, String settingTargets) {
        String text = TextUtils.isEmpty(message) ? "请在系统设置中开启相机和存储权限" : message;
        dialog = new AlertDialog.Builder(activity)
                .setMessage(text)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (d, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .create();
        dialog.show();
    }
}
