package com.sankuai.meituan.retrofit2;

import android.text.TextUtils;
import android.util.Log;

/**
 * The network library's request log: a request with no URL isn't logged.
 */
public final class LogUtils2 {

    private LogUtils2() {
    }

    public static boolean shouldIgnore(String url) {
        return TextUtils.isEmpty(url);
    }

    public static void log(String message) {
        Log.i("retrofit", message);
    }
}
