package com.sankuai.ngboss.mainfeature.main.home.viewmodel

/**
 * One page of the home banner: a notice with its text, the jump button's label and the link the
 * button opens.
 */
data class BannerNoticeVO(
    val title: String?,
    val content: String?,
    val jumpText: String,
    val url: String?,
    val code: Int
)
