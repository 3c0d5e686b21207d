package com.meituan.android.cipstorage;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the CIP storage library's migration helper (obfuscated name as the code calls it):
 * a(store, mode, name) copies the entries of the SharedPreferences file "name" into the store.
 */
public final class y {

    private y() {
    }

    @SuppressWarnings("unchecked")
    public static void a(CIPStorageCenter store, v mode, String spName) {
        if (store == null || spName == null) {
            return;
        }
        Map<String, ?> old = store.context.getSharedPreferences(spName, 0).getAll();
        android.content.SharedPreferences.Editor editor = store.preferences.edit();
        for (Map.Entry<String, ?> entry : old.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(entry.getKey(), (Set<String>) value);
            }
        }
        editor.commit();
    }
}
