/*
 * Stand-in for the app's server: the store's business switches and configuration items
 * (SettingApi's business-status, per-business switch, pre-check and save endpoints), the boxes that
 * fail the lunch-box check, the ordering switch and the second screen, over an in-memory state per
 * server that state.reset() clears.
 */
package com.sankuai.ngboss.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class StoreSettingEndpoints {

    /** One switch of the store: its business code, whether it is on, and its mode and value. */
    public static final class Switch {
        public int businessCode;
        public boolean status;
        public Integer type;
        public String value;
    }

    public static final class State {
        /** The store's switches by business code. */
        public final Map<Integer, Switch> switches = new LinkedHashMap<>();
        /** The configuration items' keys, by the business code each is shown under. */
        public final Map<String, Integer> itemCodes = new LinkedHashMap<>();
        /** Boxes that fail the lunch-box charge check: poiName, boxName. */
        public final List<Map<String, String>> failedBoxes = new ArrayList<>();
        /** The second screen: bannerUrls, orderPayQrSwitch, orderContentSwitch, intervalOption. */
        public JsonObject secondScreen = new JsonObject();

        State() {
            reset();
        }

        public synchronized void reset() {
            switches.clear();
            itemCodes.clear();
            failedBoxes.clear();
            secondScreen = new JsonObject();
            secondScreen.add("bannerUrls", new com.google.gson.JsonArray());
            secondScreen.addProperty("orderPayQrSwitch", false);
            secondScreen.addProperty("orderContentSwitch", true);
            secondScreen.addProperty("intervalOption", 5);
            String[] items = {"secondary_category", "use_method", "use_weight", "use_side", "side_sale",
                "box_brand_category", "statistics_flow", "specification_picture", "validity_setting",
                "validity_mode", "use_order_tag", "use_deduct", "use_service_fee", "cash_box", "business_modes"};
            for (int i = 0; i < items.length; i++) {
                itemCodes.put(items[i], 101 + i);
            }
            int[] business = {1, 2, 3, 4, 9, 10, 13, 14, 15, 16, 19, 20, 24, 25, 26};
            for (int code : business) {
                set(code, false);
            }
            for (int code : itemCodes.values()) {
                set(code, false);
            }
            switches.get(110).value = "1";
        }

        public synchronized Switch set(int code, boolean status) {
            Switch sw = switches.computeIfAbsent(code, c -> new Switch());
            sw.businessCode = code;
            sw.status = status;
            return sw;
        }
    }

    private static final Map<StandInServer, State> STATES = new WeakHashMap<>();

    private StoreSettingEndpoints() {
    }

    public static synchronized State state(StandInServer server) {
        return STATES.computeIfAbsent(server, s -> new State());
    }

    private static int intOf(JsonObject body, String key) throws StandInServer.ApiError {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull()) {
            throw new StandInServer.ApiError(400, "缺少参数: " + key);
        }
        return value.getAsInt();
    }

    /** A switch turned on (status 1) or off (status 2) by the request's status field. */
    private static Map<String, Object> toggle(State state, int code, JsonObject body) throws StandInServer.ApiError {
        int status = intOf(body, "status");
        if (status != 1 && status != 2) {
            throw new StandInServer.ApiError(400, "开关状态不正确: " + status);
        }
        state.set(code, status == 1);
        return Collections.singletonMap("result", true);
    }

    /** The store's configuration items named in a request's configList (or configInfo). */
    private static List<JsonObject> items(JsonElement configs) {
        List<JsonObject> items = new ArrayList<>();
        if (configs == null || configs.isJsonNull()) {
            return items;
        }
        List<JsonElement> infos = new ArrayList<>();
        if (configs.isJsonArray()) {
            configs.getAsJsonArray().forEach(infos::add);
        } else {
            infos.add(configs);
        }
        for (JsonElement info : infos) {
            JsonElement list = info.getAsJsonObject().get("configItemInfoList");
            if (list != null && list.isJsonArray()) {
                list.getAsJsonArray().forEach(item -> items.add(item.getAsJsonObject()));
            }
        }
        return items;
    }

    static void install(StandInServer server) {
        State state = state(server);
        server.state.onReset(state::reset);
        server.on("GET", "/api/v1/admin/app/business-status", request -> {
            synchronized (state) {
                List<Object> rows = new ArrayList<>();
                for (Switch sw : state.switches.values()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("businessCode", sw.businessCode);
                    row.put("status", sw.status);
                    row.put("type", sw.type);
                    row.put("value", sw.value);
                    rows.add(row);
                }
                return Collections.singletonMap("businessStatusTOs", rows);
            }
        });
        server.on("GET", "/api/v1/diancan/merchant/bizconf/odswitch/wrap", request ->
                Collections.singletonMap("funcSwitchOn", state.switches.get(1).status));
        server.on("POST", "/api/v1/diancan/merchant/bizconf/changeodswitch/wrap", request -> {
            state.set(1, request.bodyObject().get("switchOn").getAsBoolean());
            return Collections.singletonMap("result", true);
        });
        server.on("POST", "/api/v1/diancan/merchant/preod/changepreodswitch/wrap", request -> {
            state.set(13, request.bodyObject().get("switchOn").getAsBoolean());
            return Collections.singletonMap("result", true);
        });
        server.on("POST", "/api/v1/diancan/merchant/takeaway/changetakeawayswitch/wrap", request -> {
            state.set(16, request.bodyObject().get("switchOn").getAsBoolean());
            return Collections.singletonMap("result", true);
        });
        server.on("POST", "/api/v1/goods/poi/business-switch/edit", request -> toggle(state, 10, request.bodyObject()));
        server.on("POST", "/api/v1/goods/chain/business-switch/edit", request -> toggle(state, 10, request.bodyObject()));
        server.on("POST", "/api/v1/deposits/configs/update-biz-status", request -> toggle(state, 9, request.bodyObject()));
        server.on("POST", "/api/v1/billing-configs/tax-rate-switch", request -> toggle(state, 15, request.bodyObject()));
        server.on("POST", "/api/v1/hang-bills/switch/update", request -> toggle(state, 2, request.bodyObject()));
        server.on("POST", "/api/v1/queues/thirdparty/shop/status/update", request -> toggle(state, 14, request.bodyObject()));
        server.on("POST", "/api/v1/configs/stash/update", request -> toggle(state, 24, request.bodyObject()));
        // Page 1 is the hall's reservations (code 19), page 2 the private rooms' (code 20).
        server.on("POST", "/api/v1/reservations/switch-config/update", request -> {
            int pageId = intOf(request.bodyObject(), "pageId");
            if (pageId != 1 && pageId != 2) {
                throw new StandInServer.ApiError(400, "预订页面不存在: " + pageId);
            }
            return toggle(state, pageId == 1 ? 19 : 20, request.bodyObject());
        });
        // Adjustment orders (25) and their automatic numbers (26).
        server.on("POST", "/api/v1/configs/modify_order/update", request -> {
            JsonObject body = request.bodyObject();
            toggle(state, 25, body);
            state.set(26, intOf(body, "adjustOrderNoStatus") == 1);
            return Collections.singletonMap("result", true);
        });
        // A change is refused when it turns the lunch-box brand check on while boxes fail it.
        server.on("POST", "/api/v1/configs/produce/preCheckConfigInfoV2", request -> {
            JsonObject info = request.bodyObject().getAsJsonObject("configInfo");
            List<Object> results = new ArrayList<>();
            synchronized (state) {
                for (JsonObject item : items(info)) {
                    String itemKey = item.get("itemKey").getAsString();
                    boolean refused = "box_brand_category".equals(itemKey) && "1".equals(item.get("value").getAsString())
                            && !state.failedBoxes.isEmpty();
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("itemKey", itemKey);
                    result.put("checkPass", !refused);
                    result.put("checkResultMessage", refused ? state.failedBoxes.size() + "个餐盒不符合要求，暂不可开启" : null);
                    results.add(result);
                }
            }
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("configKey", info == null || !info.has("configKey") ? null : info.get("configKey").getAsString());
            response.put("checkConfigItemResults", results);
            return response;
        });
        // Items are "1" on and "2" off, except the validity mode, whose value is the mode.
        server.on("POST", "/api/v1/configs/produce/saveConfigInfoList", request -> {
            List<JsonObject> items = items(request.bodyObject().get("configList"));
            synchronized (state) {
                for (JsonObject item : items) {
                    if (!state.itemCodes.containsKey(item.get("itemKey").getAsString())) {
                        throw new StandInServer.ApiError(400, "配置项不存在: " + item.get("itemKey").getAsString());
                    }
                }
                for (JsonObject item : items) {
                    int code = state.itemCodes.get(item.get("itemKey").getAsString());
                    String value = item.get("value").getAsString();
                    if (code == 110) {
                        state.switches.get(110).value = value;
                    } else {
                        state.set(code, "1".equals(value));
                    }
                }
            }
            return true;
        });
        server.on("POST", "/api/v1/configs/produce/get-check-failed-info-list", request -> {
            synchronized (state) {
                return new ArrayList<>(state.failedBoxes);
            }
        });
        server.on("GET", "/api/v1/configs/poi/secondaryscreen", request -> {
            synchronized (state) {
                return state.secondScreen.deepCopy();
            }
        });
        server.on("POST", "/api/v1/configs/poi/secondaryscreen/update", request -> {
            JsonObject body = request.bodyObject();
            if (body.has("intervalOption") && !body.get("intervalOption").isJsonNull() && body.get("intervalOption").getAsInt() <= 0) {
                throw new StandInServer.ApiError(400, "轮播间隔不正确");
            }
            synchronized (state) {
                for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                    state.secondScreen.add(field.getKey(), field.getValue());
                }
            }
            return Collections.singletonMap("result", true);
        });
    }
}
