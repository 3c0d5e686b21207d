/*
 * Stand-in for the maker's "shark" network SDK's global settings (com.dianping.nvnetwork.NVGlobal):
 * keeps the app id, the union id provider and whether the app is in the background, which the
 * SDK's own connections would read. The app's requests go through the retrofit stand-in instead.
 */
package com.dianping.nvnetwork;

import android.content.Context;

public final class NVGlobal {

    public interface UnionidProvider {
        String unionid();
    }

    private static Context context;
    private static int appId;
    private static UnionidProvider unionidProvider;
    private static volatile boolean backgroundMode;

    private NVGlobal() {
    }

    public static void init(Context context, int appId, UnionidProvider unionidProvider) {
        NVGlobal.context = context.getApplicationContext();
        NVGlobal.appId = appId;
        NVGlobal.unionidProvider = unionidProvider;
    }

    public static void setBackgroundMode(boolean backgroundMode) {
        NVGlobal.backgroundMode = backgroundMode;
    }
}
