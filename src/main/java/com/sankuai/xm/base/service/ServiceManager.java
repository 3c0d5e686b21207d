/*
 * Hands out one shared instance per service class, created by reflection through its no-argument
 * constructor the first time that class is requested. It also holds a single ConfigStore, made
 * when the class loads.
 */
package com.sankuai.xm.base.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance of each IM service, made on first use, and the config store.
 */
public final class ServiceManager {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static final ConfigStore CONFIG_STORE = new ConfigStore();

    private ServiceManager() {
    }

    public static <T> T getService(Class<T> type) {
        // computeIfAbsent on a ConcurrentHashMap runs create at most once per class even when
        // threads race; later calls return the cached object.
        return type.cast(SERVICES.computeIfAbsent(type, ServiceManager::create));
    }

    public static ConfigStore getConfigStore() {
        return CONFIG_STORE;
    }

    private static Object create(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A class without an accessible no-argument constructor, or one whose constructor
            // throws, fails here with the class name in the message.
            throw new IllegalArgumentException("no service " + type.getName(), e);
        }
    }
}
