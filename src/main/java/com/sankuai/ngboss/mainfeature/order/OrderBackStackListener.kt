package com.sankuai.ngboss.mainfeature.order

import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager

/**
 * Waits for the pop back to the main page, then shows the order tab once and removes itself.
 */
class OrderBackStackListener(private val activity: FragmentActivity) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        if (activity.isFinishing) {
            return
        }
        OrderFragmentLauncher.findMainFragment(activity)?.let {
            it.onTabSelected(2)
            it.selectTab(2)
            it.refreshTab(2)
        }
        activity.supportFragmentManager.removeOnBackStackChangedListener(this)
    }
}
