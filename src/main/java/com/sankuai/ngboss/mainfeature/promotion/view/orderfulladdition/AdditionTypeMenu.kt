package com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition

import com.sankuai.ngboss.mainfeature.promotion.view.bean.AdditionType
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter

/** The full-addition type wheel (every-full or ladder), opening on row [defaultIndex]. */
class AdditionTypeMenu(private val defaultIndex: Int) : WheelAdapter<AdditionType>(AdditionType.values().toList()) {
    fun options(): List<AdditionType> = firstLevelData

    override fun getDefaultIndex(): Int = defaultIndex
}
