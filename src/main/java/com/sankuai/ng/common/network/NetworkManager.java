/*
 * Registry that maps a unique key to a NetworkFactory and caches each created service per key. A
 * factory must be registered under a key before getService or getServiceByKey asks for that key;
 * otherwise the lookup throws IllegalStateException. For example, getService(MessageApi.class)
 * reads the key "rmsAPI", uses the factory registered under it, and caches the result for later
 * calls.
 */
package com.sankuai.ng.common.network;

import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ng.commonutils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求管理
 *
 */
public final class NetworkManager {

    private static Map<String, NetworkFactory> factories = new ConcurrentHashMap<>(); //按uniqueKey注册的网络工厂
    private static Map<String, Map<Class<?>, Object>> serviceCache = new ConcurrentHashMap<>(); //每个uniqueKey都有自己的service缓存
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void registerFactory(String uniqueKey, NetworkFactory factory) {
        if (StringUtils.isEmpty(uniqueKey)) {
            throw new IllegalArgumentException("uniqueKey is null or blank");
        }
        if (factory == null) {
            throw new IllegalArgumentException("factory == null");
        }
        // The first registration wins: a later factory for the same key is ignored and only
        // logged.
        if (factories.containsKey(uniqueKey)) {
            LogHelper.info("NetworkManager","uniqueuekey:" +  uniqueKey + " registered");
            return;
        }
        factories.put(uniqueKey, factory);
    }

    public static <T> T getService(Class<T> service) {
        String uniqueKey = null;
        // An interface without UniqueKey leaves the key null, which getServiceByKey rejects with
        // IllegalArgumentException.
        if (service.isAnnotationPresent(UniqueKey.class)) {
            UniqueKey annotation = service.getAnnotation(UniqueKey.class);
            uniqueKey = annotation.value();
        }
        return getServiceByKey(uniqueKey, service);
    }

    public static <T> T getServiceByKey(String uniqueKey, Class<T> service) {
        if (StringUtils.isEmpty(uniqueKey)) {
            throw new IllegalArgumentException("uniqueKey is null or blank");
        }
        if (service == null ) {
            throw new IllegalArgumentException("service == null");
        }
        // Lookup and creation share one lock, so two threads asking for the same uncached service
        // get a single instance.
        synchronized (serviceCache) {
            Map<Class<?>, Object> serviceCacheMap = serviceCache.get(uniqueKey);
            if (serviceCacheMap == null) {
                serviceCacheMap = new HashMap<>();
            } else {
                T t = (T) serviceCacheMap.get(service);
                if (t != null) {
                    return t;
                }
            }

            NetworkFactory networkFactory = factories.get(uniqueKey);
            if (networkFactory == null) {
                throw new IllegalStateException("networkFactory is null for service : " + service.getName());
            }
            T t = networkFactory.createService(service);
            // A null result is not cached, so the next call asks the factory again. The per-key
            // map is stored back in every case.
            if (t != null) {
                serviceCacheMap.put(service, t);
            }
            serviceCache.put(uniqueKey, serviceCacheMap);
            return t;
        }
    }
}
