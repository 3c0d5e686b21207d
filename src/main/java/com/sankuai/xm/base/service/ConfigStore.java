package com.sankuai.xm.base.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM config texts by key; a key the store doesn't hold gives null.
 */
public class ConfigStore {
    private final Map<String, String> configs = new ConcurrentHashMap<>();

    public String get(String key) {
        return key == null ? null : configs.get(key);
    }
}
