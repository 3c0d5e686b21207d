package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 整单满折规则：按阶梯（elementRuleList）满额打折，参与菜品为 skuIdList、comboIdList
 */
data class OrderFullDiscountRuleTO(
    var elementRuleList: MutableList<OrderFullDiscountElementRuleTO> = ArrayList(),
    var skuIdList: MutableList<Long> = ArrayList(),
    var comboIdList: MutableList<Long> = ArrayList()
) : Serializable
