package com.sankuai.ngboss.mainfeature.common.model

/** A survey: its id, title and page; closeTime is set on the device when the user closes it. */
data class SurveysTO(
    var surveyId: String = "",
    var title: String? = null,
    var url: String? = null,
    var closeTime: Long? = null
)
