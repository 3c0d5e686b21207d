/*
 * Stand-in for React Native's Arguments factory: maps and arrays kept in plain Java.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Arguments {

    public static WritableMap createMap() {
        return new WritableMap() {
            private final Map<String, Object> values = new HashMap<>();

            @Override
            public void putString(String key, String value) {
                values.put(key, value);
            }

            @Override
            public void putInt(String key, int value) {
                values.put(key, value);
            }

            @Override
            public void putBoolean(String key, boolean value) {
                values.put(key, value);
            }

            @Override
            public void putMap(String key, WritableMap value) {
                values.put(key, value);
            }

            @Override
            public void putArray(String key, WritableArray value) {
                values.put(key, value);
            }

            @Override
            public String toString() {
                return values.toString();
            }
        };
    }

    public static WritableArray createArray() {
        return new WritableArray() {
            private final List<Object> values = new ArrayList<>();

            @Override
            public void pushInt(int value) {
                values.add(value);
            }

            @Override
            public void pushMap(WritableMap value) {
                values.add(value);
            }

            @Override
            public String toString() {
                return values.toString();
            }
        };
    }
}
