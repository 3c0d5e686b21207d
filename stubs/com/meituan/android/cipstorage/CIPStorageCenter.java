/*
 * Keeps each named store in the application's private SharedPreferences file "cips_" plus the
 * name, whatever mode is passed; every write commits synchronously and returns whether it was
 * saved.
 */
package com.meituan.android.cipstorage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Stand-in for the CIP storage library's key-value store: one named store kept in the app's
 * SharedPreferences (file "cips_" + name). Only the members that the code calls.
 */
public class CIPStorageCenter {

    final Context context;

    final SharedPreferences preferences;

    private CIPStorageCenter(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public static CIPStorageCenter instance(Context context, String name, int mode) {
        Context app = context.getApplicationContext();
        return new CIPStorageCenter(app, app.getSharedPreferences("cips_" + name, Context.MODE_PRIVATE));
    }

    public boolean setString(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean setInteger(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public int getInteger(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean setBoolean(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean remove(String key) {
        return preferences.edit().remove(key).commit();
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public boolean clearByDefaultConfig() {
        return preferences.edit().clear().commit();
    }
}
