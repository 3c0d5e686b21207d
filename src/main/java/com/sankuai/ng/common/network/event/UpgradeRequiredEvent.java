/*
 * An RxEvent that wraps the NetworkException behind it, so a subscriber reads that exception's
 * code, message and error type through getException.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.common.network.exception.NetworkException;
import com.sankuai.ng.rxbus.RxEvent;

/**
 * 需要升级 (607)
 */
public class UpgradeRequiredEvent extends RxEvent {
    private final NetworkException exception;

    public UpgradeRequiredEvent(NetworkException exception) {
        this.exception = exception;
    }

    public NetworkException getException() {
        return exception;
    }
}
