/*
 * Logs out by clearing push registration and push data, then calling the EPassport SDK logout with
 * LogoutCallbackImpl and cancelling active notifications.
 */
package com.sankuai.ngboss.mainfeature.common

import android.app.Activity
import com.meituan.epassport.base.EPassportSdkManager
import com.sankuai.ngboss.baselibrary.utils.NotificationHelper
import com.sankuai.ngboss.push.PushManager2

/**
 * As a (Boolean) -> Unit, it can be handed over as a plain function.
 */
internal class LogoutAction(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(forceLogout: Boolean) {
        logout(forceLogout)
    }

    fun logout(forceLogout: Boolean) {
        PushManager2.unregisterPush()
        PushManager2.clearPushData()
        EPassportSdkManager.logout(activity, LogoutCallbackImpl(activity))

        // cancel active notification
        NotificationHelper().cancelNotification()
    }
}
