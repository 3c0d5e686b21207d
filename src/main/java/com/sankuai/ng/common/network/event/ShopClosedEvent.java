/*
 * An RxEvent that holds one message string, fixed at construction and read through getMessage.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 门店已关闭 (610)
 */
public class ShopClosedEvent extends RxEvent {
    private final String message;

    public ShopClosedEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
