package com.sankuai.ngboss.mainfeature.base.smartsupport

/** One tip shown in the AI assistant entry's bubble; msg is the question it opens with. */
data class EntryToastItem(
    val id: Long? = null,
    val title: String? = null,
    val msg: String? = null,
    var showed: Boolean = false
)
