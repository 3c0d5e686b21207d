package com.sankuai.ngboss.mainfeature.base.smartsupport

/** One AI assistant question offered on a page. */
data class FaqItem(
    val id: Long? = null,
    val title: String? = null,
    val icon: String? = null,
    val msg: String? = null
)
