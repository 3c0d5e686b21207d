/*
 * An RxEvent with an optional message; the no-argument constructor delegates with null, so
 * getMessage returns null for events built that way.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 登录失效 (401)，BaseActivity 收到后重新登录；网页登出时不带消息
 */
public class TokenInvalidEvent2 extends RxEvent {
    private final String message;

    public TokenInvalidEvent2() {
        this(null);
    }

    public TokenInvalidEvent2(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
