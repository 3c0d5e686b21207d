package com.sankuai.ngboss.mainfeature.promotion.model

/**
 * 按菜品或分类选择参与范围的规则：scope 为 ApplicableScopeEnum 的值（null 时全部菜品参与），
 * dishType 为 DishTypeEnum 的值
 */
interface BaseRuleTO {
    val dishType: Int?
    val skuIdList: List<Long>
    val comboIdList: List<Long>
    val categoryIdList: List<Long>
    var scope: Int?

    /** 全部菜品时所有菜品参与，指定菜品时只有选中的菜品或分类参与 */
    val dishScope: Int
        get() = if (scope == ApplicableScopeEnum.PARTIALLY_APPLICABLE_DISHES.value) DishScope.SELECTED_DISHES.value else DishScope.ALL_DISHES.value

    /** 规则的商品限定，scope 读写的是规则自己的 scope */
    val goodsLimit: GoodsLimit
        get() = GoodsLimit(this)
}
