/*
 * Wraps VoiceSpeechManager as a lazily created singleton that runs speech recognition and
 * republishes each outcome as a PublishCenter event. startSpeech asks the current activity for
 * microphone permission and, once granted, startListening clears the cancel flag and starts
 * recognition with a fresh SpeechListener. cancelSpeech sets that flag before stopping, so
 * sendEvent drops any result that arrives afterwards, while stopSpeech stops without suppressing
 * results. Success and failure are each turned into a JSON message with code and msg fields and
 * published under the matching action name.
 */
package com.sankuai.ngboss.app.mrn;

import android.app.Activity;

import com.meituan.ai.speech.base.net.data.RecogResult;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.ng.common.utils.CurrentActivity;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.record.SpeechCallback;
import com.sankuai.ngboss.baselibrary.record.VoiceSpeechManager;
import com.sankuai.ngboss.baselibrary.utils.NgPermissionUtils;
import com.sankuai.titans.protocol.utils.PublishCenter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class MEPSpeechManager {

    /**
     * Volatile, so the double-checked locking in getInstance never exposes a partly built
     * instance.
     */
    private volatile static MEPSpeechManager INSTANCE;
    /**
     * Shared between the control methods and every listener, which reads it through getInstance in
     * sendEvent.
     */
    private AtomicBoolean cancelled = new AtomicBoolean(false);

    private MEPSpeechManager() {
        // Runs once, on first getInstance, and initializes recognition with the application
        // context.
        VoiceSpeechManager.getInstance().init(ContextHolder.getContext());
    }

    public static MEPSpeechManager getInstance() {
        if (INSTANCE == null) {
            synchronized (MEPSpeechManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MEPSpeechManager();
                }
            }
        }
        return INSTANCE;
    }

    public void startSpeech() {
        ELog.f("MEPSpeechManager", "startSpeech");
        final Activity activity = CurrentActivity.getCurrent();
        if (activity != null) {
            ELog.f("MEPSpeechManager", "startSpeech currentActivity ！= null");
            // A denied permission does nothing further, so no event is published in that case.
            NgPermissionUtils.Companion.checkAndRequestPermission(
                    activity,
                    "Microphone",
                    "YOUR_MICROPHONE_PRIVACY_TOKEN",
                    this::onMicrophonePermissionResult
            );
        } else {
            ELog.f("MEPSpeechManager", "startSpeech currentActivity == null");
            // With no activity to ask for permission, listening starts directly.
            startListening();
        }
    }

    private void onMicrophonePermissionResult(boolean granted, String tag, int requestStatus) {
        if (granted) {
            startListening();
        }
    }

    private void startListening() {
        // Cleared before starting, so an earlier cancel does not suppress this session's results.
        cancelled.set(false);
        SpeechListener speechListener = new SpeechListener();
        VoiceSpeechManager.getInstance().startNormalSpeech(speechListener);
    }

    public void stopSpeech() {
        ELog.f("MEPSpeechManager", "stopSpeech");
        VoiceSpeechManager.getInstance().stopSpeech();
    }

    public void destroySpeech() {
        ELog.f("MEPSpeechManager", "destroySpeech");
        // Also clears the flag, so results after a destroy are not marked as cancelled.
        cancelled.set(false);
        VoiceSpeechManager.getInstance().release();
    }

    public void cancelSpeech() {
        ELog.f("MEPSpeechManager", "cancelSpeech");
        // The flag is set before stopping, so a result that arrives during or after the stop is
        // dropped.
        cancelled.set(true);
        VoiceSpeechManager.getInstance().stopSpeech();
    }

    /**
     * Static, so it holds no reference to the manager and reaches the cancel flag through
     * getInstance.
     */
    private static class SpeechListener extends SpeechCallback {

        @Override
        public void onOvertimeClose(String identify) {
            ELog.f("MEPSpeechManager", "SpeechListener onOvertimeClose-->");
        }

        @Override
        public void onVoiceDBSize(double volume) {
            ELog.f("MEPSpeechManager", "SpeechListener onVoiceDBSize --> volume " + volume);
        }

        /**
         * 识别结果回调
         *
         * @param audioId 录音的id
         * @param result  语音识别后返回的文字
         */
        @Override
        public void success(String audioId, RecogResult result) {
            Map<String, Object> data = new HashMap<>();
            // An empty recognition is published as an error with code -1, and msg is null or the
            // empty text.
            if (result == null || StringUtils.isEmpty(result.getText())) {
                ELog.f("MEPSpeechManager", "SpeechListener success recogResult is empty audioId -->" + audioId);
                data.put("code", -1);
                data.put("msg", result == null ? null : result.getText());
                sendEvent("ACTION_CLIENT_SPEECH_ERROR", GsonUtils.toJson(data));
                return;
            }
            ELog.f("MEPSpeechManager", "SpeechListener success--> audioId: " + audioId + " recogResult: " + result.getText());
            data.put("code", 200);
            data.put("msg", result.getText());
            sendEvent("ACTION_CLIENT_SPEECH_SUCCESS", GsonUtils.toJson(data));
        }

        /**
         * 识别失败
         *
         * @param audioId      录音的id
         * @param failRecogCode 失败的错误码
         * @param message      对应的提示信息
         */
        @Override
        public void failed(String audioId, int failRecogCode, String message) {
            ELog.f("MEPSpeechManager", "SpeechListener failed--> audioId: " + audioId + " code: " + failRecogCode + " message: " + message);
            Map<String, Object> data = new HashMap<>();
            data.put("code", failRecogCode);
            data.put("msg", message);
            sendEvent("ACTION_CLIENT_SPEECH_ERROR", GsonUtils.toJson(data));
        }

        @Override
        public void tempResult(String audioId, RecogResult recogResult) {
        }

        /**
         * 发布事件 {status: action, action: xxx, data: xxx}，data 为 {code, msg} 的 JSON 字符串
         * ACTION_CLIENT_SPEECH_SUCCESS 识别成功，code 为 200
         * ACTION_CLIENT_SPEECH_ERROR 识别失败
         * 已取消时不发布
         */
        private void sendEvent(String action, String dataString) {
            // A cancelled session publishes nothing, whether the outcome was success or error.
            MEPSpeechManager instance = MEPSpeechManager.getInstance();
            if (instance.cancelled.get()) {
                ELog.f("MEPSpeechManager", "SpeechListener sendEvent--> isCancel: ");
                return;
            }
            try {
                JSONObject json = new JSONObject();
                json.put("status", "action");
                json.put("action", action);
                // data is stored as a JSON string rather than a nested object, so receivers must
                // parse it again.
                json.put("data", dataString);
                ELog.f("MEPSpeechManager", "SpeechListener sendEvent--> action: " + action + " json: " + json);
                // The action name is both the publish key and the "action" field; failures
                // building or publishing the event are only logged.
                PublishCenter.getInstance().publish(action, json);
            } catch (Exception e) {
                ELog.f("MEPSpeechManager", "SpeechListener sendEvent error -->", e);
            }
        }
    }
}
