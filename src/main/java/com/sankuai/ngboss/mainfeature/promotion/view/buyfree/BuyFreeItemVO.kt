/*
 * Wraps one dish extension record with a row category that callers set after construction.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.buyfree

import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO

/**
 * 买赠活动列表里的一个菜品；itemId 为它的类别：0 为购买菜品（可移除），1 为赠送菜品
 */
class BuyFreeItemVO(val dishExtensionInfo: DishExtensionInfoTO) {

    /**
     * Changed only through setItemCategory.
     */
    var itemId: Int = 0
        private set

    fun setItemCategory(category: Int) {
        itemId = category
    }

    /**
     * getEntity and getExtensionInfo return the same wrapped object.
     */
    fun getEntity(): DishExtensionInfoTO = dishExtensionInfo

    fun getExtensionInfo(): DishExtensionInfoTO = dishExtensionInfo
}
