package com.sankuai.ngboss.app.push

/**
 * The body of a remote-assist push: ASSIST_CREATE opens a session, ASSIST_CANCEL ends it.
 */
class AssistReqTO {
    var assistId: String? = null
    var msgType: String? = null
    var pushTime: Long? = null
    var assistCreateTime: Long? = null
    /** How long the merchant has to join, in the same unit as the times. */
    var merchantJoinOvertime: Int? = null
}
