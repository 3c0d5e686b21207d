/*
 * Read-only holder of carousel messages. getItems returns the held list itself, which may be null.
 */
package com.sankuai.ngboss.mainfeature.main.model.to;

import java.util.List;

/**
 * 消息列表
 */
public class MessageList {

    private List<MessageItem> items;

    public List<MessageItem> getItems() {
        return items;
    }
}
