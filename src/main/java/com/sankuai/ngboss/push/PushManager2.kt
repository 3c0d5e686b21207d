package com.sankuai.ngboss.push

import com.sankuai.ng.common.push.PushEnvironment
import com.sankuai.ngboss.app.push.MtRaPushHandler
import com.sankuai.ngboss.app.push.NotifyMsgHandler
import com.sankuai.ngboss.app.push.PushBusinessType
import com.sankuai.ngboss.app.push.PushConfigProvider
import com.sankuai.ngboss.app.push.VoicePushHandler
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv

/**
 * The device's push registration for the signed-in account. Signing out drops it, so the next
 * account's sign-in registers afresh.
 */
object PushManager2 {

    var isRegistered: Boolean = false
        private set

    /** When push was registered for the current account; 0 when not registered. */
    private var startTime: Long = 0

    fun getStartTime(): Long = startTime

    /** Messages from before the registration are not for this account's session. */
    fun getValidSinceTime(): Long = startTime

    /** Registers push for the signed-in account and opens the push connection. */
    fun init() {
        val environment = PushEnvironment.getInstance()
        if (!environment.isInitialized()) {
            environment.init(RuntimeEnv.getInstance().context, PushConfigProvider())
        }
        environment.registerHandler(PushBusinessType.PAY_VOICE_PUSH.businessType, VoicePushHandler())
        environment.registerHandler(PushBusinessType.MTRA_PHONE_PUSH.businessType, MtRaPushHandler())
        environment.setNotifyHandler(NotifyMsgHandler())
        if (!isRegistered) {
            isRegistered = true
            startTime = System.currentTimeMillis()
        }
        environment.connect()
    }

    fun unregister() {
        isRegistered = false
    }

    /** Drops the registration and closes the push connection. */
    fun unregisterPush() {
        unregister()
        PushEnvironment.getInstance().disconnect()
    }

    /** Forgets the account's push state, so the next sign-in starts afresh. */
    fun clearPushData() {
        startTime = 0
    }
}
