/*
 * Stand-in for the video player SDK's factory: one player per call.
 */
package com.sankuai.meituan.riverrunplayer.player;

import android.content.Context;

public final class RiverRunPlayerFactory {
    private RiverRunPlayerFactory() {
    }

    public static IMTRiverRunPlayer createRiverRunPlayer(Context context, int businessId) {
        return new RiverRunPlayer(context);
    }
}
