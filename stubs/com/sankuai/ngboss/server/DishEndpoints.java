/* Stand-in for the app's server: the dish endpoints (DishApi, DishBatchApi, OtherPriceApi) over DishState. */
package com.sankuai.ngboss.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DishEndpoints {

    private DishEndpoints() {
    }

    /**
     * The store's dishes, sides and dish settings, kept in memory. Dishes and sides are JSON
     * objects keyed by id, as the app sends and reads them.
     */
    static final class DishState {
        final Map<Long, JsonObject> dishes = new LinkedHashMap<>();
        final Map<Long, JsonObject> sides = new LinkedHashMap<>();
        boolean helperSwitchOn = true;
        String helperUrl = "https://www.shop.example/dish-helper";
        int displayCategorySwitch = 1;
        int dianCanCategoryGroupCode = 201;
        int otherPriceStatus = 0;
        boolean displayCategoryEnabled = false;

        DishState() {
            addSide(9001L, "加蛋", 200L);
            addSide(9002L, "加芝士", 300L);
        }

        private void addSide(long id, String name, long price) {
            JsonObject side = new JsonObject();
            side.addProperty("id", id);
            side.addProperty("name", name);
            side.addProperty("price", price);
            sides.put(id, side);
        }
    }

    static void install(StandInServer server) {
        DishState state = new DishState();
        server.on("GET", "/api/v1/goods/helper", request -> {
            Map<String, Object> helper = new LinkedHashMap<>();
            helper.put("hasSwitchOn", state.helperSwitchOn);
            helper.put("unQualifiedSpuNum", countDishesWithoutImage(state));
            helper.put("url", state.helperUrl);
            return helper;
        });
        server.on("GET", "/api/v1/goods/category/detail", request -> {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("displayCategorySwitch", state.displayCategorySwitch);
            detail.put("dianCanCategoryGroupCode", state.dianCanCategoryGroupCode);
            return detail;
        });
        server.on("GET", "/api/v1/goods/other-price/config", request -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("otherPriceStatus", state.otherPriceStatus);
            config.put("displayCategoryEnabled", state.displayCategoryEnabled);
            config.put("otherPriceItems", new ArrayList<>());
            return config;
        });
        server.on("GET", "/api/v1/goods/side-spus", request -> new ArrayList<>(state.sides.values()));
        server.on("POST", "/api/v1/goods/batch/side-spus", request -> {
            JsonObject body = request.bodyObject();
            List<Long> spuIds = longs(body.get("spuIds"));
            if (spuIds.isEmpty()) {
                throw new StandInServer.ApiError(400, "请选择菜品");
            }
            JsonArray sides = new JsonArray();
            for (long sideId : longs(body.get("sideSpuIds"))) {
                JsonObject side = state.sides.get(sideId);
                if (side == null) {
                    throw new StandInServer.ApiError(400, "加料不存在: " + sideId);
                }
                sides.add(side.deepCopy());
            }
            for (long spuId : spuIds) {
                JsonObject dish = state.dishes.get(spuId);
                if (dish == null) {
                    throw new StandInServer.ApiError(400, "菜品不存在: " + spuId);
                }
                dish.add("sideSpus", sides.deepCopy());
                dish.add("sideSpuCountConfig", body.get("sideSpuCountConfig"));
                dish.add("maxSideSpuCount", body.get("maxSideSpuCount"));
            }
            return Collections.singletonMap("result", true);
        });
        server.on("POST", "/api/v1/goods/batch/delete", request -> {
            JsonElement items = request.bodyObject().get("items");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
                throw new StandInServer.ApiError(400, "请选择菜品");
            }
            for (JsonElement item : items.getAsJsonArray()) {
                state.dishes.remove(item.getAsJsonObject().get("id").getAsLong());
            }
            return Collections.singletonMap("result", true);
        });
    }

    private static int countDishesWithoutImage(DishState state) {
        int count = 0;
        for (JsonObject dish : state.dishes.values()) {
            JsonElement urls = dish.get("imgUrls");
            if (urls == null || !urls.isJsonArray() || urls.getAsJsonArray().size() == 0) {
                count++;
            }
        }
        return count;
    }

    private static List<Long> longs(JsonElement array) {
        List<Long> values = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement value : array.getAsJsonArray()) {
                values.add(value.getAsLong());
            }
        }
        return values;
    }
}
