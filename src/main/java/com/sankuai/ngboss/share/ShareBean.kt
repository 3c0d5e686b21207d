package com.sankuai.ngboss.share

/** What a page shares: a link with its title, text and image, or an image alone. */
class ShareBean(
    val title: String?,
    val content: String?,
    val shareUrl: String?,
    val imageUrl: String?,
    val miniProgramId: String?,
    val miniProgramPath: String?,
    val dingTalkAppKey: String?
)
