/*
 * Resets the home screen to its first tab on the first back-stack change of the activity's
 * fragment manager, then unregisters itself. If the activity is null or finishing, the change is
 * ignored and the listener stays registered.
 */
package com.sankuai.ngboss.mainfeature.home;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.sankuai.ngboss.mainfeature.main.view.MainContentFragment;

/**
 * Home Fragment 回退栈监听，首次变更后移除自身
 */

public class HomeBackStackListener implements FragmentManager.OnBackStackChangedListener {
    private final FragmentActivity activity;
    public boolean isFirstChange = true;


    public HomeBackStackListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        if (activity != null && !activity.isFinishing()) {
            // 回退事件第一次时需要手动变更tab选中页面
            if (isFirstChange) {
                MainContentFragment homeFragment = HomeFragmentLauncher.findHomeFragment(activity);
                if (homeFragment != null) {
                    homeFragment.onTabSelected(0);
                    homeFragment.selectTab(0);
                }
            }
            // Runs on every handled change, even when no home fragment was found, so the tab reset
            // happens at most once.
            isFirstChange = false;
            activity.getSupportFragmentManager().removeOnBackStackChangedListener(this);
        }
    }
}
