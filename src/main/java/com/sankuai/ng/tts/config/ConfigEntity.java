package com.sankuai.ng.tts.config;

import java.util.HashMap;

/**
 * The default voice config as voice_mapping.json in the assets gives it: the assets folder of the
 * voice files and each word's file there.
 */
public class ConfigEntity {
    /**
     * The config the last DefaultVoiceConfig read.
     */
    public static ConfigEntity mConfigEntity;

    private String assetsDirectory;
    private HashMap<String, String> wordVoiceMapping;

    public String getAssetsDirectory() {
        return assetsDirectory;
    }

    public HashMap<String, String> getWordVoiceMapping() {
        return wordVoiceMapping;
    }
}
