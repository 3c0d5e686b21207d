/*
 * Stand-in for the privacy-compliance SDK's answer to a permission request: a positive code
 * means granted.
 */
package com.meituan.android.privacy.interfaces;

public interface IPermissionCallback {
    void onResult(String permissionId, int retCode);
}
