/*
 * Holds one package reduce tier; ruleDishStr shows a missing threshold as 0 and a missing amount
 * as empty text.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import java.io.Serializable

/**
 * 商品组合立减的一条规则：购买 threshold 份，共减 reduceValue 分
 */
data class GoodsPackageReduceElementRuleTO(
    var threshold: Int? = null,
    var reduceValue: Long? = null,
) : Serializable {
    /**
     * A tier counts as empty only when both fields are null.
     */
    fun isEmptyRule(): Boolean = threshold == null && reduceValue == null

    /** 规则描述，如 "购买3份，共减10元" */
    val ruleDishStr: String
        get() = "购买${threshold ?: 0}份，共减${reduceValue?.let { NgPriceUtils.formatYuan(it) } ?: ""}元"
}
