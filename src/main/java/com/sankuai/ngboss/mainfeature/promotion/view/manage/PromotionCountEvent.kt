package com.sankuai.ngboss.mainfeature.promotion.view.manage

/** A tab of the campaign list has loaded: its index and how many campaigns it holds, as text. */
data class PromotionCountEvent(val tabCount: Int, val count: String)
