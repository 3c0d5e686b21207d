/*
 * Stand-in for React Native's readable map (JS object handed to native code).
 */
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {

    boolean hasKey(String key);

    boolean isNull(String key);

    String getString(String key);

    boolean getBoolean(String key);

    int getInt(String key);

    double getDouble(String key);

    ReadableMap getMap(String key);

    ReadableArray getArray(String key);

    HashMap<String, Object> toHashMap();
}
