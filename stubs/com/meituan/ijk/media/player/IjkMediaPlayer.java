/*
 * Stand-in for the ijk media player inside the video player SDK: no stream arrives here, so the
 * network speed it measures is 0.
 */
package com.meituan.ijk.media.player;

public class IjkMediaPlayer {

    private long bytesPerSecond;

    public long getTcpSpeed() {
        return bytesPerSecond;
    }
}
