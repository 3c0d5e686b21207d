/*
 * Wraps one nullable OrgDetailTO; as data classes, both compare, hash and print by all their
 * fields.
 */
package com.sankuai.ngboss.baselibrary.runtime.model.bean

/**
 * The HQ org's details as the server gives them.
 */
data class HqMerchantDetailTO(var orgDetailTO: OrgDetailTO?) {

    /**
     * Every field is a nullable var, so absent values stay null.
     */
    data class OrgDetailTO(
        var orgId: Int?, var rootOrgId: Int?, var poiId: Long?, var orgName: String?, var orgType: Int?,
        var rootType: Int?, var merchantNo: String?, var tenantId: Long?, var contactPhone: String?,
        var address: String?, var provinceName: String?, var cityName: String?, var districtName: String?
    )
}
