package com.sankuai.ngboss.mainfeature.base

/**
 * The customer-service access reply: the service page's url and the questions recommended beside
 * the floating button.
 */
data class CustomServiceTO(
    var url: String? = null,
    var recommendQuestions: List<RecommendQuestion>? = null
)
