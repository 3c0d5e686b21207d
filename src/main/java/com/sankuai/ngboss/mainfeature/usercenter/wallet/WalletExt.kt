package com.sankuai.ngboss.mainfeature.usercenter.wallet

/** What the wallet page is opened with: the merchant, tenant and store it is for (sent as JSON). */
data class WalletExt(
    val merchantId: String,
    val tenantId: Any?,
    val poiId: Any?
)
