/*
 * Counts started activities to tell the privacy library when the whole app moves between
 * foreground and background. Only the step from zero to one started activity signals foreground,
 * and only the step from one to zero signals background, so moving between the app's own
 * activities signals nothing.
 */
package com.sankuai.ngboss.baselibrary.privacy

import android.app.Activity
import com.meituan.android.aurora.ActivitySwitchCallbacks
import com.meituan.android.privacy.impl.AppStateNotifier
import com.sankuai.ngboss.baselibrary.log.ELog

class PrivacyActivitySwitchCallbacks : ActivitySwitchCallbacks() {

    private val tag = "NgPrivacyActivitySwitchCallbacks"

    private var startedCount = 0

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        startedCount++
        if(startedCount == 1) {
            ELog.d(tag, "${activity.javaClass.simpleName} 后台切换到前台")
            AppStateNotifier.onForeground()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        startedCount--
        if (startedCount == 0) {
            AppStateNotifier.onBackground()
            ELog.d(tag, "${activity.javaClass.simpleName} 前台切换到后台")
        }
    }
}
