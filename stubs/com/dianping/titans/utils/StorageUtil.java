/*
 * Stand-in for the web container's (KNB) shared storage, which its pages and the app's native
 * pages both read: string values kept in SharedPreferences. The mode argument (0 kept for the
 * session, 1 kept on disk in the container) makes no difference here; every value is kept.
 */
package com.dianping.titans.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class StorageUtil {

    private static final String NAME = "titans_shared_storage";

    private StorageUtil() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putSharedValue(Context context, String key, String value, int mode) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getSharedValue(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void clearShareValue(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
