/*
 * Wraps one SharedPreferences file per name and hands out one helper per name from a process-wide
 * cache. getInstance maps a blank name to a default file name and reuses the cached helper when it
 * was built for the current Application. Otherwise it builds and caches a new one under a class
 * lock. Each put and remove writes through its own editor, with apply unless commit is requested,
 * and each get returns the stored value or the caller's default.
 */
package com.sankuai.ngboss.baselibrary.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;


public final class SpHelper {

    /**
     * Keyed by the normalised file name; when the Application changes, an entry is replaced rather
     * than removed.
     */
    private static final Map<String, SpHelper> cache = new ConcurrentHashMap<>();
    /**
     * Assigned only in the constructor, from the application held in the next field.
     */
    private SharedPreferences prefs;
    /**
     * The Application this helper was built for; getInstance compares it by identity with the
     * current one to decide whether to reuse the helper.
     */
    private final Application application;

    public static SpHelper getInstance() {
        // An empty name counts as blank, so this reaches the default file name.
        return getInstance("", Context.MODE_PRIVATE);
    }

    public static SpHelper getInstance(String name) {
        return getInstance(name, Context.MODE_PRIVATE);
    }

    /**
     * mode matters only when a helper is built: a cached helper keeps the mode it was made with,
     * so asking again for the same name with another mode returns it unchanged.
     */
    public static SpHelper getInstance(String name, int mode) {
        if (isBlank(name)) {
            name = "spUtils";
        }
        SpHelper helper = cache.get(name);
        // The unlocked check lets a cache hit skip the lock; the same test is repeated inside the
        // lock so two threads missing together build only one helper.
        if (helper == null || helper.application != ApplicationHolder.getApplication()) {
            synchronized (SpHelper.class) {
                helper = cache.get(name);
                // A helper of an earlier Application (as each Robolectric test makes one) is
                // replaced, so values land in the running application's file.
                if (helper == null || helper.application != ApplicationHolder.getApplication()) {
                    helper = new SpHelper(name, mode);
                    cache.put(name, helper);
                }
            }
        }
        return helper;
    }

    private SpHelper(String name, int mode) {
        application = ApplicationHolder.getApplication();
        prefs = application.getSharedPreferences(name, mode);
    }

    public void putString(String key, String value) {
        putString(key, value, false);
    }

    /**
     * commit writes synchronously and blocks until the value is stored. apply updates memory at
     * once and writes to disk in the background. The boolean result of commit is dropped.
     */
    public void putString(String key, String value, boolean commit) {
        if (commit) {
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * An absent key reads as "", so a stored "" and a missing value look the same here.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        putInt(key, value, false);
    }

    public void putInt(String key, int value, boolean commit) {
        if (commit) {
            prefs.edit().putInt(key, value).commit();
        } else {
            prefs.edit().putInt(key, value).apply();
        }
    }

    /**
     * An absent key reads as -1, which cannot be told apart from a stored -1.
     */
    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        putLong(key, value, false);
    }

    public void putLong(String key, long value, boolean commit) {
        if (commit) {
            prefs.edit().putLong(key, value).commit();
        } else {
            prefs.edit().putLong(key, value).apply();
        }
    }

    /**
     * An absent key reads as -1L, as in getInt.
     */
    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        putBoolean(key, value, false);
    }

    public void putBoolean(String key, boolean value, boolean commit) {
        if (commit) {
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * An absent key reads as false.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        remove(key, false);
    }

    /**
     * Makes the same apply-or-commit choice as the put methods.
     */
    public void remove(String key, boolean commit) {
        if (commit) {
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().remove(key).apply();
        }
    }

    /**
     * Uses the same rule as AssetUtils.isBlank: null and all-whitespace names are blank.
     */
    private static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
