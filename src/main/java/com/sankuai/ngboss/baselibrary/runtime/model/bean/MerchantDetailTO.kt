package com.sankuai.ngboss.baselibrary.runtime.model.bean

/**
 * A store's details as the server gives them: its HQ org, its operation data and its core data.
 */
data class MerchantDetailTO(var hqOrg: HqOrg?, var operation: Operation?, var core: Core?) {

    data class HqOrg(var orgId: Int?, var orgName: String?, var orgType: Int?, var rootType: Int?)

    data class Operation(
        var businessCategory: Int?, var businessArea: Int?, var rent: Long?, var employeeNum: Int?, var logo: String?
    )

    data class Core(
        var poiId: Long?, var orgId: Int?, var merchantNo: String?, var poiName: String?, var brandName: String?,
        var tenantId: Long?, var phone: String?, var address: String?, var provinceName: String?,
        var cityLocationId: Long?, var cityLocationName: String?, var locationName: String?,
        var cateHierarchy: List<CateHierarchyTO>?, var createdTime: Long?, var mdcPoiId: Long?
    )
}
