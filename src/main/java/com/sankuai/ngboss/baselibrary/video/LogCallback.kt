package com.sankuai.ngboss.baselibrary.video

import com.dianping.video.log.Logger2
import com.sankuai.ngboss.baselibrary.log.ELog

/** Hands the video SDK's log lines to the app's log. */
class LogCallback : Logger2.LogCallback {
    override fun log(tag: String, message: String) {
        ELog.info(tag, message)
    }
}
