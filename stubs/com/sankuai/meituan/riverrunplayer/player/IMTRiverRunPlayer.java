/*
 * Stand-in for the video player SDK's player: what the app's camera views call on it.
 */
package com.sankuai.meituan.riverrunplayer.player;

import android.graphics.Bitmap;

import com.sankuai.meituan.riverrunplayer.views.RiverRunVideoView;

public interface IMTRiverRunPlayer {

    void setConfig(RiverRunPlayerConfig config);

    void setPlayerView(RiverRunVideoView view);

    void setPlayStateChangedListener(OnPlayStateChangedListener listener);

    void startPlay(String url);

    void stopPlay();

    void pause();

    void resume();

    boolean isPlaying();

    Bitmap getSnapshot();

    void setRenderMode(int mode);

    void setVolume(float volume);

    interface OnPlayStateChangedListener {
        void onPlayStateChanged(int state);
    }
}
