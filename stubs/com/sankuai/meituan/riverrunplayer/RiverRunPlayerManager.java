/*
 * Stand-in for the video player SDK's set-up: keeps the report settings it is given.
 */
package com.sankuai.meituan.riverrunplayer;

import android.content.Context;

public final class RiverRunPlayerManager {
    private static final RiverRunPlayerManager INSTANCE = new RiverRunPlayerManager();
    private MTRiverRunPlayerReport report;

    private RiverRunPlayerManager() {
    }

    public static RiverRunPlayerManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, MTRiverRunPlayerReport report) {
        this.report = report;
    }
}
