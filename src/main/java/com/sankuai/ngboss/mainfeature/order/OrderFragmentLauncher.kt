/*
 * Opens tab 2 of the main content screen from within an activity. If a MainContentFragment is
 * already among the activity's fragments, the tab is selected at once and refreshed a second
 * later. Otherwise an OrderBackStackListener is registered and the back stack is popped back to
 * that fragment's entry.
 */
package com.sankuai.ngboss.mainfeature.order

import android.os.Handler
import android.os.Looper
import android.support.v4.app.FragmentActivity
import com.sankuai.ngboss.mainfeature.main.view.MainContentFragment

object OrderFragmentLauncher {

    @JvmStatic
    fun showOrderFragment(activity: FragmentActivity) {
        val mainLayoutFragment = findMainFragment(activity)

        // 主界面 Fragment 已存在时，直接切换 Tab，延迟后再刷新
        if (mainLayoutFragment != null) {
            mainLayoutFragment.selectTab(2)
            // Runs on the main thread after 1000 ms; showFragmentAfterDelay skips the refresh if
            // the fragment has been removed in the meantime.
            Handler(Looper.getMainLooper()).postDelayed({
                showFragmentAfterDelay(mainLayoutFragment)
            },1000)
        } else {
            // 否则监听回退栈变化，并回退到主界面 Fragment
            val onBackStackChangedListener = OrderBackStackListener(activity)
            activity.supportFragmentManager.addOnBackStackChangedListener(onBackStackChangedListener)
            // Flag 0 keeps the entry named after MainContentFragment and pops only the entries
            // above it.
            activity.supportFragmentManager.popBackStack(MainContentFragment::class.java.name, 0)
        }
    }

    private fun showFragmentAfterDelay(it: MainContentFragment) {
        if (it.isAdded && !it.isDetached) {
            it.refreshTab(2)
        }
    }

    @JvmStatic
    fun findMainFragment(fragmentActivity: FragmentActivity): MainContentFragment? {
        val fragments = fragmentActivity.supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            // Returns the first MainContentFragment in the manager's list, or null when the list
            // holds none.
            for (fragment in fragments) {
                if (fragment is MainContentFragment) {
                    return fragment
                }
            }
        }
        return null
    }
}
