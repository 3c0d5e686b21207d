/*
 * Static entry point for setting up and tearing down shared state. init prepares ContextUtils and
 * NetworkManager and keeps the application context. The set methods hand launch, UI and verify
 * configs to their managers. recycle logs, clears those three configs, and then empties the
 * global, model, behaviour and data caches. Every field is static, so this state is shared by all
 * callers in the process.
 */
package com.meituan.android.yoda;

import android.content.Context;

import com.meituan.android.yoda.config.launch.LaunchConfig;
import com.meituan.android.yoda.config.launch.LaunchConfigManager;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.config.ui.UiConfigManager;
import com.meituan.android.yoda.config.verify.VerifyConfig;
import com.meituan.android.yoda.config.verify.VerifyConfigManager;
import com.meituan.android.yoda.data.DataCache;
import com.meituan.android.yoda.model.ModelCache;
import com.meituan.android.yoda.model.behavior.BehaviorCache;
import com.meituan.android.yoda.monitor.log.MonitorLog;
import com.meituan.android.yoda.network.NetworkManager;
import com.meituan.android.yoda.util.ContextUtils;
import com.meituan.android.yoda.util.GlobalCache;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 初始化、配置设置与回收
 */
final class YodaManager {

    /**
     * Makes init run its setup only on the first call; recycle does not reset it, so a later init
     * does nothing.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    private static Context appContext = null;

    private static VerifyConfig verifyConfig = null;

    static void init(Context context) {
        if (!initialized.get()) {
            initialized.compareAndSet(false, true);
            ContextUtils.init(context);
            NetworkManager.getInstance().init(context);
            // Keeping the application context means the static field never holds the passed,
            // possibly short-lived, context.
            appContext = context.getApplicationContext();

        }
    }

    static void setLaunchConfig(LaunchConfig config) {
        LaunchConfigManager.set(config);
    }

    private static void clearLaunchConfig() {
        LaunchConfigManager.clear();
    }

    static void setUiConfig(Context context, UiConfig config) {
        UiConfigManager.set(context, config);
    }

    private static void clearUiConfig() {
        UiConfigManager.clear();
    }

    static void setVerifyConfig(Context context, VerifyConfig config) {
        VerifyConfigManager.set(context, config);
    }

    private static void clearVerifyConfig() {
        VerifyConfigManager.clear();
    }

    static void recycle() {
        MonitorLog.log("Entrance", "recycle", true);
        clearUiConfig();
        clearLaunchConfig();
        clearVerifyConfig();

        GlobalCache.getInstance().clear();

        ModelCache.clear();
        BehaviorCache.clear();
        DataCache.clear();
    }
}
