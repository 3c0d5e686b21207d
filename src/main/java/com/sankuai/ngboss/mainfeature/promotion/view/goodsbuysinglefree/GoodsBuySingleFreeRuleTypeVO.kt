package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree

import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO

/**
 * 买一赠一编辑页的“优惠方式”行
 */
class GoodsBuySingleFreeRuleTypeVO(val goodsBuySingleFreeRuleTO: GoodsBuySingleFreeRuleTO)
