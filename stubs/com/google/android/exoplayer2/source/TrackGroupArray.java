/*
 * Stand-in for ExoPlayer 2's TrackGroupArray (no reachable registry serves it).
 */
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
