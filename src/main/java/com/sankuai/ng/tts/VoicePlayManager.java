/*
 * Client-side entry point for voice playback: it stores the active IVoiceConfig, registers it in
 * VoiceConfigManager, validates each Voice, tags it with the config key and passes it to
 * VoicePlayService through a service start. init (or initDefaultPlayerParam) must run before
 * play(Voice...), which otherwise reports an error straight away. Results come back through
 * VoicePlayCallback, a ResultReceiver that the service, or this class's own error path, sends a
 * result code and the played Voice to.
 */
package com.sankuai.ng.tts;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ng.tts.config.DefaultVoiceConfig;
import com.sankuai.ng.tts.config.IVoiceConfig;
import com.sankuai.ng.tts.config.Voice;

import java.util.Arrays;

public class VoicePlayManager {

    public static final String TAG = "VoicePlayManager";
    private final Context mContext;
    private IVoiceConfig mConfig;

    public VoicePlayManager(Context context) {
        // Keeps only the application context, so the manager does not hold on to an Activity
        // passed in.
        this.mContext = context.getApplicationContext();
    }

    public IVoiceConfig getConfig() {
        return mConfig;
    }

    public void initDefaultPlayerParam() {
        DefaultVoiceConfig defaultVoiceConfig = new DefaultVoiceConfig(mContext);
        init(defaultVoiceConfig);
    }

    /**
     * 语音播报前，必须先调用该方法
     *
     * @param config VoiceConfig
     */
    public void init(IVoiceConfig config) {
        this.mConfig = config;
        VoiceConfigManager.getInstance().addVoiceConfig(config.getVoiceKey(), config);
    }


    public void play(Voice voice) {
        play(voice, null);
    }

    /**
     * Checks run in order: missing config, then null voice, then an empty voice array. Each
     * failure reports PLAYED_ERROR_END to the callback and plays nothing.
     */
    public void play(Voice voice, VoicePlayCallback callback) {
        if (mConfig == null) {
            LogHelper.e(TAG, "please call VoicePlayManager.getInstance().init() first.");
            onError(voice, callback);
            return;
        }
        //如果播报内容为空则直接返回
        if (voice == null) {
            LogHelper.e(TAG, "voice is null.");
            // A null voice is sent as null, so VoicePlayCallback.onReceiveResult finds no played
            // voice and never calls onPlayEnd.
            onError(null, callback);
            return;
        }
        if (voice.getVoiceArray().length <= 0) {
            LogHelper.e(TAG, "voice array is empty.");
            onError(voice, callback);
            return;
        }

        // Stamps the current config's key on the voice, so the service can hand the key to the
        // player together with the file names.
        voice.setVoiceConfigKey(getConfig().getVoiceKey());

        VoicePlayService.playVoice(mContext, voice, callback);
    }

    /**
     * Wraps the raw array in a Voice with filtering off and an empty custom-voice string. It skips
     * the null and empty checks of play(Voice, ...) and calls getConfig() directly, so init must
     * have run first.
     */
    public void play(String[] voiceArray, VoicePlayCallback callback) {
        Log.d(TAG, "SyncAudioTool play voice：" + Arrays.toString(voiceArray));
        Voice voice = new Voice(false, "", voiceArray);
        voice.setVoiceConfigKey(getConfig().getVoiceKey());
        VoicePlayService.playVoice(mContext, voice, callback);
    }

    /**
     * Builds the same result Bundle the service sends, so callers handle local failures and
     * service failures the same way. Nothing is sent when no callback was given.
     */
    private void onError(Voice voice, VoicePlayCallback callback) {
        if (callback == null) {
            return;
        }
        Bundle resultData = new Bundle();
        resultData.putParcelable(VoicePlayService.PLAYED_VOICE, voice);
        callback.send(VoicePlayService.PLAYED_ERROR_END, resultData);
    }

    /**
     * Stopping the service makes its onDestroy clear the queue and release the player.
     */
    public void stop() {
        VoicePlayService.stopPlay(mContext);
    }


    /**
     * 语音播报结果回调
     */
    public abstract static class VoicePlayCallback extends ResultReceiver {

        /**
         * Bound to the main looper, so every onReceiveResult, and therefore onPlayEnd, runs on the
         * UI thread.
         */
        private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

        public VoicePlayCallback() {
            super(UI_HANDLER);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            //播放结束，根据播放情况做相应处理
            if (resultData == null) {
                LogHelper.e(TAG, "result data is null!");
                return;
            }
            // Success is true only for PLAYED_SUCCESS_END (1). Any other code, such as
            // PLAYED_ERROR_END (0), is reported as a failure, and a result with no voice is
            // dropped.
            Voice playedVoice = resultData.getParcelable(VoicePlayService.PLAYED_VOICE);
            if (playedVoice != null) {
                onPlayEnd(playedVoice, resultCode == VoicePlayService.PLAYED_SUCCESS_END);
            }
        }

        /**
         * 播放结束
         */
        public abstract void onPlayEnd(Voice playedVoice, boolean isSuccess);

    }
}
