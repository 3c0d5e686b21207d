package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.os.Bundle
import com.sankuai.ngboss.mainfeature.dish.DishPageCode
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamListItemTO

/**
 * Route /dishLunchBoxList: the lunch boxes; add or tap one to edit it on the lunch box page.
 */
class DishLunchBoxListPage : DishParamsListPage() {
    override val paramType = "lunchBox"
    override val pageTitle = "餐盒管理"
    override val addText = "新建餐盒"
    override val sortCode = DishPageCode.DISH_LUNCH_BOX.code

    override fun openAddPage() {
        val args = Bundle()
        args.putString("title", addText)
        args.putString("action", "add")
        startPage(DishLunchBoxManagerFragment::class.java, args)
    }

    override fun openItem(item: DishParamListItemTO) {
        val args = Bundle()
        args.putString("title", "编辑餐盒")
        args.putString("action", "edit")
        args.putLong("id", item.id)
        startPage(DishLunchBoxManagerFragment::class.java, args)
    }
}
