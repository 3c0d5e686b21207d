/*
 * Stand-in for ExoPlayer 2's default data source factory (no reachable registry serves it): the
 * context and user agent; files are read by the platform player.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory {
    public final Context context;
    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
