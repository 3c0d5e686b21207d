/*
 * Sets up the NVGlobal network layer once with the application, the integer 605 and a provider
 * that answers unionid queries with the device uuid from RuntimeEnv. It then counts started
 * activities so NVGlobal is told when the app enters or leaves the background. init stores the
 * application before it registers the callbacks, because the registration reads that stored field.
 */
package com.sankuai.ngboss.baselibrary.network;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dianping.nvnetwork.NVGlobal;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;

public class NVGlobalHelper {

    /**
     * Set by init and read by registerLifecycleCallbacks; it is null until init runs.
     */
    private static Application application;

    public static void init(Application application) {
        NVGlobalHelper.application = application;

        NVGlobal.init(application, 605, new NVGlobal.UnionidProvider() {
            @Override
            public String unionid() {
                return RuntimeEnv.ins().getDeviceUuid();
            }
        });

        registerLifecycleCallbacks();

        ELog.wtf("NVGlobalHelper", "[init] Shark初始化完成");
    }

    /**
     * Counts activities between onActivityStarted and onActivityStopped. Only the moves to 1 and
     * to 0 change NVGlobal's mode. Lifecycle callbacks arrive on the main thread, so the count is
     * only touched there.
     */
    private static int startedActivityCount;

    private static void registerLifecycleCallbacks() {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
                // Only the move from 0 to 1 switches to foreground mode. Starting a second visible
                // activity takes the count from 1 to 2 and changes nothing.
                if (startedActivityCount == 1) {
                    NVGlobal.setBackgroundMode(false);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                // When one activity replaces another, the new one starts before the old one stops.
                // The count goes 1, 2, 1 and never reaches 0, so background mode is set only when
                // the last visible activity stops.
                if (startedActivityCount == 0) {
                    NVGlobal.setBackgroundMode(true);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

}
