/*
 * Stand-in for the CIP storage SDK: a named key-value store, here kept in the app's
 * SharedPreferences file of the same name.
 */
package com.meituan.android.cipstorage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class CIPStorageCenter {

    private final Context context;
    private final SharedPreferences prefs;

    private CIPStorageCenter(Context context, String channel) {
        this.context = context;
        this.prefs = context.getSharedPreferences(channel, Context.MODE_PRIVATE);
    }

    public static CIPStorageCenter instance(Context context, String channel) {
        return new CIPStorageCenter(context, channel);
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void setInteger(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInteger(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    /**
     * Copies every entry of the SharedPreferences file of that name into this store.
     */
    void copyFrom(String name) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            }
        }
        editor.apply();
    }
}
