/*
 * Stand-in for the maker's speech SDK's recorder, which records from the microphone and streams
 * it to the recognition service. Neither the microphone nor the service is rebuilt: what is said is
 * set by a test in the speaker's place (speak), and is recognized when the recording stops; with
 * nothing said, a recording ends at once, on the main thread, with a failure that says so.
 */
package com.meituan.ai.speech.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meituan.ai.speech.base.net.data.RecogResult;
import com.meituan.ai.speech.base.sdk.AsrCallback;
import com.meituan.ai.speech.base.sdk.AsrConfig;
import com.meituan.ai.speech.sdk.record.RecordConfig;

public class AudioRecordHelper {

    /** The failure code of a recording that could not start. */
    public static final int NO_RECORDER = -1;

    private static String spoken;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AsrCallback recording;
    private String recordingId;

    /** What the speaker says into the next recording. */
    public static void speak(String text) {
        spoken = text;
    }

    public void start(Context context, String appKey, final String audioId, AsrConfig asrConfig,
            RecordConfig recordConfig, final AsrCallback callback) {
        if (spoken != null) {
            recording = callback;
            recordingId = audioId;
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.failed(audioId, NO_RECORDER, "no microphone or speech service in this build");
            }
        });
    }

    public void stop() {
        if (recording != null) {
            final AsrCallback callback = recording;
            final String audioId = recordingId;
            final RecogResult result = new RecogResult(spoken);
            recording = null;
            spoken = null;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.success(audioId, result);
                }
            });
        }
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
