package com.sankuai.ngboss.mainfeature.accountbook.model

/** 一个门店的金额（元，文本） */
data class PoiAmountTO(
    var poiId: Long? = null,
    var poiName: String? = null,
    var amount: String? = null
)
