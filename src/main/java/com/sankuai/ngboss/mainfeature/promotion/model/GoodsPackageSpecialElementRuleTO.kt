package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 组合商品特价的一条阶梯：买满 threshold 份合计 packagePrice（分）
 */
data class GoodsPackageSpecialElementRuleTO(
    var threshold: Int? = null,
    var packagePrice: Long? = null
) : Serializable
