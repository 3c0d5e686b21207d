/*
 * Stand-in for the maker's speech SDK's recorder, which records from the microphone and streams
 * it to the recognition service. Neither the microphone nor the service is rebuilt: each
 * recording ends at once, on the main thread, with a failure that says so.
 */
package com.meituan.ai.speech.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meituan.ai.speech.base.sdk.AsrCallback;
import com.meituan.ai.speech.base.sdk.AsrConfig;
import com.meituan.ai.speech.sdk.record.RecordConfig;

public class AudioRecordHelper {

    /** The failure code of a recording that could not start. */
    public static final int NO_RECORDER = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void start(Context context, String appKey, final String audioId, AsrConfig asrConfig,
            RecordConfig recordConfig, final AsrCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.failed(audioId, NO_RECORDER, "no microphone or speech service in this build");
            }
        });
    }

    public void stop() {
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
