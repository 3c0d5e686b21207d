package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model

/** Opening hours: start and end as "HH:mm:ss". */
data class BasicInfoTO(
    var startTime: String? = null,
    var endTime: String? = null
)
