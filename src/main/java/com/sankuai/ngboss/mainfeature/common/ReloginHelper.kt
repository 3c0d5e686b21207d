package com.sankuai.ngboss.mainfeature.common

import android.app.Activity
import com.sankuai.ngboss.baselibrary.runtime.AuthManager

/**
 * Ends the session after the credentials changed, so the user signs in again with the new ones.
 */
class ReloginHelper {
    companion object {
        fun relogin(activity: Activity?) {
            if (activity == null || activity.isFinishing) {
                return
            }
            AuthManager.relogin(activity)
        }
    }
}
