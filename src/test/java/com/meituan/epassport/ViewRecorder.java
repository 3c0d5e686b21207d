package com.meituan.epassport;

import android.support.v4.app.FragmentActivity;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A presenter's view that records the first argument of each callback by its name and gives the
 * host activity; loading calls are not recorded.
 */
final class ViewRecorder {

    final Map<String, Object> calls = new ConcurrentHashMap<>();

    <V> V view(Class<V> type, FragmentActivity activity) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getHostActivity":
                case "getContext":
                    return activity;
                case "showLoading":
                case "hideLoading":
                    return null;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                default:
                    calls.put(method.getName(), args == null || args[0] == null ? "" : args[0]);
                    return null;
            }
        }));
    }

    Object await(String callback) throws InterruptedException {
        EpassportTestHost.await(() -> calls.containsKey(callback) || calls.keySet().stream().anyMatch(c -> c.endsWith("Error") || c.endsWith("Fail")));
        if (!calls.containsKey(callback)) {
            throw new AssertionError("expected " + callback + ", got " + calls);
        }
        return calls.remove(callback);
    }
}
