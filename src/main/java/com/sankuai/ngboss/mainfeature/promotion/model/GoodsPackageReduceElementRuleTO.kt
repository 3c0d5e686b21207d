package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 商品组合立减的一条规则：购买 threshold 份，共减 reduceValue 分
 */
data class GoodsPackageReduceElementRuleTO(
    var threshold: Int? = null,
    var reduceValue: Long? = null,
) : Serializable {
    fun isEmptyRule(): Boolean = threshold == null && reduceValue == null
}
