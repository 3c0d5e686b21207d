/*
 * Wraps one ElementRule for display and editing. saleCount reads and writes rule.threshold, and
 * bargainItems pairs each selected dish with its Goods entry in this tier. dishName and showPrice
 * build summary text. Edits go straight into the shared rule.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.ElementRule

/**
 * 满量议价的一条阶梯：售卖量 ≥ threshold 份时，各活动菜品按自己的优惠价售卖。
 * goodsList 为已选的活动菜品，用于给每个菜品出一行优惠价。
 */
class PackageBargainItem(
    val rule: ElementRule,
    val index: Int,
    val goodsList: List<DishExtensionInfoTO> = emptyList(),
) {
    /** 只读展示时（无删除、无序号切换） */
    var isFixedMode: Boolean = false

    /**
     * index is 0-based while the title is 1-based, so index 0 gives "阶梯1".
     */
    val title: String
        get() = "阶梯${index + 1}"

    /** 售卖量，输入为空时记为 0（未填） */
    var saleCount: String
        get() = if (rule.threshold > 0) rule.threshold.toString() else ""
        set(value) {
            // Non-numeric input such as "3a" also becomes 0, which the getter then shows as an
            // empty field.
            rule.threshold = if (StringUtils.isEmpty(value)) 0 else value.trim().toIntOrNull() ?: 0
        }

    /** 每个活动菜品一行，优惠价记在本阶梯对应的 goods 里 */
    val bargainItems: List<DishBargainItem>
        get() = goodsList.mapNotNull { dish ->
            val isCombo = dish.dishType == DishType.COMBO.value
            // Combos match on comboId and other dishes on skuId. A dish with no Goods entry in
            // this tier gets no row.
            rule.goodsList.firstOrNull { if (isCombo) it.comboId == dish.id else it.skuId == dish.id }
                ?.let { DishBargainItem(dish, it) }
        }

    /** 展示用：如 "阶梯1：售卖量≥3份" */
    val dishName: String
        get() = "$title：售卖量≥${rule.threshold}份"

    /** 展示用：各菜品优惠价，如 "A ¥8、B ¥9"；没有菜品信息时只列价格 */
    val showPrice: String
        get() = rule.goodsList.filter { it.specialPrice != null }.joinToString("、") { goods ->
            val name = goodsList.firstOrNull { it.id == (goods.skuId ?: goods.comboId) }?.name
            // The filter above keeps only entries with a special price, so specialPrice is
            // non-null here.
            val price = "¥${NgPriceUtils.formatYuan(goods.specialPrice!!)}"
            if (name == null) price else "$name $price"
        }
}
