/*
 * Stand-in for the web-container SDK's offline-package store (titans OfflineCenter). The real one
 * downloads H5 packages and serves them from disk; this stand-in downloads nothing, so it holds
 * no offline resource and every page is loaded from its URL.
 */
package com.dianping.titans.offline;

import java.util.HashMap;
import java.util.Map;

public final class OfflineCenter {

    private static final OfflineCenter INSTANCE = new OfflineCenter();

    private final Map<String, byte[]> resources = new HashMap<>();

    public static OfflineCenter getInstance() {
        return INSTANCE;
    }

    /** The stored resource for a plain URL, or null when no package holds it. */
    public byte[] getOfflineResouce(String resourceName) {
        return resources.get(resourceName);
    }
}
