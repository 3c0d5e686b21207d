package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * Token 失效 (7019)
 */
public class TokenInvalidEvent extends RxEvent {}
