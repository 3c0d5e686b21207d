/*
 * Stand-in for the remote-assist SDK (a support agent sees and guides the merchant's screen; the
 * assist service can't be had here): it keeps the sessions that were started and not yet stopped.
 */
package com.sankuai.mtrasdk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MtRaSdk {

    public static final MtRaSdk instance = new MtRaSdk();

    private final Map<String, AssistInfo> sessions = new LinkedHashMap<>();

    private MtRaSdk() {
    }

    private j config;

    /** Takes the host's configuration; a session starts only once configured and allowed to run. */
    public synchronized void init(j config) {
        this.config = config;
    }

    public synchronized void start(AssistInfo info) {
        if (config != null && config.f()) {
            sessions.put(info.getAssistId(), info);
        }
    }

    public synchronized void stop(String assistId) {
        sessions.remove(assistId);
    }

    public synchronized boolean isRunning(String assistId) {
        return sessions.containsKey(assistId);
    }
}
