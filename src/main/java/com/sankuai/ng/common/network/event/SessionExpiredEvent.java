package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 会话过期 (14401)
 */
public class SessionExpiredEvent extends RxEvent {}
