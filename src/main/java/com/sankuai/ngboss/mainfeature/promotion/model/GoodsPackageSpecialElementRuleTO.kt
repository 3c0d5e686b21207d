package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 商品组合一口价的一条规则：购买 threshold 份，共 packagePrice 分
 */
data class GoodsPackageSpecialElementRuleTO(
    var threshold: Int? = null,
    var packagePrice: Long? = null,
) : Serializable {
    fun isEmptyRule(): Boolean = threshold == null && packagePrice == null
}
