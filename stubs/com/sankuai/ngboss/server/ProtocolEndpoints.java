/* Stand-in for the app's server: the login protocol endpoints (ProtocolApi) over ServerState. */
package com.sankuai.ngboss.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ProtocolEndpoints {

    private ProtocolEndpoints() {
    }

    static void install(StandInServer server) {
        ServerState state = server.state;
        server.on("GET", "/api/v1/tenants/protocolv2/query-templates-by-scene", request -> {
            int bizLine = Integer.parseInt(request.query.getOrDefault("bizLine", "600"));
            int sceneId = Integer.parseInt(request.query.getOrDefault("sceneId", "0"));
            List<ServerState.ProtocolTemplate> templates = new ArrayList<>();
            for (ServerState.ProtocolTemplate template : state.protocols) {
                if (template.bizLine == bizLine && template.sceneId == sceneId) {
                    templates.add(template);
                }
            }
            return templates;
        });
        server.on("POST", "/api/v1/tenants/protocolv2/sign-protocols-by-account", request -> {
            Set<Long> ids = new HashSet<>();
            JsonElement sent = request.bodyObject().get("protocolTemplateIds");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement id : sent.getAsJsonArray()) {
                    ids.add(id.getAsLong());
                }
            }
            if (ids.isEmpty()) {
                throw new StandInServer.ApiError(400, "协议不能为空");
            }
            for (long id : ids) {
                if (state.protocols.stream().noneMatch(template -> template.id == id)) {
                    throw new StandInServer.ApiError(400, "协议不存在: " + id);
                }
            }
            String token = request.headers.getOrDefault("token", "");
            state.signedProtocols.computeIfAbsent(token, key -> new HashSet<>()).addAll(ids);
            return true;
        });
    }
}
