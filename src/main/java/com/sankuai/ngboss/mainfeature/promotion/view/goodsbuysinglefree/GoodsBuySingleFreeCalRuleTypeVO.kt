package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree

import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO

/**
 * 买一赠一编辑页的购买数量与“免其中一份”行
 */
class GoodsBuySingleFreeCalRuleTypeVO(val goodsBuySingleFreeRuleTO: GoodsBuySingleFreeRuleTO)
