package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 磁盘满 (608)
 */
public class DiskFullEvent extends RxEvent {}
