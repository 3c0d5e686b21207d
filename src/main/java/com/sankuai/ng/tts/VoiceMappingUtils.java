/*
 * Turns a JSON voice-library description into a lookup table from upper-cased voice names to file
 * names. The main, prefix and suffix lists are read in that order with the same per-entry rule.
 * Any parsing error is logged and whatever was collected up to that point is returned.
 */
package com.sankuai.ng.tts;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.ng.common.log.LogHelper;

import java.util.HashMap;

public class VoiceMappingUtils {

    private static final String FILE_SPLIT = ".";
    private static final String VOICE_NAME = "voiceName";
    private static final String FILE_FORMAT = "fileFormat";
    private static final String FILE_NAME = "fileName";


    /**
     * The voiceLib string must be a JSON object holding the arrays callOrderVoiceList,
     * prefixVoiceList and suffixVoiceList, whose elements carry voiceName and fileFormat. The
     * result is never null: if parsing fails partway, entries from earlier elements stay in the
     * map.
     */
    public static HashMap<String, String> createMapping(String voiceLib) {
        HashMap<String, String> mapping = new HashMap<>();
        //将语音合成库解析为map
        try {
            // Malformed JSON, or a top level that is not an object, throws here and leads straight
            // to the catch, which returns an empty map.
            JsonObject jsonObject = new JsonParser().parse(voiceLib).getAsJsonObject();
            //主体
            JsonArray voiceArray = jsonObject.getAsJsonArray("callOrderVoiceList");
            for (int i = 0; i < voiceArray.size(); ++i) {

                JsonObject element = voiceArray.get(i).getAsJsonObject();
                String voiceName = element.get(VOICE_NAME).getAsString();
                String fileFormat = element.get(FILE_FORMAT).getAsString();
                // Keys are upper-cased but values keep the original case, for example voiceName
                // "welcome" and fileFormat "mp3" give WELCOME → welcome.mp3.
                mapping.put(voiceName.toUpperCase(), voiceName + FILE_SPLIT + fileFormat);
            }
            //前缀
            voiceArray = jsonObject.getAsJsonArray("prefixVoiceList");
            for (int i = 0; i < voiceArray.size(); ++i) {
                JsonObject element = voiceArray.get(i).getAsJsonObject();
                String voiceName = element.get(VOICE_NAME).getAsString();
                String fileFormat = element.get(FILE_FORMAT).getAsString();
                mapping.put(voiceName.toUpperCase(), voiceName + FILE_SPLIT + fileFormat);
            }
            //后缀
            voiceArray = jsonObject.getAsJsonArray("suffixVoiceList");
            for (int i = 0; i < voiceArray.size(); ++i) {
                JsonObject element = voiceArray.get(i).getAsJsonObject();
                String voiceName = element.get(VOICE_NAME).getAsString();
                String fileFormat = element.get(FILE_FORMAT).getAsString();
                mapping.put(voiceName.toUpperCase(), voiceName + FILE_SPLIT + fileFormat);
            }
        } catch (Exception e) {
            LogHelper.e("VoicePlayManager", "voice mapping failed.");
            e.printStackTrace();
        }
        return mapping;
    }
}
