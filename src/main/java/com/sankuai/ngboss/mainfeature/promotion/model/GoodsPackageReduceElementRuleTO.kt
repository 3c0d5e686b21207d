package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 组合商品减钱的一条阶梯：买满 threshold 份减 reduceValue（分）
 */
data class GoodsPackageReduceElementRuleTO(
    var threshold: Int? = null,
    var reduceValue: Long? = null
) : Serializable
