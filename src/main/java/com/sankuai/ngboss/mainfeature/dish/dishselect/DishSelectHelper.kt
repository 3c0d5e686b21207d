package com.sankuai.ngboss.mainfeature.dish.dishselect

import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO

/**
 * The dish pickers' selection keys: a picker of specs (SKU) keys a row by its sku id, a picker
 * of dishes by its spu id. A row the data source filters out cannot be selected.
 */
object DishSelectHelper {

    @JvmStatic
    fun buildDishSelectedId(item: DishItemVO, dataSource: DishDataSource): Long {
        return if (dataSource.selectType == DishSelectType.SKU) item.skuId else item.spuId
    }

    @JvmStatic
    fun getItemId(item: DishItemVO, dataSource: DishDataSource): Long = buildDishSelectedId(item, dataSource)

    @JvmStatic
    fun getSpuId(item: DishItemVO, dataSource: DishDataSource): Long = buildDishSelectedId(item, dataSource)

    @JvmStatic
    fun canSelect(item: DishItemVO?, dataSource: DishDataSource): Boolean {
        if (item == null) {
            return false
        }
        val filtered = dataSource.filterGoodIds
        return filtered == null || !filtered.contains(buildDishSelectedId(item, dataSource))
    }

    @JvmStatic
    fun isSelectable(item: DishItemVO?, dataSource: DishDataSource): Boolean = canSelect(item, dataSource)
}
