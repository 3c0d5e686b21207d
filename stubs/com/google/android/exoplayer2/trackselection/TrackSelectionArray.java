/*
 * Stand-in for ExoPlayer 2's TrackSelectionArray (no reachable registry serves it).
 */
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
