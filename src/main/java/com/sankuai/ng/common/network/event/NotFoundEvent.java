package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 接口不存在 (405)
 */
public class NotFoundEvent extends RxEvent {}
