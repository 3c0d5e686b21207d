/*
 * An RxEvent carrying a single message string, which the constructor fixes and getMessage hands
 * back.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 门店被禁用 (12006)
 */
public class ShopForbiddenEvent extends RxEvent {
    private final String message;

    public ShopForbiddenEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
