/*
 * Stand-in for ExoPlayer 2 (no reachable registry serves it), under the names the code calls: the
 * track selection array.
 */
package com.google.android.exoplayer2.trackselection;

public final class f {
}
