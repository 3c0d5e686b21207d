package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean

/**
 * One page of the account's stores: the count of all, and the page as small-list rows (HQ orgs
 * with their stores) or as big-list rows.
 */
data class MerchantsResp(
    var merchantCount: Int?,
    var smallMerchants: List<MerchantPoi>?,
    var bigMerchants: List<MerchantPoi>?
)

/**
 * A store or an HQ org of the list; an HQ org carries its stores in pois.
 */
data class MerchantPoi(
    var orgId: Long?,
    var orgName: String?,
    var merchantNo: String?,
    var tenantId: Long?,
    var orgType: Int?,
    var poiId: Long?,
    var orgCode: String?,
    var isHQ: Boolean,
    var pois: List<MerchantPoi>?
)
