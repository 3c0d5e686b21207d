package com.sankuai.ngboss.mainfeature.base.smartsupport

/** The AI assistant entrance reply: whether the entrance is shown to this user. */
data class SmartSupportEntranceResp(
    var show: Boolean? = null
)
