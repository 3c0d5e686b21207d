/*
 * Reads the voice configuration from app assets. The constructor loads voice_mapping.json, parses
 * it into the static ConfigEntity.mConfigEntity, and the getters read from that entity. Because
 * the parsed entity is static, constructing another instance replaces the mapping seen by every
 * instance. Media URIs are built from the asset directory in that entity and a file name.
 */
package com.sankuai.ng.tts.config;

import android.content.Context;
import android.net.Uri;

import com.sankuai.ng.tts.util.JsonHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * 默认播放配置实现
 */
public class DefaultVoiceConfig implements IVoiceConfig  {
    /**
     * assets 下文件存放路径
     */
    private static final String VOICE_URI = "asset:///%s/%s";

    public DefaultVoiceConfig(Context context) {
        ConfigEntity.mConfigEntity = JsonHelper.fromJson(assetsToString(context, "voice_mapping.json"), ConfigEntity.class);
    }

    @Override
    public Uri getMediaUri(String fileName) {
        return Uri.parse(String.format(VOICE_URI, getAssetsDirectory(), fileName));
    }

    @Override
    public HashMap<String, String> getWordVoiceMapping() {
        return ConfigEntity.mConfigEntity.getWordVoiceMapping();
    }

    public String getAssetsDirectory() {
        return ConfigEntity.mConfigEntity.getAssetsDirectory();
    }

    /**
     * Reads the asset as UTF-8 and joins its lines without line separators. If an IOException
     * occurs, it is only printed, and the method returns whatever text was read before the error.
     */
    public static String assetsToString(Context context, String fileName) {
        StringBuilder buf = new StringBuilder();

        BufferedReader bufReader = null;

        try {
            bufReader =
                    new BufferedReader(new InputStreamReader(context.getAssets().open(fileName),
                            "UTF-8"));

            String line = null;
            while ((line = bufReader.readLine()) != null)
                buf.append(line);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buf.toString();
    }

    @Override
    public String getVoiceKey() {
        return "DefaultVoiceConfig";
    }
}
