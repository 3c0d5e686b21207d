/*
 * Stand-in for ExoPlayer 2's ExoPlaybackException (no reachable registry serves it): a playback
 * failure.
 */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
