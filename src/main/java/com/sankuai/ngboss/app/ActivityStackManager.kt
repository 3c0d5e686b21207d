package com.sankuai.ngboss.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app's activities that are alive, in the order they were created; BossApplication registers
 * it for the activity lifecycle.
 */
object ActivityStackManager : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    /**
     * Whether an activity of this class is alive, such as the main screen under a deep link.
     */
    @JvmStatic
    fun isExistMainUI(activityClass: Class<out Activity>): Boolean {
        synchronized(activities) {
            return activities.any { activityClass.isInstance(it) && !it.isFinishing }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(activities) { activities.add(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(activities) { activities.remove(activity) }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        com.sankuai.ng.common.utils.CurrentActivity.setCurrent(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
