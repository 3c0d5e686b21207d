package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 会话冲突 (7004)
 */
public class SessionConflictEvent extends RxEvent {}
