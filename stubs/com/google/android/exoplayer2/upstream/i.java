/*
 * Stand-in for ExoPlayer 2 (no reachable registry serves it), under the names the code calls: the
 * default data source factory (context and user agent); files are read by the platform player.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class i {
    public final Context context;
    public final String userAgent;

    public i(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
