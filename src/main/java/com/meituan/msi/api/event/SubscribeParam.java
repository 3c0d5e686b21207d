/*
 * Parameter holder for subscribing to an event, with an event name and scope.
 */
package com.meituan.msi.api.event;

import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class SubscribeParam {
    /**
     * 事件名称
     */
    String eventName;

    String scope;
}
