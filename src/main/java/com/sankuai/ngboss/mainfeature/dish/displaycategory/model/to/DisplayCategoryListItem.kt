package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to

import com.sankuai.ngboss.ui.select.SelectableItem

/**
 * A display category offered as a parent: its id and name.
 */
data class DisplayCategoryListItem(
    var categoryId: Long? = null,
    var name: String? = null
) : SelectableItem {
    override fun getItemName(): String = name ?: ""
}
