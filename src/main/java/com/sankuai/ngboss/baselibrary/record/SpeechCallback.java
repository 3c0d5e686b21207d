package com.sankuai.ngboss.baselibrary.record;

import com.meituan.ai.speech.base.net.data.RecogResult;
import com.meituan.ai.speech.base.sdk.AsrCallback;
import com.sankuai.ngboss.baselibrary.log.ELog;

/**
 * What VoiceSpeechManager hands to the recorder: each step of one recording. This one only logs
 * them; pages override the steps they act on.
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
    }

    @Override
    public void failed(String audioId, int failRecogCode, String message) {
        ELog.info(TAG, "failed audioId: " + audioId + " code: " + failRecogCode + " message: " + message);
    }

    @Override
    public void tempResult(String audioId, RecogResult result) {
    }
}
