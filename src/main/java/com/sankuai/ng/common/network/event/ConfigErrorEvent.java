package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 配置错误 (5005)
 */
public class ConfigErrorEvent extends RxEvent {}
