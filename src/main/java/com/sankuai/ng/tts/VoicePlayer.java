/*
 * Plays a list of words as audio by mapping each word to an audio file through a voice
 * configuration and queuing those files as one ExoPlayer playlist. One lazily created instance
 * holds a single SimpleExoPlayer and a single PlayCallback. playVoice checks the input, builds the
 * playlist and starts playback. The listener registered in initPlayer turns player state changes
 * into start, end and error callbacks. After release() the player is null, and the next playVoice
 * recreates it through initPlayer. Set the callback before calling playVoice, because every
 * failure is reported only through it.
 */
package com.sankuai.ng.tts;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ng.tts.config.IVoiceConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 播放器
 */
public final class VoicePlayer {
    public static final String TAG = "VoicePlayer";
    private static final String APPLICAION_NAME = "erp_pos";
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile VoicePlayer mInstance;
    private static final DefaultExtractorsFactory DEFAULT_EXTRACTORS_FACTORY = new DefaultExtractorsFactory();
    final private Context mContext;
    private SimpleExoPlayer mPlayer;
    private PlayCallback mPlayCallback;
    /**
     * Computed once in the constructor and reused by every DefaultDataSourceFactory that playVoice
     * creates.
     */
    private String mUserAgent = "";
    /**
     * 记录上一个播放状态
     */
    private int mLastPlayState = Player.STATE_IDLE;

    private VoicePlayer(Context context) {
        // The application context is kept so the long-lived singleton does not hold on to the
        // caller's context.
        mContext = context.getApplicationContext();
        mUserAgent = Util.getUserAgent(context, APPLICAION_NAME);
        initPlayer();
    }

    /**
     * Only the context passed on the first call is used; contexts passed on later calls are
     * ignored once the instance exists.
     */
    public static VoicePlayer getInstance(Context context) {
        if (null == mInstance) {
            synchronized (VoicePlayer.class) {
                if (null == mInstance) {
                    mInstance = new VoicePlayer(context);
                }
            }
        }
        return mInstance;
    }

    void setPlayCallback(PlayCallback callback) {
        this.mPlayCallback = callback;
    }

    /**
     * Each call creates a fresh player with its own listener. It resets mLastPlayState to IDLE, so
     * the new player's first IDLE report does not count as a transition and does not fire
     * onPlayEnd.
     */
    public void initPlayer() {
        LogHelper.debug(TAG, "initPayler mLastPlayState = " + mLastPlayState);
        mLastPlayState = Player.STATE_IDLE;
        mPlayer = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(mContext),
                new DefaultTrackSelector());

        mPlayer.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) { }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) { }

            @Override
            public void onLoadingChanged(boolean isLoading) { }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        // Only a change into IDLE ends playback. For example, READY followed by
                        // stop() gives READY to IDLE and fires onPlayEnd, while a repeated IDLE
                        // report fires nothing.
                        if (mLastPlayState != playbackState) {
                            if (mPlayCallback != null) {
                                mPlayCallback.onPlayEnd();
                            }
                        }
                        break;
                    case Player.STATE_READY:
                        //准备好了,可以播放
                        if (mPlayCallback != null) {
                            mPlayCallback.onPlayStart();
                        }
                        break;
                    case Player.STATE_BUFFERING:
                        break;
                    case Player.STATE_ENDED:
                        if (mPlayCallback != null) {
                            mPlayCallback.onPlayEnd();
                        }
                        break;
                    default:
                        break;
                }
                // The state is saved after the switch, so the next callback compares against the
                // state reported now.
                mLastPlayState = playbackState;
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                LogHelper.error(TAG, error);
                if (mPlayCallback != null) {
                    mPlayCallback.onPlayError();
                }
            }

            @Override
            public void onPositionDiscontinuity() { }

            public void onRepeatModeChanged(int repeatMode) { }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {  }
        });
    }

    /**
     * Fails the whole request through onPlayError if the config, its mapping or the array is
     * missing, or if any word is unknown. Otherwise each word is upper-cased and mapped to a media
     * source. For example, ["a","-","b"] with mapping keys "A" and "B" gives the list ["A","B"]
     * and two concatenated sources.
     */
    void playVoice(String[] textArray, String configKey) {
        try {
            IVoiceConfig config = VoiceConfigManager.getInstance().getVoiceConfig(configKey);
            if (config == null) {
                LogHelper.error(TAG, "config == null");
                if (mPlayCallback != null) {
                    mPlayCallback.onPlayError();
                }
                return;
            }

            HashMap<String, String> wordMapping = config.getWordVoiceMapping();
            if (wordMapping == null || wordMapping.isEmpty()) {
                if (mPlayCallback != null) {
                    LogHelper.error(TAG, "wordMapping == null");
                    mPlayCallback.onPlayError();
                }
                return;
            }

            if (textArray == null) {
                if (mPlayCallback != null) {
                    LogHelper.error(TAG, "textArray == null");
                    mPlayCallback.onPlayError();
                }
                return;
            }
            List<String> realContentList = new ArrayList<>();
            for (String s : textArray) {
                // Entries equal to "-" are dropped without a lookup, so they never cause a mapping
                // error.
                if ("-".equals(s)) {
                    continue;
                }
                // The lookup uses the upper-cased word, so mapping keys must be upper case. A
                // single unknown word aborts the request before anything plays.
                if (!wordMapping.containsKey(s.toUpperCase())) {
                    if (mPlayCallback != null) {
                        mPlayCallback.onPlayError();
                    }
                    LogHelper.error(TAG, "not find text mapping, text = " + s);
                    return;
                } else {
                    realContentList.add(s.toUpperCase());
                }
            }
            // Reached when every entry was "-". An empty playlist is reported as an error.
            if (realContentList.isEmpty()) {
                if (mPlayCallback != null) {
                    LogHelper.error(TAG, "realContentList == 0");
                    mPlayCallback.onPlayError();
                }
                return;
            }
            MediaSource[] playList = new MediaSource[realContentList.size()];
            for (int i = 0; i < realContentList.size(); i++) {
                String content = realContentList.get(i);
                // The mapped value is a file name, which the config turns into a playable URI.
                String fileName = config.getWordVoiceMapping().get(content);
                playList[i] = new ExtractorMediaSource(config.getMediaUri(fileName),
                        new DefaultDataSourceFactory(mContext, mUserAgent),
                        DEFAULT_EXTRACTORS_FACTORY,
                        null, null);
            }
            // 拼接 一个播放的list
            ConcatenatingMediaSource concatenatedSource = new ConcatenatingMediaSource(playList);
            // mPlayer is null after release(), so it is recreated here.
            if (mPlayer == null) {
                initPlayer();

            }
            // prepare replaces whatever playlist was loaded before. With playWhenReady true,
            // playback starts when the player reaches READY, which fires onPlayStart.
            mPlayer.prepare(concatenatedSource);
            mPlayer.setPlayWhenReady(true);
        } catch (Exception e) {
            LogHelper.error(TAG, "voice played occours exception:" + e.getMessage());
            if (mPlayCallback != null) {
                mPlayCallback.onPlayError();
            }
        }
    }

    /**
     * Keeps the player for reuse. The player moves to IDLE, so the listener fires onPlayEnd unless
     * the player was already IDLE.
     */
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Setting the field to null after release lets playVoice detect the released player and build
     * a new one.
     */
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
