/*
 * Reuses the shared list page for kind "lunchBox" and puts one fixed row, the sale setting, at the
 * top. Adding and editing both open DishLunchBoxManagerFragment, told apart by "action", and
 * editing also passes the box id.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.mainfeature.dish.DishPageCode
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamListItemTO

/**
 * Route /dishLunchBoxList: the lunch boxes; add or tap one to edit it on the lunch box page. A
 * row above the list opens the lunch-box sale setting.
 */
class DishLunchBoxListPage : DishParamsListPage() {
    override val paramType = "lunchBox"
    override val pageTitle = "餐盒管理"
    override val addText = "新建餐盒"
    override val sortCode = DishPageCode.DISH_LUNCH_BOX.code

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The cast assumes the shared layout's root is a LinearLayout. Index 0 places the sale row
        // above the list and the add button.
        val root = super.onInitBusinessView(inflater, container) as LinearLayout
        val saleRow = inflater.inflate(R.layout.ng_dish_params_list_item, root, false)
        saleRow.findViewById<TextView>(R.id.ng_dish_params_item_name).setText(R.string.ng_dish_lunch_box_sale_setting)
        // The sale setting page opens without arguments.
        saleRow.setOnClickListener { startPage(LunchBoxSaleFragment::class.java, null) }
        root.addView(saleRow, 0)
        return root
    }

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
        // Only the edit path carries an id; the add path sends none.
        args.putLong("id", item.id)
        startPage(DishLunchBoxManagerFragment::class.java, args)
    }
}
