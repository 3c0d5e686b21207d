package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagespecial

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageSpecialElementRuleTO

/**
 * One fixed-price rule row: its number, the count input (threshold) and the package price input (yuan text,
 * kept in the rule as fen).
 */
class GoodsPackageSpecialItem(val index: Int, val rule: GoodsPackageSpecialElementRuleTO) {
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
        get() = rule.packagePrice?.let { NgPriceUtils.formatYuan(it) } ?: ""
        set(value) {
            rule.packagePrice = if (value.isBlank()) null else NgPriceUtils.parseYuanToFen(value.trim())
        }
}
