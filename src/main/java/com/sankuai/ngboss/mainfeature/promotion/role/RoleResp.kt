package com.sankuai.ngboss.mainfeature.promotion.role

/**
 * 门店角色列表
 */
data class RoleResp(var roles: List<Role>? = null)
