/*
 * Stand-in for ExoPlayer 2 (no reachable registry serves it), under the names the code calls: the
 * track group array.
 */
package com.google.android.exoplayer2.source;

public final class p {
}
