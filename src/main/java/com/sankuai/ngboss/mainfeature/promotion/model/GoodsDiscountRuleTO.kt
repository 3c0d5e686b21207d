package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 菜品折扣规则：每个参与菜品（或套餐）一条折扣率
 */
data class GoodsDiscountRuleTO(
    var elementRuleList: MutableList<GoodsDiscountElementRuleTO> = ArrayList()
) : Serializable

/**
 * 一个菜品的折扣：skuId 与 comboId 只填其一，discountRate 为折扣率（%）
 */
data class GoodsDiscountElementRuleTO(
    var skuId: Long? = null,
    var comboId: Long? = null,
    var discountRate: Int = 0
) : Serializable
