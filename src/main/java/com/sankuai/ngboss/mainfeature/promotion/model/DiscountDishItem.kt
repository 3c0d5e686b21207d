package com.sankuai.ngboss.mainfeature.promotion.model

import android.view.View
import com.sankuai.ngboss.baselibrary.utils.StringUtils

/**
 * 菜品折扣规则里的一个菜品：菜品的扩展信息（dish）与它的折扣元素（dishInfo）
 */
class DiscountDishItem(val dish: DishExtensionInfoTO, val dishInfo: GoodsDiscountElementRuleTO) : DishExtensionItem(dish) {

    override fun getName(): String = dish.name ?: ""

    val spec: String
        get() = dish.specName ?: ""

    /** The id the row shows: the sku id, or the combo id for a combo. */
    val code: String
        get() = (dishInfo.skuId ?: dishInfo.comboId ?: dish.id).toString()

    val extra: String
        get() = if (dish.canWeight == 1) "称重菜" else ""

    val nameVisibility: Int
        get() = if (StringUtils.isEmpty(dish.name)) View.GONE else View.VISIBLE

    val extraVisibility: Int
        get() = if (dish.canWeight == 1) View.VISIBLE else View.GONE
}
