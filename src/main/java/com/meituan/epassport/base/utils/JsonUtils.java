package com.meituan.epassport.base.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson in and out; text that is empty or not valid JSON reads as null.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            LogUtils3.logException("JsonUtils", e);
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return fromJson(json, (Type) type);
    }
}
