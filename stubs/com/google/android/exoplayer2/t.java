/*
 * Stand-in for ExoPlayer 2 (no reachable registry serves it), under the names the code calls: the
 * timeline of what is prepared; no listener here is told of one.
 */
package com.google.android.exoplayer2;

public abstract class t {
}
