/*
 * Stand-in for React Native's Arguments factory: a map kept in plain Java.
 */
package com.facebook.react.bridge;

import java.util.HashMap;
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
            public String toString() {
                return values.toString();
            }
        };
    }
}
