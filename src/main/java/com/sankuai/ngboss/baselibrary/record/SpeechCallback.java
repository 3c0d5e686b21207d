package com.sankuai.ngboss.baselibrary.record;

import com.meituan.ai.speech.base.net.data.RecogResult;
import com.meituan.ai.speech.base.sdk.AsrCallback;
import com.sankuai.ngboss.baselibrary.log.ELog;

import org.greenrobot.eventbus.EventBus;

/**
 * What VoiceSpeechManager hands to the recorder: each step of one recording. It logs them and
 * posts the recognized text (state 5) or the failure (state 4) as a RecordStateEvent.
 */
public class SpeechCallback implements AsrCallback {

    private static final String TAG = "SpeechCallback";

    @Override
    public void onOvertimeClose(String identify) {
    }

    @Override
    public void onVoiceDBSize(double volume) {
    }

    @Override
    public void success(String audioId, RecogResult result) {
        ELog.info(TAG, "success audioId: " + audioId);
        post(5, result == null ? null : result.getText());
    }

    @Override
    public void failed(String audioId, int failRecogCode, String message) {
        ELog.info(TAG, "failed audioId: " + audioId + " code: " + failRecogCode + " message: " + message);
        post(4, message);
    }

    private static void post(int state, String text) {
        RecordStateEvent event = new RecordStateEvent(state);
        event.text = text;
        EventBus.getDefault().post(event);
    }

    @Override
    public void tempResult(String audioId, RecogResult result) {
    }
}
