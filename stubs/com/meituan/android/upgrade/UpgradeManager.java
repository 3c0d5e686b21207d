/*
 * Stand-in for the app-upgrade SDK. There is no app store or upgrade server here: a check finds
 * no newer version.
 */
package com.meituan.android.upgrade;

import android.util.Log;

public final class UpgradeManager {

    private static final UpgradeManager INSTANCE = new UpgradeManager();

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    /** getInstance under the SDK's short name. */
    public static UpgradeManager a() {
        return INSTANCE;
    }

    /** Checks for a newer version: no upgrade server answers, so no version is found. */
    public void a(boolean manual, boolean silent, a callback) {
        callback.a(null, silent);
    }

    public void checkUpgrade(boolean manual, boolean silent) {
        Log.i("UpgradeManager", "no newer version");
    }
}
