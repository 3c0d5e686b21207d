/*
 * An RxEvent holding the NetworkException that caused it; subscribers get its code, message and
 * error type from getException rather than from the event.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.common.network.exception.NetworkException;
import com.sankuai.ng.rxbus.RxEvent;

/**
 * 版本不支持 (606)
 */
public class VersionUnsupportedEvent extends RxEvent {
    private final NetworkException exception;

    public VersionUnsupportedEvent(NetworkException exception) {
        this.exception = exception;
    }

    public NetworkException getException() {
        return exception;
    }
}
