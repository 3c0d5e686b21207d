/*
 * Stand-in for ExoPlayer 2 (no reachable registry serves it), under the names the code calls: the
 * concatenating media source: its sources played one after another.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class d implements h {
    private final h[] sources;

    public d(h... sources) {
        this.sources = sources;
    }

    @Override
    public List<Uri> uris() {
        List<Uri> uris = new ArrayList<>();
        for (h source : sources) {
            uris.addAll(source.uris());
        }
        return uris;
    }
}
