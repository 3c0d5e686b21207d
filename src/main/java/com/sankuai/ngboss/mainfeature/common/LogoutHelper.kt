package com.sankuai.ngboss.mainfeature.common

import android.app.Activity

/** Logs the signed-in account out from the page in front (nothing without one). */
class LogoutHelper private constructor() {

    fun logout(activity: Activity?) {
        activity?.let { LogoutAction(it).logout(false) }
    }

    companion object {
        @JvmField
        val instance = LogoutHelper()
    }
}
