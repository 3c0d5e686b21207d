/*
 * Stand-in for ExoPlayer 2 (no reachable registry serves it), under the names the code calls: a
 * media source.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.List;

public interface h {
    /** The media this source plays, in order. */
    List<Uri> uris();
}
