/*
 * Connects a speech-recognition engine to the PublishCenter event channel, so that listeners there
 * get live partial text, volume, final results and errors. startSpeech checks for a current
 * activity, the microphone permission and the audio mode, and then startRecording starts the
 * engine with a fresh SpeechListener and calls reset(). The listener stores the latest partial
 * text and volume in static fields. A one-thread scheduler publishes them every 100 ms as code 200
 * events until a final result (code 300), a failure or a timeout stops polling. Every event goes
 * through SpeechListener.sendEvent, which drops it while the shared cancelled flag is set.
 */
package com.sankuai.ngboss.app.mrn;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.meituan.ai.speech.base.net.base.SpeechErrorCode;
import com.meituan.ai.speech.base.net.data.RecogResult;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.ng.common.utils.CurrentActivity;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.record.SpeechCallback;
import com.sankuai.ngboss.baselibrary.record.VoiceSpeechManager;
import com.sankuai.ngboss.baselibrary.utils.NgPermissionUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportConfig;
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportConfigHolder;
import com.sankuai.titans.protocol.utils.PublishCenter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SpeechManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile SpeechManager instance;
    /**
     * Read by sendEvent before every publish; startRecording clears it at the start of each
     * session.
     */
    private AtomicBoolean cancelled = new AtomicBoolean(false);
    private static final String TAG = "MEPSpeechManagerNew";
    /**
     * Once shut down it cannot run new tasks, which is why reset() swaps in a new executor before
     * polling starts again.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private Runnable volumePoller = SpeechManager::pollVolume;


    /**
     * Runs on the scheduler thread, not the main thread, once per tick.
     */
    private static void pollVolume() {
        SpeechListener.sendSuccessMessage();
    }

    /**
     * The fields are static, so every listener instance and the poller read and write the same
     * state, and reset() clears it between sessions.
     */
    private static class SpeechListener extends SpeechCallback {

        /**
         * The engine's latest dB reading, truncated by the int cast: 42.7 becomes 42.
         */
        private static int volume = 0;
        /**
         * The newest partial transcript, which each poll tick re-sends until it is replaced.
         */
        private static String recognizedText = "";

        /**
         * Forwards the engine's own code and message as an error event, then stops the periodic
         * ticks.
         */
        @Override
        public void failed(String audioId, int code, String message) {
            ELog.f(TAG, "SpeechListener failed--> audioId: " + audioId + " code: " + code + " message: " + message);

            Map<String, Object> errorMap = new HashMap<>();
            errorMap.put("code", code);
            errorMap.put("msg", message);
            sendEvent("ACTION_CLIENT_SPEECH_ERROR_NEW", GsonUtils.toJson(errorMap));
            SpeechManager.getInstance().stopVolumePolling();
        }

        /**
         * A timeout stops polling without publishing any event.
         */
        @Override
        public void onOvertimeClose(String audioId) {
            ELog.f(TAG, "SpeechListener onOvertimeClose-->");
            SpeechManager.getInstance().stopVolumePolling();
        }

        @Override
        public void onVoiceDBSize(double size) {
            ELog.f(TAG, "SpeechListener onVoiceDBSize --> volume " + size);
            volume = (int) size;
        }

        /**
         * Stops polling first so that no further code 200 ticks are scheduled after the final
         * result. A null result or empty text becomes a code -1 error whose msg is the empty text,
         * or null.
         */
        @Override
        public void success(String audioId, RecogResult recogResult) {
            SpeechManager.getInstance().stopVolumePolling();
            Map<String, Object> errorMap = new HashMap<>();
            if (recogResult == null || StringUtils.isEmpty(recogResult.getText())) {
                ELog.f(TAG, "SpeechListener success recogResult is empty audioId -->" + audioId);
                errorMap.put("code",-1);
                errorMap.put("msg",recogResult != null ? recogResult.getText() : null);
                sendEvent("ACTION_CLIENT_SPEECH_ERROR_NEW", GsonUtils.toJson(errorMap));
                return;
            }
            sendFinalMessage(recogResult.getText());
            ELog.f(TAG, "SpeechListener success--> audioId: " + audioId+" recogResult: "+recogResult.getText());

        }

        /**
         * Only overwrites the shared text; the next poll tick is what actually publishes it.
         */
        @Override
        public void tempResult(String audioId, RecogResult recogResult) {
            ELog.f(TAG, "SpeechListener tempResult --> recogResultText " + recogResult.getText());
            recognizedText = recogResult.getText();
        }
        /**
         * The data argument is already a JSON string, so it is nested as a string inside the
         * published object. Publish failures are logged and swallowed.
         */
        public static void sendEvent(String action, String data) {
            if (SpeechManager.getInstance().cancelled.get()) {
                ELog.f(TAG, "SpeechListener sendEvent--> isCancel: ");
                return;
            }
            try {
                JSONObject json = new JSONObject();
                json.put("status", "action");
                json.put("action", action);
                json.put("data", data);
                ELog.f(TAG, "SpeechListener sendEvent--> " + "action: " + action + " json: " + json);
                PublishCenter.getInstance().publish(action, json);
            } catch (Exception e) {
                ELog.f(TAG, "SpeechListener sendEvent error -->", e);
            }
        }

        /**
         * Example payload: {"code":200,"msg":"hel","volume":42}, sent every 100 ms while polling
         * runs.
         */
        private static void sendSuccessMessage() {
            Map<String, Object> errorMap = new HashMap<>();
            errorMap.put("code",200);
            errorMap.put("msg",recognizedText);
            errorMap.put("volume",volume);
            sendEvent("ACTION_CLIENT_SPEECH_SUCCESS_NEW", GsonUtils.toJson(errorMap));
            ELog.f(TAG, "sendMessage --> " + "msg: " + recognizedText + " volume: " + volume);

        }

        /**
         * Code 300 marks the final transcript, unlike the periodic code 200.
         */
        private static void sendFinalMessage(String text) {
            Map<String, Object> errorMap = new HashMap<>();
            errorMap.put("code",300);
            errorMap.put("msg",text);
            sendEvent("ACTION_CLIENT_SPEECH_SUCCESS_NEW", GsonUtils.toJson(errorMap));
            ELog.f(TAG, "sendFinalMessage --> " + "msg: " + recognizedText );

        }
    }

    /**
     * Initialises the engine with the application context; the singleton keeps this to a single
     * call.
     */
    private SpeechManager() {
        VoiceSpeechManager.getInstance().init(ContextHolder.getContext());
    }


    public static SpeechManager getInstance() {
        if (instance == null) {
            synchronized (SpeechManager.class) {
                if (instance == null) {
                    instance = new SpeechManager();
                }
            }
        }
        return instance;
    }

    /**
     * With no current activity there is nothing to ask for permission on, so a permission error is
     * reported at once. Otherwise the rest runs in the permission callback.
     */
    public void startSpeech() {
        ELog.f(TAG, "startSpeech");
        Activity currentActivity = CurrentActivity.getCurrent();
        if (currentActivity == null) {
            ELog.f(TAG, "startSpeech currentActivity == null");
            reportError(SpeechErrorCode.NO_RECORD_PERMISSION);
            return;
        } else {
            ELog.f(TAG, "startSpeech currentActivity ！= null");

            NgPermissionUtils.Companion.checkAndRequestPermission(currentActivity, "Microphone", "YOUR_PRIVACY_TOKEN", (isSuccess, name, code) -> {
                if (isSuccess) {
                    // During a phone call or a voice-communication session the user gets a toast,
                    // and the same permission error code is reported.
                    if (isAudioIdle(currentActivity)) {
                        ELog.f(TAG, "startSpeech start");
                        startRecording();
                    } else {
                        ELog.f(TAG, "startSpeech 被占用");
                        ToastUtils.INSTANCE.showLongToast("手机音频正被其他应用使用中，可先文字输入");
                        reportError(SpeechErrorCode.NO_RECORD_PERMISSION);
                    }
                } else {
                    ELog.f(TAG, "startSpeech NO_RECORD_PERMISSION");
                    reportError(SpeechErrorCode.NO_RECORD_PERMISSION);
                }
            });
        }


    }

    /**
     * Goes through sendEvent, so it is also dropped while cancelled is set.
     */
    private void reportError(SpeechErrorCode error) {
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("code", error.getCode());
        errorMap.put("msg", error.getMessage());
        SpeechListener.sendEvent("ACTION_CLIENT_SPEECH_ERROR_NEW", GsonUtils.toJson(errorMap));
    }

    /**
     * The punctuation flag is true only when a config exists and enables it. reset() comes after
     * the engine starts, so polling begins with cleared text and volume.
     */
    private void startRecording() {
        cancelled.set(false);
        SpeechListener listener = new SpeechListener();

        SmartSupportConfig config = SmartSupportConfigHolder.Companion.getConfig();
        VoiceSpeechManager.getInstance().startAiSpeech(listener, config!=null && config.getAsrConfigPunctuation());
        reset();
    }

    /**
     * Stops the engine and the ticks; any result the engine still delivers arrives through the
     * listener.
     */
    public void stopSpeech() {
        ELog.f(TAG, "stopSpeech");
        VoiceSpeechManager.getInstance().stopSpeech();
        stopVolumePolling();
    }


    /**
     * Starts at once and then repeats every 100 ms (0, 100, 200 ms...). The scheduler must not be
     * shut down yet, which is why only reset() calls this.
     */
    public synchronized void startVolumePolling() {
        scheduler.scheduleAtFixedRate(volumePoller, 0, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * Already running ticks may finish, but no new ones start, and this executor cannot be reused.
     */
    public synchronized void stopVolumePolling() {
        scheduler.shutdown();

    }

    /**
     * The order matters: shut down the old executor, clear the shared state, create a new
     * executor, then schedule. The nested synchronized calls re-enter the same monitor.
     */
    public synchronized void reset() {
        stopVolumePolling();
        SpeechListener.volume = 0;
        SpeechListener.recognizedText = "";
        scheduler = Executors.newScheduledThreadPool(1);
        startVolumePolling();
    }


    public boolean isAudioIdle(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int mode = audioManager.getMode();
        // 排除 MODE_IN_CALL 和 MODE_IN_COMMUNICATION
        return !(mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION);
    }
}
