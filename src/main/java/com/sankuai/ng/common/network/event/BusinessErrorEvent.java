/*
 * Carries the NetworkException itself, so a subscriber can read the failure's code and details. It
 * isn't checked and may be null.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.common.network.exception.NetworkException;
import com.sankuai.ng.rxbus.RxEvent;

/**
 * 业务异常 (1003, 1021)
 */
public class BusinessErrorEvent extends RxEvent {
    private final NetworkException exception;

    public BusinessErrorEvent(NetworkException exception) {
        this.exception = exception;
    }

    public NetworkException getException() {
        return exception;
    }
}
