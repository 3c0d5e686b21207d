package com.sankuai.ngboss.share

/** What a share carries. */
enum class ShareType {
    SHARE_URL
}
