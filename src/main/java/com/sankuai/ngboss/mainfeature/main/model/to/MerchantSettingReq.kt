package com.sankuai.ngboss.mainfeature.main.model.to

/**
 * Request body that saves the store chosen on this device with the app version.
 */
data class MerchantSettingReq(var tenantId: Long?, var poiId: Long?, var versionCode: String?)
