/*
 * Stand-in for ExoPlayer 2's PlaybackParameters (no reachable registry serves it): speed and
 * pitch; playback here is always at normal speed.
 */
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
