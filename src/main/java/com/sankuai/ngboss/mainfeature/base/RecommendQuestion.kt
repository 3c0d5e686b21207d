package com.sankuai.ngboss.mainfeature.base

/** One recommended customer-service question: its text and the page that answers it. */
data class RecommendQuestion(
    var id: Long? = null,
    var name: String? = null,
    var url: String? = null
)
