/*
 * Wraps one shared Gson instance for reading and writing JSON, and builds generic Types for it.
 * Every parse goes through fromJson(String, Type), which turns empty input and parse errors into
 * null. typeOf and listTypeOf supply the Type objects needed to parse generic containers.
 */
package com.sankuai.ngboss.baselibrary.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson-backed JSON helpers; a parse failure or empty input gives null.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static String toJSONString(Object o) {
        return toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        // Input that StringUtils.isEmpty reports gives null without calling Gson.
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    /**
     * The type raw&lt;args&gt;, or raw itself when no arguments are given.
     */
    public static Type typeOf(Class<?> raw, Type... args) {
        // typeOf(Map.class, String.class, Integer.class) gives Map<String, Integer>, so Gson
        // builds the typed map instead of its default types.
        return args.length == 0 ? raw : TypeToken.getParameterized(raw, args).getType();
    }

    public static Type listTypeOf(Class<?> element) {
        // Passing this to fromJson yields a List of the element class. With a raw List.class, Gson
        // would build maps for the objects.
        return TypeToken.getParameterized(List.class, element).getType();
    }

    public static Type listType(Class<?> element) {
        return listTypeOf(element);
    }
}
