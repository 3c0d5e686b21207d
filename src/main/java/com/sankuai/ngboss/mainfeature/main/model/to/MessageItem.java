package com.sankuai.ngboss.mainfeature.main.model.to;

/**
 * 首页轮播的一条消息
 */
public class MessageItem {
}
