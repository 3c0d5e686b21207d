package com.sankuai.ng.tts.config;

import android.net.Uri;

import java.util.HashMap;

/**
 * 用户定义播放配置的接口
 */
public interface IVoiceConfig {

    /**
     * 用于播放的uri
     */
    Uri getMediaUri(String fileName);


    /**
     * 单词音源配置表
     */
    HashMap<String, String> getWordVoiceMapping();

    /**
     * 一个唯一值
     */
    String getVoiceKey();

}
