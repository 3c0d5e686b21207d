/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): the host's WeChat app id,
 * from the meta-data "WX_APP_ID" of its manifest ("" without one).
 */
package com.meituan.msi.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class WxAppIdUtils {

    private WxAppIdUtils() {
    }

    public static String getAppId(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object appId = info.metaData == null ? null : info.metaData.get("WX_APP_ID");
            return appId == null ? "" : appId.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
