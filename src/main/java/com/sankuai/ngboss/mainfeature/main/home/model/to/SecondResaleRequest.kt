package com.sankuai.ngboss.mainfeature.main.home.model.to

/** The second-resale query; scene 0 is the account page's check before leaving the account. */
data class SecondResaleRequest(val scene: Int)
