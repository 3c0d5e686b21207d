/*
 * Stand-in for the common push SDK's client (its obfuscated name kept, as the app calls it): the
 * real one holds the push token that the push server hands out and acknowledges each handled
 * message to it. No push server can be had here, so there is no token, and acknowledged message
 * ids are kept so that a repeat is acknowledged once.
 */
package com.sankuai.ng.common.push;

import java.util.LinkedHashSet;
import java.util.Set;

public final class d {

    private static final d INSTANCE = new d();

    private final Set<String> acknowledged = new LinkedHashSet<>();

    private d() {
    }

    public static d a() {
        return INSTANCE;
    }

    /** The push token; empty, as no push server hands one out here. */
    public String e() {
        return "";
    }

    /** Acknowledges a handled message by its unique id. */
    public synchronized void a(String msgUniqueId) {
        if (msgUniqueId != null && acknowledged.add(msgUniqueId)) {
            PushLogger.logInfo("PushClient", "ack " + msgUniqueId);
        }
    }
}
