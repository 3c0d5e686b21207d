package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 登出 (11108)
 */
public class LogoutEvent extends RxEvent {}
