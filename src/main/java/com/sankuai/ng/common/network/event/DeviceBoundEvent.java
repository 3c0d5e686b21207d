package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 设备已绑定 (11107)
 */
public class DeviceBoundEvent extends RxEvent {}
