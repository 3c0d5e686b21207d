package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to

import com.sankuai.ngboss.ui.sort.SortableItem

/**
 * A banquet menu on the sort page: its name and id.
 */
class BanquetMenuSortItem(var name: String?, var id: Long?) : SortableItem {
    override fun getItemName(): String? = name

    override fun getItemId(): String? = id?.toString()
}
