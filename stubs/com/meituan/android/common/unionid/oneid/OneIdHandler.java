/*
 * Stand-in for the device-id SDK: the id is a random UUID made on first use and kept in the
 * app's preferences, so it stays the same across starts.
 */
package com.meituan.android.common.unionid.oneid;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.unionid.oneid.cache.IOneIdCallback;

import java.util.UUID;

public class OneIdHandler {

    private static OneIdHandler instance;
    private final SharedPreferences prefs;

    private OneIdHandler(Context context) {
        prefs = context.getSharedPreferences("oneid", Context.MODE_PRIVATE);
    }

    public static synchronized OneIdHandler getInstance(Context context) {
        if (instance == null) {
            instance = new OneIdHandler(context.getApplicationContext());
        }
        return instance;
    }

    public void init() {
        if (getOneIdFromLocal() == null) {
            prefs.edit().putString("oneid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public String getOneIdFromLocal() {
        return prefs.getString("oneid", null);
    }

    public void getOneId(IOneIdCallback callback) {
        init();
        callback.call(getOneIdFromLocal());
    }
}
