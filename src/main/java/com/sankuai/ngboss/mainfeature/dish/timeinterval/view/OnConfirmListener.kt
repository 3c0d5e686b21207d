package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuCategoryTO

/**
 * Called with the menu's categories when the category edit page (MultiCategorySelectFragment) is
 * confirmed.
 */
interface OnConfirmListener {
    fun onConfirm(list: List<MenuCategoryTO>)
}
