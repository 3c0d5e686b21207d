/*
 * create returns a factory that gives every call EventListener.NONE, so OkHttp reports no events
 * for any call.
 */
package com.sankuai.ng.common.network.eventlistener;

import okhttp3.EventListener;

/**
 * OkHttp 事件监听工厂：请求事件不另作记录（耗时记在 NetworkLog）
 */
public final class EventListenerFactory {

    private EventListenerFactory() {
    }

    public static EventListener.Factory create() {
        return call -> EventListener.NONE;
    }
}
