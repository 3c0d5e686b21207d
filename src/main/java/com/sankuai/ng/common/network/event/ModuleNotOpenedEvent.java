/*
 * An RxEvent that holds one message string, set once in the constructor and read back through
 * getMessage.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 模块未开通 (12002)
 */
public class ModuleNotOpenedEvent extends RxEvent {
    private final String message;

    public ModuleNotOpenedEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
