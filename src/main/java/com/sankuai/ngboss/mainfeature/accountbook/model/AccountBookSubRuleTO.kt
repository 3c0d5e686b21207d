/*
 * Lets a sub-rule be listed and reordered wherever a SortableItem is expected.
 */
package com.sankuai.ngboss.mainfeature.accountbook.model

import com.sankuai.ngboss.ui.sort.SortableItem

/** 类目下的一条子规则（子类目），rank 为排序 */
data class AccountBookSubRuleTO(
    var id: Long? = null,
    var name: String? = null,
    var categoryId: Long? = null,
    var rank: Int = 0
) : SortableItem {
    override fun getItemName(): String = name ?: ""

    /**
     * A null id or name becomes an empty string.
     */
    override fun getItemId(): String = id?.toString() ?: ""
}
