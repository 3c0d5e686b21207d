/*
 * Holds a process-wide registry of voice configurations keyed by string, so code that only has a
 * voice's config key can look up the full IVoiceConfig. Registration and lookup go straight to a
 * HashMap, and putting an existing key replaces the older config.
 */
package com.sankuai.ng.tts;

import com.sankuai.ng.tts.config.IVoiceConfig;

import java.util.HashMap;
import java.util.Map;

public class VoiceConfigManager {

    private static volatile VoiceConfigManager mInstance;

    private Map<String, IVoiceConfig> voiceConfigMap = new HashMap<>();

    private VoiceConfigManager() {
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the lock means only one instance is ever created.
     */
    public static VoiceConfigManager getInstance() {
        if (mInstance == null) {
            synchronized (VoiceConfigManager.class) {
                if (mInstance == null) {
                    mInstance = new VoiceConfigManager();
                }
            }
        }
        return mInstance;
    }

    public void addVoiceConfig(String voiceConfigKey, IVoiceConfig voiceConfig) {
        voiceConfigMap.put(voiceConfigKey, voiceConfig);
    }

    /**
     * Returns null when nothing has been registered under the key.
     */
    public IVoiceConfig getVoiceConfig(String voiceConfigKey) {
        return voiceConfigMap.get(voiceConfigKey);
    }
}
