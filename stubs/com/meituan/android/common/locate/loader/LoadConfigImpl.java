/*
 * Stand-in for the location SDK's load settings (e.g. "locationTimeout" in ms).
 */
package com.meituan.android.common.locate.loader;

import java.util.HashMap;
import java.util.Map;

public class LoadConfigImpl {

    private final Map<String, String> values = new HashMap<>();

    public void set(String key, String value) {
        values.put(key, value);
    }
}
