/*
 * Holds a list of notice items, each with an optional title, text and link.
 */
package com.sankuai.ngboss.mainfeature.main.home.viewmodel

data class SaasNoticeVO(
    val items: List<NoticeItem>
) {
    data class NoticeItem(
        val title: String?,
        val text: String?,
        val link: String?
    )
}
