/*
 * Stand-in for ExoPlayer 2's DefaultTrackSelector (no reachable registry serves it): the platform
 * player picks the audio track itself.
 */
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
