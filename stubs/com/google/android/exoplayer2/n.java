/*
 * Stand-in for ExoPlayer 2 (no reachable registry serves it), under the names the code calls: the
 * playback parameters (speed and pitch); playback here is always at normal speed.
 */
package com.google.android.exoplayer2;

public final class n {
    public final float speed;
    public final float pitch;

    public n(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
