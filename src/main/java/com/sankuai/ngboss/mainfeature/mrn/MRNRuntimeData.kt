package com.sankuai.ngboss.mainfeature.mrn

import com.sankuai.ngboss.mainfeature.main.version.VersionDataConfigTO

/**
 * The session data an MRN bundle starts with (sent as the "userInfo" extra, JSON): the store,
 * its POS version config, the account's permissions, the environment and the app.
 */
class MRNRuntimeData {
    var merchantInfo: MerchantInfo? = null
    var versionData: VersionDataConfigTO? = null
    var permissionSet: Set<Int>? = null
    var extra: Extra? = null
    var isRelease: Boolean = false
    var isOnline: Boolean = false
}

/**
 * The store or org of the session as the bundle reads it; orgType is an OrgType value.
 */
class MerchantInfo {
    var poi: Boolean = false
    var poiId: Long? = null
    var orgId: Int? = null
    var rootOrgId: Int? = null
    var orgType: String? = null
    var merchantNo: String? = null
    var tenantId: Long? = null
    var rootType: Int? = null
    var orgOrPoiName: String? = null
}

/**
 * The account and app the bundle runs for.
 */
class Extra {
    var agencyId: Long = 0L
    var userId: String? = null
    var appVersion: String? = null
    var accountKey: String? = null
}
