/* Stand-in for the app's server: the store setting endpoints (SettingApi) over ServerState. */
package com.sankuai.ngboss.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;

final class SettingEndpoints {

    private SettingEndpoints() {
    }

    static void install(StandInServer server) {
        ServerState state = server.state;
        server.on("GET", "/api/v1/configs/poi/comments", request -> new ArrayList<>(state.comments.values()));
        server.on("POST", "/api/v1/configs/poi/comments/update", request -> {
            JsonObject comment = request.bodyObject().getAsJsonObject("operationComment");
            if (comment == null || !comment.has("type") || comment.get("type").isJsonNull()) {
                throw new StandInServer.ApiError(400, "备注类型不能为空");
            }
            ServerState.CommentType sent = StandInServer.GSON.fromJson(comment, ServerState.CommentType.class);
            ServerState.CommentType stored = state.comments.get(sent.type);
            if (stored == null) {
                throw new StandInServer.ApiError(400, "备注类型不存在: " + sent.type);
            }
            stored.comments = sent.comments == null ? new ArrayList<>() : new ArrayList<>(sent.comments);
            return Collections.singletonMap("result", true);
        });
    }
}
