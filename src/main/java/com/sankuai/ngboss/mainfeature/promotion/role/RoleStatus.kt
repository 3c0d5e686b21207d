/*
 * Role status codes with display names; Role defaults to NORMAL.
 */
package com.sankuai.ngboss.mainfeature.promotion.role

/**
 * 角色状态：正常、停用、已删除
 */
enum class RoleStatus(val code: Int, val desc: String) {
    NORMAL(1, "正常"),
    DISABLE(2, "已停用"),
    DELETE(3, "已删除")
}
