/*
 * Stand-in for the privacy-compliance SDK's permission-result callback under its obfuscated name
 * (d), as the photo kit hands it to IPermissionGuard.requestPermission.
 */
package com.meituan.android.privacy.interfaces;

public interface d extends IPermissionCallback {
}
