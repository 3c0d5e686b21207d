/*
 * Stand-in for ExoPlayer 2 (no reachable registry serves it), under the names the code calls: the
 * player's states and its listener (Player.a, the event listener).
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.p;
import com.google.android.exoplayer2.trackselection.f;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface a {
        void onTimelineChanged(t timeline, Object manifest);

        void onTracksChanged(p trackGroups, f trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(ExoPlaybackException error);

        void onPositionDiscontinuity();

        void onPlaybackParametersChanged(n playbackParameters);
    }
}
