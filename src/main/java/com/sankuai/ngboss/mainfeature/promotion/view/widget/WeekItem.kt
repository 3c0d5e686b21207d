package com.sankuai.ngboss.mainfeature.promotion.view.widget

import com.sankuai.ngboss.ui.select.SelectableItem

/** A weekday in the weekday picker: its name and its number, Monday 1 to Sunday 7. */
data class WeekItem(val label: String, val value: Int) : SelectableItem {
    override fun getItemName(): String = label
}
