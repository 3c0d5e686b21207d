/*
 * Carries the message given at construction, unchanged; it isn't checked and may be null.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 设备数超限 (25002)
 */
public class DeviceLimitEvent extends RxEvent {
    private final String message;

    public DeviceLimitEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
