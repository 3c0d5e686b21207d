/*
 * Carries the message given at construction, unchanged; the message isn't checked and may be null.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * App 版本过低 (7045)
 */
public class AppVersionTooLowEvent extends RxEvent {
    private final String message;

    public AppVersionTooLowEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
