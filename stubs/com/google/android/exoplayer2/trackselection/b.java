/*
 * Stand-in for ExoPlayer 2 (no reachable registry serves it), under the names the code calls: the
 * default track selector; the platform player picks the audio track itself.
 */
package com.google.android.exoplayer2.trackselection;

public class b {
}
