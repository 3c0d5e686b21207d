/*
 * An RxEvent that carries a single message string, fixed when built and returned unchanged by
 * getMessage.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 需要购买 (12003, 12004, 74400-74402)
 */
public class PurchaseRequiredEvent extends RxEvent {
    private final String message;

    public PurchaseRequiredEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
