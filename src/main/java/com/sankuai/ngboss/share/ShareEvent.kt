package com.sankuai.ngboss.share

/** How a share ended, as WeChat answered it. */
class ShareEvent(val status: Status) {
    enum class Status {
        COMPLETE, FAILED, CANCEL
    }
}
