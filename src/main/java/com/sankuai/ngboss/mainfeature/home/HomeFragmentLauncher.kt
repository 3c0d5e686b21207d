/*
 * Returns the user to the home tab. If a MainContentFragment is already attached, tab 0 is
 * selected on it directly. Otherwise a HomeBackStackListener is registered and the back stack is
 * popped to the entry named after MainContentFragment's class.
 */
package com.sankuai.ngboss.mainfeature.home

import android.support.v4.app.FragmentActivity
import com.sankuai.ngboss.mainfeature.main.view.MainContentFragment

object HomeFragmentLauncher {
    /**
     * 跳转到首页
     */
    @JvmStatic
    fun showHomeFragment(fragmentActivity: FragmentActivity) {
        val mainFragment = findHomeFragment(fragmentActivity)
        if (mainFragment != null) {
            mainFragment.onTabSelected(0)
            mainFragment.selectTab(0)
        } else {
            val listener = HomeBackStackListener(fragmentActivity)
            val fragmentManager = fragmentActivity.supportFragmentManager
            fragmentManager.addOnBackStackChangedListener(listener)
            // Flag 0 keeps the named entry and pops only the entries above it.
            fragmentManager.popBackStack(MainContentFragment::class.java.name, 0)
        }
    }

    @JvmStatic
    fun findHomeFragment(fragmentActivity: FragmentActivity): MainContentFragment? {
        // Picks the first MainContentFragment among the manager's fragments, or null when none is
        // attached.
        return fragmentActivity.supportFragmentManager.fragments.filterIsInstance<MainContentFragment>().firstOrNull()
    }
}
