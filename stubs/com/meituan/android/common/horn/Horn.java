/*
 * Stand-in for the remote-config SDK (Horn), whose service can't be had: a config type's JSON is
 * kept by the app server's stand-in (GET /horn/config?type=...); register() asks for it once on a
 * background thread and hands the answer (null when the server holds none) to the callback on the
 * main thread; when the server can't be reached the callback isn't called.
 */
package com.meituan.android.common.horn;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Horn {

    public interface Callback {
        void onChanged(String config);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static String host;

    private Horn() {
    }

    public static void init(String configHost) {
        host = configHost;
    }

    public static void register(String type, Callback callback) {
        HttpUrl url = HttpUrl.parse(host + "/horn/config").newBuilder().addQueryParameter("type", type).build();
        new Thread(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                JsonElement data = JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
                String config = data == null || data.isJsonNull() ? null : data.getAsString();
                new Handler(Looper.getMainLooper()).post(() -> callback.onChanged(config));
            } catch (Exception e) {
                // No answer: the config kept from before stays.
            }
        }, "horn-" + type).start();
    }
}
