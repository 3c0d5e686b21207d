package com.sankuai.ngboss.mainfeature.base.smartsupport

/** The stored customer-service switch: the tenants whose service icon shows a close button. */
data class OnlineKefuControlTO(
    var showKefuIconClose: List<String>? = null
)
