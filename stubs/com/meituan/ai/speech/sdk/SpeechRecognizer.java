/*
 * Stand-in for the maker's speech SDK's recognizer, which signs the app in to the recognition
 * service and holds its voice-activity processors. The service can't be had: registering and
 * signing do nothing here, and the processors are kept but never fed.
 */
package com.meituan.ai.speech.sdk;

import android.content.Context;

import com.meituan.ai.speech.base.log.SPLogLevel;
import com.meituan.ai.speech.base.processor.IVadProcessor;

import java.util.ArrayList;
import java.util.List;

public class SpeechRecognizer {

    /** The recognizer built last. */
    public static SpeechRecognizer instance;

    private final List<IVadProcessor> vadProcessors = new ArrayList<>();

    private SpeechRecognizer() {
    }

    public void appendAuthParams(String appKey, String appSecret) {
    }

    public void register(Context context, String uuid, String appKey) {
    }

    public void addVADProcessor(IVadProcessor processor) {
        vadProcessors.add(processor);
    }

    public static class Builder {

        public Builder setUUID(String uuid) {
            return this;
        }

        public Builder setCatAppId(int catAppId) {
            return this;
        }

        public Builder setLog(SPLogLevel level) {
            return this;
        }

        public SpeechRecognizer build(Context context) {
            instance = new SpeechRecognizer();
            return instance;
        }
    }
}
