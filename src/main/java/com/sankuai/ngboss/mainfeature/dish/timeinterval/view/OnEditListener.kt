package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

/**
 * Called with the TimeEditItem whose edit button is tapped.
 */
interface OnEditListener {
    fun onEdit(item: TimeEditItem)
}
