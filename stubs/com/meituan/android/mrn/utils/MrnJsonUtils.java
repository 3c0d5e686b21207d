/*
 * Stand-in for the React Native container's JSON helper: a value (maps and lists of a bridge's
 * results) as JSON text, through Gson.
 */
package com.meituan.android.mrn.utils;

import com.google.gson.Gson;

public final class MrnJsonUtils {

    private static final Gson GSON = new Gson();

    private MrnJsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
