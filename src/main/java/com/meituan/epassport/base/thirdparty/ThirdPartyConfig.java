package com.meituan.epassport.base.thirdparty;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app's WeChat app id, from the "weixin_key" meta-data of its manifest ("" when absent).
 */
public class ThirdPartyConfig {

    public static String getAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString("weixin_key", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getWxAppId(Context context) {
        return getAppId(context);
    }
}
