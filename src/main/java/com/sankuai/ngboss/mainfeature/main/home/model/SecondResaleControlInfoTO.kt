package com.sankuai.ngboss.mainfeature.main.home.model

/**
 * The second-resale check of the current account: when resaleResult is true the account was
 * resold, and the hint dialog shows mainBody and handleInstructions.
 */
data class SecondResaleControlInfoTO(
    var resaleResult: Boolean = false,
    var mainBody: String? = null,
    var handleInstructions: String? = null
)
