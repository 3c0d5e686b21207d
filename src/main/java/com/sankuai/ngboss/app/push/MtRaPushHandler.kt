/*
 * Handles remote-assist pushes by parsing the JSON content into AssistReqTO and then stopping or
 * starting an MTRA session. A message goes any further only if assistId, pushTime and msgType are
 * all present.
 */
package com.sankuai.ngboss.app.push

import com.sankuai.mtrasdk.AssistInfo
import com.sankuai.mtrasdk.MtRaSdk
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.utils.JsonUtils

class MtRaPushHandler : com.sankuai.ng.common.push.handler.e {
    override fun a(msgType: String?, content: String?, msgUniqueId: String?) {
        ELog.debug("MtRaMsgHandler handleMsg:$msgType, raw=$content")
        val req = JsonUtils.fromJson(content, AssistReqTO::class.java)
        // Incomplete messages are skipped entirely, including the push-library call at the end.
        if (req?.assistId != null && req.pushTime != null && req.msgType != null) {
            if ("ASSIST_CANCEL" == req.msgType) {
                MtRaSdk.instance.stop(req.assistId!!)
            } else if ("ASSIST_CREATE" == req.msgType) {
                // A create message missing either time field returns early, before the
                // push-library call.
                req.assistCreateTime ?: return
                req.merchantJoinOvertime ?: return
                val assistInfo = AssistInfo(
                    req.assistId!!,
                    req.assistCreateTime!!,
                    req.pushTime!!,
                    req.merchantJoinOvertime!!.toLong()
                )
                MtRaSdk.instance.start(assistInfo)
            }
            // Reached for cancel, create and unknown message types alike.
            com.sankuai.ng.common.push.d.a().a(msgUniqueId)
        }
    }

    override fun a(tag: String?, raw: String?) {
    }
}
