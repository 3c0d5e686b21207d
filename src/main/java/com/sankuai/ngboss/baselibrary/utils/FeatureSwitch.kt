package com.sankuai.ngboss.baselibrary.utils

/**
 * The switch that NotificationHelper reads before attaching a full-screen intent. Nothing in the
 * app turns it on, so it stays off.
 */
object FeatureSwitch {

    @JvmStatic
    fun isEnabled(): Boolean = false
}
