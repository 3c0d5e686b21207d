package com.sankuai.ngboss.mainfeature.main.home.model.to.typenum

/**
 * 角色类型
 * @params value 数值
 * @params tag 标签描述
 */
enum class RoleType(val value: Int, val tag: String) {

    // 老板
    BOSS(1, "决策"),

    // 门店管理员
    MANAGER(2, "经营"),

    // 仓库管理员
    WAREHOUSE_MANAGER(3, "供应链"),

    // 管理员
    HQ(4, ""),

    ;

    /**
     * This empty companion gives extension functions a RoleType.Companion receiver to attach to.
     */
    companion object
}
