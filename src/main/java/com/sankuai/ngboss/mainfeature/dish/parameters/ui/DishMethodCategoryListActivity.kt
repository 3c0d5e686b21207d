/*
 * Fills the shared list page for kind "methodCategory". Adding opens DishMethodDetailFragment with
 * action "add", and a tap opens DishMethodCategoryDetailFragment for that group.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.os.Bundle
import com.sankuai.ngboss.mainfeature.dish.DishPageCode
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamListItemTO

/**
 * Route /dishMethodCategoryList: the cooking-method groups; add a group, or open one to see and
 * manage its methods.
 */
class DishMethodCategoryListActivity : DishParamsListPage() {
    override val paramType = "methodCategory"
    override val pageTitle = "做法管理"
    override val addText = "新建做法分类"
    override val sortCode = DishPageCode.DISH_METHOD_CATEGORY.code

    override fun openAddPage() {
        val args = Bundle()
        args.putString("title", addText)
        args.putString("action", "add")
        startPage(DishMethodDetailFragment::class.java, args)
    }

    /**
     * No title or action is passed here. The detail page gets the group under "name" and "mId",
     * not "title" and "id".
     */
    override fun openItem(item: DishParamListItemTO) {
        val args = Bundle()
        args.putString("name", item.name)
        args.putLong("mId", item.id)
        startPage(DishMethodCategoryDetailFragment::class.java, args)
    }
}
