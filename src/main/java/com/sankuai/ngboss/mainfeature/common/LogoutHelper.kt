package com.sankuai.ngboss.mainfeature.common

import android.app.Activity

/**
 * Logs the signed-in user out from the page in front (the React Native bridge's logOut), through
 * LogoutAction: push off, the passport session ended, back to the start.
 */
class LogoutHelper {

    fun logout(activity: Activity) {
        LogoutAction(activity)(false)
    }

    companion object {
        @JvmField
        val instance = LogoutHelper()
    }
}
