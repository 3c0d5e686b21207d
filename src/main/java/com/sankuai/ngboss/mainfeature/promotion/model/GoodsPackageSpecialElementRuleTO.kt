/*
 * Holds one fixed-price package tier; ruleDishStr shows a missing threshold as 0 and a missing
 * price as empty text.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import java.io.Serializable

/**
 * 商品组合一口价的一条规则：购买 threshold 份，共 packagePrice 分
 */
data class GoodsPackageSpecialElementRuleTO(
    var threshold: Int? = null,
    var packagePrice: Long? = null,
) : Serializable {
    /**
     * A tier counts as empty only when both fields are null.
     */
    fun isEmptyRule(): Boolean = threshold == null && packagePrice == null

    /** 规则描述，如 "购买3份，一口价共10元" */
    val ruleDishStr: String
        get() = "购买${threshold ?: 0}份，一口价共${packagePrice?.let { NgPriceUtils.formatYuan(it) } ?: ""}元"
}
