package com.sankuai.ngboss.baselibrary.utils;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    /**
     * The value for key, or the default when the map is null or holds no (or a null) value.
     */
    public static <K, V> V getOrDefault(Map<K, V> map, K key, V defaultValue) {
        V value = map == null ? null : map.get(key);
        return value == null ? defaultValue : value;
    }
}
