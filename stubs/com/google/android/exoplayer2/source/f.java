/*
 * Stand-in for ExoPlayer 2 (no reachable registry serves it), under the names the code calls: the
 * extractor media source: one media file, by its Uri.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.c;
import com.google.android.exoplayer2.upstream.i;

import java.util.Collections;
import java.util.List;

public final class f implements h {
    private final Uri uri;

    public f(Uri uri, i dataSourceFactory, c extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
    }

    @Override
    public List<Uri> uris() {
        return Collections.singletonList(uri);
    }
}
