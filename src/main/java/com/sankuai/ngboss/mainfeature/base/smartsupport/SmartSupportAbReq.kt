package com.sankuai.ngboss.mainfeature.base.smartsupport

/** The A/B treatment request: the caller's context (tenant, city) and the experiment keys. */
data class SmartSupportAbReq(
    val context: Map<String, String>,
    val abTests: List<String>
)
