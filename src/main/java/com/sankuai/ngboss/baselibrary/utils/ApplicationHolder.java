package com.sankuai.ngboss.baselibrary.utils;

import android.app.Application;

/**
 * Holds the running Application; BossApplication sets it first thing in onCreate.
 */
public class ApplicationHolder {

    private static Application application;

    public static void setApplication(Application application) {
        ApplicationHolder.application = application;
    }

    public static Application getApplication() {
        return application;
    }
}
