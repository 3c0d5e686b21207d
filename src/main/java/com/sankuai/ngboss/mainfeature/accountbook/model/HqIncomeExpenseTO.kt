package com.sankuai.ngboss.mainfeature.accountbook.model

/** 集团应收、预收金额（元，带两位小数的文本）和各门店预付、应付 */
data class HqIncomeExpenseTO(
    var receivables: String? = null,
    var depositReceived: String? = null,
    var poiPrePayments: List<PoiAmountTO>? = null,
    var poiPayables: List<PoiAmountTO>? = null
)
