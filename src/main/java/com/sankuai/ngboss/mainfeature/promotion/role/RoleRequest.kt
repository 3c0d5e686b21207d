package com.sankuai.ngboss.mainfeature.promotion.role

/**
 * 查询门店角色的请求：scene 为查询场景（活动的角色限制传 1）
 */
data class RoleRequest(var scene: Int = 0)
