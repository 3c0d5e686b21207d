package com.sankuai.ngboss.mainfeature.promotion.model

/**
 * 按菜品或分类选择参与范围的规则：dishType 为 DishTypeEnum 的值，null 时全部菜品参与
 */
interface BaseRuleTO {
    val dishType: Int?
    val skuIdList: List<Long>
    val comboIdList: List<Long>
    val categoryIdList: List<Long>

    /** 没选择方式时全部菜品参与，否则只有选中的菜品或分类参与 */
    val dishScope: Int
        get() = if (dishType == null) DishScope.ALL_DISHES.value else DishScope.SELECTED_DISHES.value

    /** 按分类时是选中的分类，否则是选中的菜品与套餐 */
    val goodsLimit: GoodsLimit
        get() = if (dishType == DishTypeEnum.CATEGORY_TYPE.code) {
            GoodsLimit(dishType, listOf(GoodsIdGroup(categoryIdList)))
        } else {
            GoodsLimit(dishType, listOf(GoodsIdGroup(skuIdList), GoodsIdGroup(comboIdList)))
        }
}
