/*
 * An RxEvent that carries a single message string, fixed when built and read via getMessage.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 门店状态异常 (12005)
 */
public class ShopStatusEvent extends RxEvent {
    private final String message;

    public ShopStatusEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
