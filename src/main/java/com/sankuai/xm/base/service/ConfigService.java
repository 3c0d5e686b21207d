package com.sankuai.xm.base.service;

import com.sankuai.xm.base.callback.DataCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM config service: keeps who wants to hear of config changes.
 */
public class ConfigService {
    private final List<DataCallback<String>> listeners = new CopyOnWriteArrayList<>();

    public void addListener(DataCallback<String> listener) {
        listeners.add(listener);
    }

    public void removeListener(DataCallback<String> listener) {
        listeners.remove(listener);
    }
}
