/*
 * value returns code. GoodsLimit compares rule.dishType with CATEGORY_TYPE's code to decide
 * whether to use category ids.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

/**
 * 规则选择参与菜品的方式：按菜品（单品、套餐）或按分类（BaseRuleTO.dishType）
 */
enum class DishTypeEnum(val code: Int, val desc: String) {
    DISH_TYPE(0, "按菜品"),
    CATEGORY_TYPE(1, "按分类");

    val value: Int
        get() = code
}
