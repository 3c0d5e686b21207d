package com.sankuai.ng.tts.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON to objects for the voice configs; text that is empty or not JSON gives null.
 */
public final class JsonHelper {
    private static final Gson GSON = new Gson();

    private JsonHelper() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
