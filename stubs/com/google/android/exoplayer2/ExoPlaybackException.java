/*
 * Stand-in for ExoPlayer 2 (no reachable registry serves it), under the names the code calls: a
 * playback failure.
 */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
