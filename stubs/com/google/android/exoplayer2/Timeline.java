/*
 * Stand-in for ExoPlayer 2's Timeline (no reachable registry serves it): the timeline of what is
 * prepared; no listener here is told of one.
 */
package com.google.android.exoplayer2;

public abstract class Timeline {
}
