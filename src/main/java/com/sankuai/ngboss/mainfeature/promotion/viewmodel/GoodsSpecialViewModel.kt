/*
 * Turns the selected special-price rule elements into dish rows, using the current campaign's ext
 * SKU and combo maps and keeping only dishes that have been issued.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishStatus
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsSpecialDishItem
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsSpecialElementRuleTO

/**
 * 便民特价 展示已经选的菜品
 */
class GoodsSpecialViewModel : PromotionViewModel() {


    /**
     * 根据已经选中的菜品，更新ext数据
     */
    fun updateDishExtensions(dishIdList: List<GoodsSpecialElementRuleTO>): List<GoodsSpecialDishItem> {
        val items = mutableListOf<GoodsSpecialDishItem>()
        val extSkuMap = currentCampaign.extSkuMap?: mapOf()
        val extComboMap = currentCampaign.extComboMap?: mapOf()
        dishIdList.forEach { element ->
            val item:DishExtensionInfoTO? = if (element.skuId != null) {
                // A skuId selects the SKU map, otherwise comboId selects the combo map. dishType
                // is written onto the map's own object, and ids missing from the map are dropped.
                extSkuMap[element.skuId]?.apply {
                    dishType = DishType.SINGLE.value
                }
            } else {
                extComboMap[element.comboId]?.apply {
                    dishType = DishType.COMBO.value
                }
            }
            item?.let {
                // Dishes with a null status or UN_ISSUED status produce no row.
                if (it.status != null && it.status != DishStatus.UN_ISSUED.value) {
                    items.add(GoodsSpecialDishItem(
                        it,
                        element
                    ))
                }
            }
        }
        return items
    }


}
