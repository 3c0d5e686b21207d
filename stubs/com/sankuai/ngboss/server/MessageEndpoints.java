/* Stand-in for the app's server: the merchant message endpoints (MessageApi) over ServerState. */
package com.sankuai.ngboss.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class MessageEndpoints {

    private MessageEndpoints() {
    }

    static void install(StandInServer server) {
        ServerState state = server.state;
        server.on("POST", "/api/v2/messages/get-num", request -> {
            JsonObject body = request.bodyObject();
            int status = body.has("status") ? body.get("status").getAsInt() : 0;
            Set<Integer> types = new HashSet<>();
            if (body.has("typeList") && body.get("typeList").isJsonArray()) {
                for (JsonElement type : body.getAsJsonArray("typeList")) {
                    types.add(type.getAsInt());
                }
            }
            int total = 0;
            for (ServerState.Message message : state.messages) {
                if (message.status == status && (types.isEmpty() || types.contains(message.type))) {
                    total++;
                }
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("total", total);
            count.put("badgeNum", total);
            return count;
        });
    }
}
