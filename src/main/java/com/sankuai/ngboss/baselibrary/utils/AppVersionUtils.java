package com.sankuai.ngboss.baselibrary.utils;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * The installed app's version, read from the package manager.
 */
public final class AppVersionUtils {

    private AppVersionUtils() {
    }

    /**
     * @return the app's version code, or 0 when the package can't be read
     */
    public static int getVersionCode() {
        Application application = ApplicationHolder.getApplication();
        if (application == null) {
            return 0;
        }
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
