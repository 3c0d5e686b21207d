/*
 * Carries the message given at construction, unchanged; the message isn't checked and may be null.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 设备未绑定 (7039)
 */
public class DeviceNotBoundEvent extends RxEvent {
    private final String message;

    public DeviceNotBoundEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
