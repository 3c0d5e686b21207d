/*
 * Wraps the app menu queried per page. The inner data may be null, and its category list starts
 * empty rather than null.
 */
package com.sankuai.ngboss.mainfeature.main.model.to

/**
 * App 菜单（按页面查询）
 */
class AppMenuCategoryDataTO {
    var adminAppMenuDataTO: AdminAppMenuDataTO? = null
}

class AdminAppMenuDataTO {
    var adminAppMenuCategoryTOs: List<MenuCategoryTO> = emptyList()
}
