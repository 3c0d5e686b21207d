/*
 * Stand-in for the MSI container API framework (the mini-program / web container's native API
 * layer; no container runs here): the context its handlers run in, set by the host with init;
 * without one, the app's context holder's.
 */
package com.meituan.msi;

import android.content.Context;

public final class MsiEnvironment {

    private static Context context;

    private MsiEnvironment() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context getContext() {
        return context != null ? context : com.sankuai.ng.common.utils.ContextHolder.getContext();
    }

    public static Context getApplicationContext() {
        Context current = getContext();
        return current == null ? null : current.getApplicationContext();
    }
}
