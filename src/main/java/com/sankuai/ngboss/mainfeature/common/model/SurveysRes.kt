package com.sankuai.ngboss.mainfeature.common.model

/** One survey delivery: its content is the survey shown above the floating button. */
data class SurveysRes(
    var content: SurveysTO
)
