/*
 * Carries the message given at construction, unchanged; the message isn't checked and may be null.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 设备停用 (7035)
 */
public class DeviceDisabledEvent extends RxEvent {
    private final String message;

    public DeviceDisabledEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
