/*
 * An RxEvent carrying a single message string, stored once at construction and exposed through
 * getMessage.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 服务不可用 (12001)
 */
public class ServerUnavailableEvent extends RxEvent {
    private final String message;

    public ServerUnavailableEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
