/* Stand-in for the app's server: the main page's endpoints (main RmsApi, the store's business modes and settings, and the smart-support A/B treatments of BusinessApi, the remote-config service's configs) over ServerState. */
package com.sankuai.ngboss.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MainEndpoints {

    private MainEndpoints() {
    }

    static void install(StandInServer server) {
        ServerState state = server.state;
        server.on("GET", "/api/v1/permissions/menu/app/operations",
                request -> Collections.singletonMap("operations", new ArrayList<>(state.operations)));
        server.on("POST", "/api/v1/permissions/multi-auth-by-codes", request -> {
            Map<String, Boolean> results = new LinkedHashMap<>();
            JsonElement codes = request.bodyObject().get("codes");
            if (codes != null && codes.isJsonArray()) {
                for (JsonElement code : codes.getAsJsonArray()) {
                    results.put(code.getAsString(), state.permissions.contains(code.getAsInt()));
                }
            }
            return Collections.singletonMap("results", results);
        });
        server.on("GET", "/api/v1/admin/app-menu", request -> {
            int pageCode = Integer.parseInt(request.query.getOrDefault("pageCode", "0"));
            List<Map<String, Object>> categories = new ArrayList<>();
            state.menus.getOrDefault(pageCode, Collections.emptyMap()).forEach((name, items) -> {
                Map<String, Object> category = new LinkedHashMap<>();
                category.put("categoryName", name);
                category.put("subItemList", items);
                categories.add(category);
            });
            return Collections.singletonMap("adminAppMenuDataTO",
                    Collections.singletonMap("adminAppMenuCategoryTOs", categories));
        });
        server.on("GET", "/api/v1/permissions/menu/app/replacement", request -> {
            String poiId = request.query.get("poiId");
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("poiId2PosVersion", poiId != null && state.posVersions.containsKey(poiId)
                    ? Collections.singletonMap(poiId, state.posVersions.get(poiId)) : Collections.emptyMap());
            config.put("replacementConfig", poiId != null && state.replacements.containsKey(poiId)
                    ? new ArrayList<>(state.replacements.get(poiId)) : Collections.emptyList());
            return config;
        });
        server.on("GET", "/api/v1/admin/configs/poi/businesses",
                request -> Collections.singletonMap("businessModes", state.businessModes));
        server.on("GET", "/api/v1/configs/poi/businesses", request -> new LinkedHashMap<>(state.businessSettings));
        server.on("POST", "/api/v1/configs/poi/businesses/update", request -> {
            JsonElement settings = request.bodyObject().get("businessSettingReq");
            if (settings == null || !settings.isJsonObject()) {
                throw new StandInServer.ApiError(400, "设置不能为空");
            }
            settings.getAsJsonObject().entrySet().forEach(setting -> {
                if (setting.getValue().isJsonObject()) {
                    state.businessSettings.put(setting.getKey(), setting.getValue().getAsJsonObject());
                }
            });
            return Collections.singletonMap("result", true);
        });
        server.on("POST", "/api/v1/admin/time/range", request -> {
            Map<String, Object> range = new LinkedHashMap<>();
            range.put("code", Integer.parseInt(request.form.getOrDefault("code", "0")));
            range.put("startTime", state.dataSince);
            range.put("endTime", System.currentTimeMillis());
            return range;
        });
        server.on("GET", "/api/v2/messages/get-list", request -> {
            int status = Integer.parseInt(request.query.getOrDefault("status", "0"));
            int type = Integer.parseInt(request.query.getOrDefault("type", "0"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (ServerState.Message message : state.messages) {
                if (message.status == status && message.type == type) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("type", message.type);
                    item.put("status", message.status);
                    items.add(item);
                }
            }
            return Collections.singletonMap("items", items);
        });
        server.on("POST", "/api/v1/admin/control/report/list", request -> new ArrayList<>(state.reports));
        server.on("POST", "/api/v1/admin/abtest/calculate-treatments", request -> {
            Map<String, Map<String, String>> treatments = new LinkedHashMap<>();
            JsonElement keys = request.bodyObject().get("abTests");
            if (keys != null && keys.isJsonArray()) {
                for (JsonElement key : keys.getAsJsonArray()) {
                    treatments.put(key.getAsString(),
                            Collections.singletonMap("strategy", state.abStrategies.getOrDefault(key.getAsString(), "")));
                }
            }
            return treatments;
        });
        server.on("GET", "/horn/config", request -> state.remoteConfigs.get(request.query.get("type")));
    }
}
