/*
 * Fills the shared list page for kind "unit". Adding and editing both open
 * DishUnitManagerFragment, and editing adds the unit id and its current name under "unit".
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.os.Bundle
import com.sankuai.ngboss.mainfeature.dish.DishPageCode
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamListItemTO

/**
 * Route /dishUnitList: the dish units; add or tap one to edit it on the unit page.
 */
class DishUnitListActivity : DishParamsListPage() {
    override val paramType = "unit"
    override val pageTitle = "单位管理"
    override val addText = "新建单位"
    override val sortCode = DishPageCode.DISH_UNIT.code

    override fun openAddPage() {
        val args = Bundle()
        args.putString("title", addText)
        args.putString("action", "add")
        startPage(DishUnitManagerFragment::class.java, args)
    }

    override fun openItem(item: DishParamListItemTO) {
        val args = Bundle()
        args.putString("title", "编辑单位")
        args.putString("action", "edit")
        args.putLong("id", item.id)
        args.putString("unit", item.name)
        startPage(DishUnitManagerFragment::class.java, args)
    }

    /**
     * Returns a fixed page identifier to the base fragment.
     */
    override fun getPageCid(): String = "c_eco_ng010139"
}
