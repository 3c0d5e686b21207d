package com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category

/**
 * What a time-interval menu lists: single dishes, or whole dish categories.
 */
enum class MenuType(val value: Int, val text: String, val label: String) {
    GOODS(1, "菜品菜单", "按菜品"),
    CATEGORY(2, "分类菜单", "按分类")
}
