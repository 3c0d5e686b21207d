package com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount

import com.sankuai.ngboss.mainfeature.promotion.view.bean.GoodsNthRuleType
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter

/**
 * 第 N 份优惠的规则滚轮：折扣、减钱、特价
 */
class RuleTypeAdapter : WheelAdapter<GoodsNthRuleType>(GoodsNthRuleType.values().toList())
