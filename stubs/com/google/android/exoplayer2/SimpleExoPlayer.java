/*
 * Stand-in for ExoPlayer 2's SimpleExoPlayer (no reachable registry serves it). It plays the
 * prepared source's files one after another with the platform's MediaPlayer ("asset:///" links
 * from the app's assets) and tells its listeners the states: buffering while a file opens, ready
 * while it plays, ended after the last one, idle when stopped or failed.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final Context context;
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private List<Uri> playlist = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private int index;
    private boolean playWhenReady;
    private int state = STATE_IDLE;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    /** Adds a listener. */
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    /** Prepares the source: its first file opens once playWhenReady is set. */
    public void prepare(MediaSource mediaSource) {
        releasePlayer();
        playlist = mediaSource.uris();
        index = 0;
        setState(STATE_BUFFERING);
        if (playWhenReady) {
            openCurrent();
        }
    }

    /** Sets whether to play as soon as ready. */
    public void setPlayWhenReady(boolean playWhenReady) {
        boolean start = playWhenReady && !this.playWhenReady;
        this.playWhenReady = playWhenReady;
        if (start && state == STATE_BUFFERING && mediaPlayer == null) {
            openCurrent();
        } else if (mediaPlayer != null && state == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
    }

    /** Stops: the playlist is dropped. */
    public void stop() {
        releasePlayer();
        playlist = new ArrayList<>();
        setState(STATE_IDLE);
    }

    /** Releases the player; it is not used after this. */
    public void release() {
        releasePlayer();
        listeners.clear();
    }

    private void openCurrent() {
        if (index >= playlist.size()) {
            releasePlayer();
            setState(STATE_ENDED);
            return;
        }
        Uri uri = playlist.get(index);
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            if ("asset".equals(uri.getScheme())) {
                String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/", "");
                AssetFileDescriptor fd = context.getAssets().openFd(path);
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            } else {
                player.setDataSource(context, uri);
            }
            player.setOnPreparedListener(mp -> {
                if (mp != mediaPlayer) {
                    return;
                }
                setState(STATE_READY);
                if (playWhenReady) {
                    mp.start();
                }
            });
            player.setOnCompletionListener(mp -> {
                if (mp != mediaPlayer) {
                    return;
                }
                releasePlayer();
                index++;
                setState(STATE_BUFFERING);
                openCurrent();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                fail(new ExoPlaybackException("media player error " + what + "/" + extra + " at " + uri, null));
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            fail(new ExoPlaybackException("cannot open " + uri, e));
        }
    }

    private void fail(ExoPlaybackException error) {
        releasePlayer();
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerError(error);
        }
        setState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.release();
        }
    }

    private void setState(int newState) {
        state = newState;
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, newState);
        }
    }
}
