/*
 * A menu category's name and items. Both stay null until they are filled.
 */
package com.sankuai.ngboss.mainfeature.main.model.to

/**
 * App 菜单的一个分类及其菜单项
 */
class MenuCategoryTO {
    var categoryName: String? = null
    var subItemList: List<MenuItem>? = null
}
