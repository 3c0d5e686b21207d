/*
 * An RxEvent holding one message string, stored once by the constructor and returned unchanged by
 * getMessage.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 租户停用 (7023)
 */
public class TenantDisabledEvent extends RxEvent {
    private final String message;

    public TenantDisabledEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
