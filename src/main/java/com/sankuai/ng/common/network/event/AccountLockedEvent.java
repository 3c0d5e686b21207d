/*
 * Carries the message given at construction, unchanged; the message isn't checked and may be null.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 账号锁定 (25001)
 */
public class AccountLockedEvent extends RxEvent {
    private final String message;

    public AccountLockedEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
