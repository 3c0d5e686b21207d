/*
 * Stand-in for ExoPlayer 2 (no reachable registry serves it), under the names the code calls: the
 * player factory (ExoPlayerFactory).
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.b;

public final class e {
    private e() {
    }

    public static s a(DefaultRenderersFactory renderersFactory, b trackSelector) {
        return new s(renderersFactory.context);
    }
}
