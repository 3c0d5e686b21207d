/*
 * Holds an org's id and name, both null until set.
 */
package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 供应链中心（组织）：供应链卡片可选的机构。
 */
class SupplyChainCenterTO {
    var orgId: Int? = null
    var orgName: String? = null
}
