package com.sankuai.ngboss.mainfeature.mrn

import com.facebook.react.bridge.ReadableMap

object ReadableMapUtils {

    /** The int under key, or defaultValue when the map lacks it or holds null there. */
    @JvmStatic
    fun getInt(map: ReadableMap?, key: String, defaultValue: Int): Int {
        if (map == null || !map.hasKey(key) || map.isNull(key)) {
            return defaultValue
        }
        return map.getInt(key)
    }
}
