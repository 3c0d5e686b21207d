/*
 * Stand-in for the video player SDK's player. No stream decoder can be had here: a played URL goes
 * through the states a real stream does (1 preparing, 2 prepared, 3 playing; 4 paused, 5 stopped;
 * -1 error for an address that isn't a stream's), and its picture is the render view as it is drawn
 * (a black frame), which is also what a snapshot gives. The inner media player (mAsyncPlayer's
 * mPlayer) reports no network speed, as no bytes arrive.
 */
package com.sankuai.meituan.riverrunplayer.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.meituan.ijk.media.player.IjkMediaPlayer;
import com.sankuai.meituan.riverrunplayer.views.RiverRunVideoView;

public class RiverRunPlayer implements IMTRiverRunPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AsyncPlayer mAsyncPlayer = new AsyncPlayer();
    private RiverRunPlayerConfig config;
    private RiverRunVideoView view;
    private OnPlayStateChangedListener listener;
    private int state;
    private int renderMode;
    private float volume = 1f;

    RiverRunPlayer(Context context) {
    }

    @Override
    public void setConfig(RiverRunPlayerConfig config) {
        this.config = config;
    }

    @Override
    public void setPlayerView(RiverRunVideoView view) {
        this.view = view;
    }

    @Override
    public void setPlayStateChangedListener(OnPlayStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void startPlay(String url) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if (scheme == null || !(scheme.startsWith("http") || scheme.startsWith("rtmp") || scheme.startsWith("rtsp"))) {
            post(-1);
            return;
        }
        post(1);
        post(2);
        post(3);
    }

    @Override
    public void stopPlay() {
        if (state != 0 && state != 5) {
            post(5);
        }
    }

    @Override
    public void pause() {
        if (state == 3) {
            post(4);
        }
    }

    @Override
    public void resume() {
        if (state == 4) {
            post(3);
        }
    }

    @Override
    public boolean isPlaying() {
        return state == 3;
    }

    @Override
    public Bitmap getSnapshot() {
        if (view == null || state < 2 || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        return frame;
    }

    @Override
    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    private void post(int newState) {
        state = newState;
        handler.post(() -> {
            if (listener != null) {
                listener.onPlayStateChanged(newState);
            }
        });
    }

    private static final class AsyncPlayer {
        private final IjkMediaPlayer mPlayer = new IjkMediaPlayer();
    }
}
