package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagereduce

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageReduceElementRuleTO

/**
 * One reduce rule row: its number, the count input (threshold) and the amount input (yuan text,
 * kept in the rule as fen).
 */
class GoodsPackageReduceItem(val index: Int, val rule: GoodsPackageReduceElementRuleTO) {
    var removable: Boolean = false

    val isEnableDelete: Boolean
        get() = removable

    val title: String
        get() = "规则$index"

    var inputTitle: String
        get() = rule.threshold?.toString() ?: ""
        set(value) {
            rule.threshold = value.trim().toIntOrNull()
        }

    var rate: String
        get() = rule.reduceValue?.let { NgPriceUtils.formatYuan(it) } ?: ""
        set(value) {
            rule.reduceValue = if (value.isBlank()) null else NgPriceUtils.parseYuanToFen(value.trim())
        }
}
