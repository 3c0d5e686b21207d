/*
 * Stand-in for React Native's plain-Java map (the bridge's maps without a JS engine).
 */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Put values are kept as given, and getString gives any non-null value's toString() text, where
 * React Native's JavaOnlyMap casts the value to String and throws on any other type, such as a
 * number.
 */
public class JavaOnlyMap implements WritableMap {

    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    @Override
    public boolean isNull(String key) {
        return values.get(key) == null;
    }

    @Override
    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    @Override
    public boolean getBoolean(String key) {
        return (Boolean) values.get(key);
    }

    @Override
    public int getInt(String key) {
        return ((Number) values.get(key)).intValue();
    }

    @Override
    public double getDouble(String key) {
        return ((Number) values.get(key)).doubleValue();
    }

    @Override
    public ReadableMap getMap(String key) {
        return (ReadableMap) values.get(key);
    }

    @Override
    public ReadableArray getArray(String key) {
        return (ReadableArray) values.get(key);
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof ReadableMap) {
                value = ((ReadableMap) value).toHashMap();
            } else if (value instanceof ReadableArray) {
                value = ((ReadableArray) value).toArrayList();
            }
            copy.put(entry.getKey(), value);
        }
        return copy;
    }

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    @Override
    public void putNull(String key) {
        values.put(key, null);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        values.put(key, value);
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
