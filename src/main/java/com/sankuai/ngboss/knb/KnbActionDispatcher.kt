package com.sankuai.ngboss.knb

import com.sankuai.ngboss.knb.JsHandler.BroadcastMessage
import com.sankuai.ngboss.knb.JsHandler.KnbBroadcastUtils

/**
 * Hands a native action on to the H5 pages that listen for it.
 */
object KnbActionDispatcher {

    @JvmStatic
    fun dispatch(message: BroadcastMessage) {
        KnbBroadcastUtils.send(message)
    }

    @JvmStatic
    fun notify(message: BroadcastMessage) {
        dispatch(message)
    }
}
