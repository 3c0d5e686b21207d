package com.sankuai.ngboss.knb;

import org.json.JSONObject;

import com.sankuai.ngboss.knb.JsHandler.BroadcastMessage;
import com.sankuai.ngboss.knb.JsHandler.KnbBroadcastUtils;

/**
 * Hands a native page's result to the H5/RN page that opened it, as the broadcast those pages
 * listen for (see KnbBroadcastUtils).
 */
public final class KnbActionDispatcher {

    private KnbActionDispatcher() {
    }

    public static void dispatch(BroadcastMessage message) {
        // A JSONObject goes out as its own JSON text, not as a Gson dump of its fields.
        if (message != null && message.getData() instanceof JSONObject) {
            message.setData(message.getData().toString());
        }
        KnbBroadcastUtils.send(message);
    }
}
