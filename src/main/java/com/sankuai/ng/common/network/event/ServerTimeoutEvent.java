/*
 * An RxEvent holding one message string; the constructor stores it and getMessage returns it
 * unchanged.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 服务超时 (12007)
 */
public class ServerTimeoutEvent extends RxEvent {
    private final String message;

    public ServerTimeoutEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
