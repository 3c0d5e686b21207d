/*
 * An RxEvent holding one message string, set by the constructor and returned by getMessage.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 门店不存在 (7024)
 */
public class ShopNotFoundEvent extends RxEvent {
    private final String message;

    public ShopNotFoundEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
