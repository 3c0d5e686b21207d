package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 登录过期 (7020)
 */
public class LoginExpiredEvent extends RxEvent {}
