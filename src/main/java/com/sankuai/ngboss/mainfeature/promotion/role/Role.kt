/*
 * A store staff role that selection lists can show; a new role defaults to the NORMAL status code.
 */
package com.sankuai.ngboss.mainfeature.promotion.role

import com.sankuai.ngboss.ui.select.SelectableItem
import java.io.Serializable

/**
 * 门店员工角色：status 取 RoleStatus 的值
 */
data class Role(
    var roleId: Long = 0,
    var name: String = "",
    var status: Int = RoleStatus.NORMAL.code
) : Serializable, SelectableItem {
    /**
     * SelectableItem asks each item for its label, and a role answers with its name as is.
     */
    override fun getItemName(): String = name
}
