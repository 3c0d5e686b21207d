/* Stand-in for the React Native container's map helper ("g"): a JS map as a Java map. */
package com.meituan.android.mrn.utils;

import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

public final class g {

    private g() {
    }

    public static HashMap<String, Object> a(ReadableMap map) {
        return map == null ? null : map.toHashMap();
    }
}
