package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 菜品折扣的一条元素：一个菜品（skuId）或套餐（comboId）及其折扣率（百分比，80 即 8 折）
 */
data class GoodsDiscountElementRuleTO(
    var skuId: Long? = null,
    var comboId: Long? = null,
    var discountRate: Int = 0,
) : Serializable
