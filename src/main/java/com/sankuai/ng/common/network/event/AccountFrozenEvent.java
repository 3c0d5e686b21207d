package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 账号冻结 (7007)
 */
public class AccountFrozenEvent extends RxEvent {}
