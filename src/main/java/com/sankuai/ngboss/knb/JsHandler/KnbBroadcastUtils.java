package com.sankuai.ngboss.knb.JsHandler;

import android.content.Intent;

import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;

/**
 * Sends a message to the H5 pages the way they send theirs to the app: a broadcast named by the
 * action, with the data as JSON under "data".
 */
public class KnbBroadcastUtils {

    public static void send(BroadcastMessage message) {
        if (message == null || message.getAction() == null) {
            return;
        }
        Intent intent = new Intent(message.getAction());
        Object data = message.getData();
        intent.putExtra("data", data instanceof String || data instanceof org.json.JSONArray || data instanceof org.json.JSONObject
                ? String.valueOf(data) : JsonUtils.toJson(data));
        intent.setPackage(ApplicationHolder.getApplication().getPackageName());
        ApplicationHolder.getApplication().sendBroadcast(intent);
    }
}
