/*
 * Singleton around the speech SDK for voice input. init registers the recognizer once with the app
 * key, secret and device UUID, and stores the application context. startSpeech builds the
 * recognition and recording configs for each call and starts recording through AudioRecordHelper
 * under a fresh random session id. stopSpeech stops only a running session, and release destroys
 * the helper and clears the registration, so the next init registers again and creates a new
 * helper. init must run before startSpeech, because startSpeech passes the stored context on.
 */
package com.sankuai.ngboss.baselibrary.record;

import android.content.Context;

import com.meituan.ai.speech.base.log.SPLogLevel;
import com.meituan.ai.speech.base.net.data.ServerVadInfo;
import com.meituan.ai.speech.base.processor.IVadProcessor;
import com.meituan.ai.speech.base.processor.config.IVadConfig;
import com.meituan.ai.speech.base.sdk.AsrConfig;
import com.meituan.ai.speech.sdk.AudioRecordHelper;
import com.meituan.ai.speech.sdk.SpeechRecognizer;
import com.meituan.ai.speech.sdk.record.RecordConfig;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;

import java.util.UUID;

/**
 * 语音输入初始化
 */
public class VoiceSpeechManager {

    /**
     * Guards init, so repeated init calls do not register again until release clears it.
     */
    private boolean registered = false;
    /**
     * Set once the VAD processor is added, so later starts do not add another.
     */
    private boolean vadProcessorAdded = false;
    /**
     * True until startSpeech runs; stopSpeech does nothing while it is true.
     */
    private boolean idle = true;
    private final String appKey = "YOUR_APP_KEY";
    private final String appSecret = "YOUR_APP_SECRET";
    private final String logTag = "VoiceSpeechManager";
    SpeechRecognizer speechRecognizer;
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile VoiceSpeechManager instance;
    private AudioRecordHelper audioRecordHelper = new AudioRecordHelper();
    private Context context;

    /**
     * 语音输入使用的场景
     */
    enum SpeechScene {
        SCENE_NORMAL,

        SCENE_AI
    }


    private VoiceSpeechManager() {
    }

    public static VoiceSpeechManager getInstance() {

        // The second null check inside the lock stops two threads that both passed the first check
        // from creating two instances.
        if (instance == null) {
            synchronized (VoiceSpeechManager.class) {
                if (instance == null) {
                    instance = new VoiceSpeechManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // The singleton keeps the application context; the builder and register below receive the
        // caller's context as passed.
        this.context = context.getApplicationContext();
        if (!registered) {
            speechRecognizer = new SpeechRecognizer.Builder()
                    .setUUID(RuntimeEnv.ins().getDeviceUuid())
                    .setCatAppId(605)
                    .setLog(SPLogLevel.DEBUG)
                    .build(context);
            speechRecognizer.appendAuthParams(appKey, appSecret);
            speechRecognizer.register(context, RuntimeEnv.ins().getDeviceUuid(), appKey);
            registered = true;
            // A new registration needs the VAD processor added again, once.
            vadProcessorAdded = false;
            // Replaces the helper that release destroyed.
            audioRecordHelper = new AudioRecordHelper();
        }
    }

    /**
     * Starts normal-scene recognition with a default callback.
     */
    public void startSpeechWithDefaults(){
        startNormalSpeech(new SpeechCallback());
    }

    public void startNormalSpeech(SpeechCallback callback) {
        startSpeech(0, callback, SpeechScene.SCENE_NORMAL, false);
    }

    /**
     * Both entry points use recognition scene 0; only the AI scene can request punctuation.
     */
    public void startAiSpeech(SpeechCallback callback, boolean needPunctuation) {
        startSpeech(0, callback, SpeechScene.SCENE_AI, needPunctuation);
    }

    /**
     * scene是语音输入的维度
     */
    public void startSpeech(int scene, SpeechCallback callback, SpeechScene speechScene, boolean needPunctuation) {
        if (audioRecordHelper == null) {
            return;
        }
        // Logs both the numeric scene and the usage scene before configuring.
        ELog.info(logTag, "startSpeech scene = " + scene + " ， speechScene = " + speechScene);

        AsrConfig asrConfig = new AsrConfig();
        asrConfig.setScene(scene);
        RecordConfig recordConfig = new RecordConfig();
        //只有使用场景是AI语音识别，同时需要标点时，才设置标点参数。
        if (speechScene == SpeechScene.SCENE_AI && needPunctuation) {
            asrConfig.setNeedPunctuation(1);
        }

        recordConfig.setPrivacySceneToken("YOUR_PRIVACY_SCENE_TOKEN");

        // This goes through the static SpeechRecognizer.instance, not the speechRecognizer field,
        // and adds the VAD processor once per registration.
        IVadProcessor vadProcessor = new IVadProcessor() {

            @Override
            public void onServerVadResult(String s, boolean b, int i, ServerVadInfo[] serverVadInfos) {

            }

            public IVadConfig getVadConfig(String uuid) {
                return null;
            }


            public void onStart(String dataVersion, String uuid) {

            }


            public short[] process(String uuid, short[] shortSamples, boolean downFlush) {

                return new short[0];
            }


            public void onEnd(String uuid) {

            }
        };
        // The processor object is built on every call but added only on the first start after each
        // init.
        if (!vadProcessorAdded) {
            SpeechRecognizer.instance.addVADProcessor(vadProcessor);
            vadProcessorAdded = true;
        }

        // Each session gets a new random UUID as its id and reports results to the given callback.
        audioRecordHelper.start(context, appKey, UUID.randomUUID().toString(), asrConfig, recordConfig, callback);
        // Marks a session as running so that stopSpeech acts.
        idle = false;
    }

    public void stopSpeech() {
        if (audioRecordHelper == null || idle) {
            return;
        }
        audioRecordHelper.stop();
        idle = true;
    }

    /**
     * After release, init must run again before the next start; it re-registers and supplies a
     * fresh helper.
     */
    public void release() {
        audioRecordHelper.destroy();
        registered = false;
    }
}
