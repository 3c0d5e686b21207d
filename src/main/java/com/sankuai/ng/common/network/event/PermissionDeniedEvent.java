package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 权限不够 (402)
 */
public class PermissionDeniedEvent extends RxEvent {}
