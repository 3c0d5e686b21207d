/*
 * Adapts one dish and its Goods entry in a tier for data binding. Its read-only getters derive the
 * name, spec, original price and combo label text and visibility from dishInfo. price reads and
 * writes goods.specialPrice, so typing in the row edits that tier's Goods in place.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain

import android.view.View
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionData
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.Goods

/**
 * 议价阶梯里的一个菜品：菜品信息（dishInfo）与它在该阶梯的优惠价（goods.specialPrice，分）
 */
class DishBargainItem(val dishInfo: DishExtensionInfoTO, val goods: Goods) : DishExtensionData {

    override fun getData(): DishExtensionInfoTO = dishInfo

    override val isCombo: Boolean
        get() = dishInfo.isCombo

    val dishName: String
        get() = dishInfo.name ?: ""

    val specLabel: String
        get() = dishInfo.specName ?: ""

    /** 原价 */
    val subTitle: String
        get() = "原价¥${dishInfo.getPriceStr()}"

    val subTitleVisibility: Int
        get() = if (dishInfo.price == null) View.GONE else View.VISIBLE

    val label: String
        get() = if (dishInfo.dishType == DishType.COMBO.value) "套餐" else ""

    /**
     * Visible only for combos, because label is empty for everything else.
     */
    val labelVisibility: Int
        get() = if (StringUtils.isEmpty(label)) View.GONE else View.VISIBLE

    /** 参与本阶梯（已填优惠价）的菜品显示“优惠”标记 */
    val isPromotionGoods: Boolean
        get() = goods.specialPrice != null

    /** 优惠价（元），输入为空时清空 */
    var price: String
        get() = goods.specialPrice?.let { NgPriceUtils.formatYuan(it) } ?: ""
        set(value) {
            // Converts through NgPriceUtils.parseYuanToFen. Clearing the field sets specialPrice
            // to null, which also turns isPromotionGoods off.
            goods.specialPrice = if (StringUtils.isEmpty(value)) null else NgPriceUtils.parseYuanToFen(value)
        }
}
