package com.sankuai.ngboss.mainfeature.promotion.view.bean

/** A one-line notice in a campaign's list, such as dishes not yet issued to the store. */
data class TipItem(val text: String)
