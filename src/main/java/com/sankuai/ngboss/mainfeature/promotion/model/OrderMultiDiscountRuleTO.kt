package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 分类折扣规则：每个分类一条折扣率
 */
data class OrderMultiDiscountRuleTO(
    var elementRuleList: MutableList<OrderMultiDiscountElementRuleTO> = ArrayList()
) : Serializable

/**
 * 一个分类的折扣率（%），未填时为 null
 */
data class OrderMultiDiscountElementRuleTO(
    var categoryId: Long = 0,
    var discountRate: Int? = null
) : Serializable
