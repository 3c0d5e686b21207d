/*
 * Serves both tag kinds from one list page of kind "tag". The "tag_type" argument drives the
 * title, the add text, the list load through tagType, and the arguments sent to DishTagFragment2.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.os.Bundle
import com.sankuai.ngboss.mainfeature.dish.DishPageCode
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishTagType
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamListItemTO

/**
 * The tags of one kind ("tag_type": sales or statistic); add one, or tap one to edit it on the tag
 * page.
 */
class DishTagDetailFragment : DishParamsListPage() {
    override val paramType = "tag"
    override val sortCode = DishPageCode.DISH_TAG.code

    /**
     * A missing argument or missing arguments give SALES_TAG. Any other code counts as not sales
     * and gets the statistic texts.
     */
    override val tagType: Int
        get() = arguments?.getInt("tag_type", DishTagType.SALES_TAG.code) ?: DishTagType.SALES_TAG.code

    private val isSales: Boolean
        get() = tagType == DishTagType.SALES_TAG.code

    override val pageTitle: String
        get() = if (isSales) "销售标签" else "统计标签"

    override val addText: String
        get() = if (isSales) "新建销售标签" else "新建统计标签"

    override fun openAddPage() {
        val args = Bundle()
        args.putString("title", addText)
        args.putString("action", "add")
        args.putInt("tag_type", tagType)
        startPage(DishTagFragment2::class.java, args)
    }

    override fun openItem(item: DishParamListItemTO) {
        val args = Bundle()
        args.putString("title", "编辑标签")
        args.putString("action", "edit")
        // Adding and editing both pass the kind. Editing also passes the id and the current name
        // under "tag".
        args.putInt("tag_type", tagType)
        args.putLong("id", item.id)
        args.putString("tag", item.name)
        startPage(DishTagFragment2::class.java, args)
    }
}
