package com.sankuai.ngboss.mainfeature.setting.view

import com.sankuai.ngboss.mainfeature.main.model.to.MenuItem

/**
 * One row of the basic-params tab: a menu item of a category; the last row of a category hides
 * the divider under it.
 */
class MenuItemEntry(private var lineHidden: Boolean, val menuItem: MenuItem) {

    fun setDivider(hidden: Boolean) {
        lineHidden = hidden
    }

    fun isLineHidden(): Boolean = lineHidden
}
