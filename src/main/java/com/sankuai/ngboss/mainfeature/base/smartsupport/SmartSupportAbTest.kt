package com.sankuai.ngboss.mainfeature.base.smartsupport

/** One experiment's treatment; an empty strategy means the user is not in it. */
data class SmartSupportAbTest(
    var strategy: String? = null
)
