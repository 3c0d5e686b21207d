/*
 * Fills the shared list page for kind "sideCategory". Adding opens DishSideCategoryEditFragment
 * with action "add", and a tap opens DishSideDetailFragment for that group.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.os.Bundle
import com.sankuai.ngboss.mainfeature.dish.DishPageCode
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamListItemTO

/**
 * Route /dishSideCategoryList: the side-dish groups; add a group, or open one to see and manage
 * its sides.
 */
class DishSideCategoryListActivity : DishParamsListPage() {
    override val paramType = "sideCategory"
    override val pageTitle = "加料管理"
    override val addText = "新建加料分类"
    override val sortCode = DishPageCode.DISH_SIDE_LABEL_SORT.code

    override fun openAddPage() {
        val args = Bundle()
        args.putString("title", addText)
        args.putString("action", "add")
        startPage(DishSideCategoryEditFragment::class.java, args)
    }

    /**
     * Like the method groups, the detail page gets the group under "name" and "mId", with no title
     * or action.
     */
    override fun openItem(item: DishParamListItemTO) {
        val args = Bundle()
        args.putString("name", item.name)
        args.putLong("mId", item.id)
        startPage(DishSideDetailFragment::class.java, args)
    }
}
