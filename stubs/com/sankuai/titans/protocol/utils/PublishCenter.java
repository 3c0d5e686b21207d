/*
 * Stand-in for the web container's (KNB/titans) publish center: native code publishes an event
 * under an action, and every subscriber of that action (the pages that listen) gets its data.
 */
package com.sankuai.titans.protocol.utils;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PublishCenter {

    private static final PublishCenter INSTANCE = new PublishCenter();

    private final Map<String, List<Subscriber>> subscribers = new ConcurrentHashMap<>();

    private PublishCenter() {
    }

    public static PublishCenter getInstance() {
        return INSTANCE;
    }

    public void subscribe(String action, Subscriber subscriber) {
        subscribers.computeIfAbsent(action, key -> new CopyOnWriteArrayList<>()).add(subscriber);
    }

    public void unsubscribe(String action, Subscriber subscriber) {
        List<Subscriber> list = subscribers.get(action);
        if (list != null) {
            list.remove(subscriber);
        }
    }

    public void publish(String action, JSONObject data) {
        List<Subscriber> list = subscribers.get(action);
        if (list != null) {
            for (Subscriber subscriber : list) {
                subscriber.onPublish(action, data);
            }
        }
    }

    public interface Subscriber {
        void onPublish(String action, JSONObject data);
    }
}
