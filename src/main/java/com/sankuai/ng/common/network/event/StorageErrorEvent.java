package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 存储错误 (609)
 */
public class StorageErrorEvent extends RxEvent {}
