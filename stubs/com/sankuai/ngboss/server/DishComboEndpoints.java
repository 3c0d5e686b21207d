/* Stand-in for the app's server: the combo (set meal) endpoints (DishComboApi) over DishState. */
package com.sankuai.ngboss.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

/**
 * A combo is kept among the store's dishes (type 2) as the object the app sent, so the dish list
 * shows it and the batch delete removes it. Its list price is its sale price.
 */
final class DishComboEndpoints {
    private static final int TYPE_COMBO = 2;
    /** The app's code for a number mnemonic already in use; it then offers to save anyway. */
    private static final int CODE_MNEMONIC_TAKEN = 10000;

    private DishComboEndpoints() {
    }

    static void install(StandInServer server, DishEndpoints.DishState state) {
        server.on("GET", "/api/v1/goods/combo/detail", request -> {
            JsonObject combo = combo(state, parseLong(request.query.get("spuId")));
            return DishEndpoints.withImageUrl(combo.deepCopy(), combo);
        });
        server.on("POST", "/api/v1/goods/combo/add", request -> {
            JsonObject combo = comboOf(request);
            check(state, combo, 0L);
            long spuId = state.nextId++;
            store(state, spuId, combo);
            return Collections.singletonMap("spuId", spuId);
        });
        server.on("POST", "/api/v1/goods/combo/update", request -> {
            JsonObject combo = comboOf(request);
            long spuId = combo.has("spuId") && !combo.get("spuId").isJsonNull() ? combo.get("spuId").getAsLong() : 0L;
            combo(state, spuId);
            check(state, combo, spuId);
            store(state, spuId, combo);
            return Collections.singletonMap("result", true);
        });
        server.on("GET", "/api/v1/goods/switch", request -> {
            int type = (int) parseLong(request.query.get("type"));
            return Collections.singletonMap("status", state.goodsSwitches.getOrDefault(type, 0));
        });
    }

    private static JsonObject combo(DishEndpoints.DishState state, long spuId) throws StandInServer.ApiError {
        JsonObject dish = state.dishes.get(spuId);
        if (dish == null || !dish.has("type") || dish.get("type").getAsInt() != TYPE_COMBO) {
            throw new StandInServer.ApiError(404, "套餐不存在");
        }
        return dish;
    }

    private static JsonObject comboOf(StandInServer.Request request) throws StandInServer.ApiError {
        JsonElement combo = request.bodyObject().get("combo");
        if (combo == null || !combo.isJsonObject()) {
            throw new StandInServer.ApiError(400, "套餐不能为空");
        }
        return combo.getAsJsonObject();
    }

    /**
     * A combo needs a name no other dish has and at least one group; its number mnemonic, when
     * checked, must not be another dish's.
     */
    private static void check(DishEndpoints.DishState state, JsonObject combo, long selfId) throws StandInServer.ApiError {
        String name = text(combo, "name");
        if (name.isEmpty()) {
            throw new StandInServer.ApiError(400, "请输入套餐名称");
        }
        JsonElement groups = combo.get("comboGroupTOS");
        if (groups == null || !groups.isJsonArray() || groups.getAsJsonArray().size() == 0) {
            throw new StandInServer.ApiError(400, "请添加套餐菜品");
        }
        String mnemonic = text(combo, "numMnemonicCode");
        boolean checkMnemonic = combo.has("checkNumMnemonicCode") && !combo.get("checkNumMnemonicCode").isJsonNull()
                && combo.get("checkNumMnemonicCode").getAsInt() == 1;
        for (JsonObject dish : state.dishes.values()) {
            if (dish.get("spuId").getAsLong() == selfId) {
                continue;
            }
            if (name.equals(text(dish, "name"))) {
                throw new StandInServer.ApiError(400, "名称“" + name + "”已被使用");
            }
            if (checkMnemonic && !mnemonic.isEmpty() && mnemonic.equals(text(dish, "numMnemonicCode"))) {
                throw new StandInServer.ApiError(CODE_MNEMONIC_TAKEN, "数字助记码" + mnemonic + "已被“" + text(dish, "name") + "”使用，是否继续保存？");
            }
        }
    }

    private static void store(DishEndpoints.DishState state, long spuId, JsonObject combo) {
        JsonObject stored = combo.deepCopy();
        stored.addProperty("spuId", spuId);
        stored.addProperty("type", TYPE_COMBO);
        if (stored.has("salePrice") && !stored.get("salePrice").isJsonNull()) {
            stored.addProperty("price", stored.get("salePrice").getAsLong());
        }
        JsonObject old = state.dishes.get(spuId);
        stored.addProperty("rank", old != null && old.has("rank") ? old.get("rank").getAsInt() : state.dishes.size() + 1);
        stored.remove("checkNumMnemonicCode");
        // The store's own set meal: it may edit (1) and delete (2) it, whatever the app sent.
        stored.addProperty("operations", 3);
        state.dishes.put(spuId, stored);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static long parseLong(String value) throws StandInServer.ApiError {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new StandInServer.ApiError(400, "参数错误");
        }
    }
}
