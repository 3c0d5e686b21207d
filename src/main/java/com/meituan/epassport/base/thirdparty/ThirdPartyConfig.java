/*
 * Reads the manifest meta-data again on each call, with no caching.
 */
package com.meituan.epassport.base.thirdparty;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The WeChat app id, from the meta-data "WX_APP_ID" of the host's manifest ("" without one).
 */
public class ThirdPartyConfig {

    public static String getWxAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A null Bundle or missing key both give null here, which becomes the empty string
            // below; non-string values are turned into text by toString.
            Object appId = metaData == null ? null : metaData.get("WX_APP_ID");
            return appId == null ? "" : appId.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
