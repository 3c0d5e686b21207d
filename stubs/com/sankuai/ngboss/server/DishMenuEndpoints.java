/* Stand-in for the app's server: the dish pickers' menu (DishApi.loadCombineDishes), the menu photo recognition (RecognizeApi) and the voice dish entry (VoiceRecordApi), over DishEndpoints' dishes. */
package com.sankuai.ngboss.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DishMenuEndpoints {

    /** The category that dishes saved from a menu photo go to. */
    private static final String PHOTO_CATEGORY = "拍照录入";

    /** One spoken dish: its name, then its price in yuan, as in "水煮鱼38元". */
    private static final Pattern SPOKEN_DISH = Pattern.compile("(.+?)(\\d+(?:\\.\\d{1,2})?)\\s*[元块]?");

    private DishMenuEndpoints() {
    }

    static void install(StandInServer server, DishEndpoints.DishState state) {
        server.on("POST", "/api/v1/dishes/voice-record", request -> voiceRecord(state, request.bodyObject()));
        server.on("POST", "/api/v1/goods/combine-dishes", request -> menu(state, request.bodyObject()));
        // No recognizer can read a photo here, so a photo yields no dishes; the user adds them on
        // the result page.
        server.on("POST", "/api/v1/goods/menu-recognition/recognize", request -> {
            JsonObject body = request.bodyObject();
            if (!body.has("menuImgUrl") || body.get("menuImgUrl").getAsString().isEmpty()) {
                throw new StandInServer.ApiError(400, "菜单图片不能为空");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("menuSpuList", new ArrayList<>());
            return result;
        });
        server.on("POST", "/api/v1/goods/menu-recognition/record", request -> {
            JsonElement list = request.bodyObject().get("menuSpuList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                throw new StandInServer.ApiError(400, "菜品不能为空");
            }
            for (JsonElement element : list.getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                String name = item.has("name") ? item.get("name").getAsString().trim() : "";
                long price = item.has("price") ? item.get("price").getAsLong() : 0L;
                if (name.isEmpty() || price <= 0) {
                    throw new StandInServer.ApiError(400, "菜品名称和价格不能为空");
                }
                if (state.dishNamed(name) != null) {
                    throw new StandInServer.ApiError(400, "菜品名称重复: " + name);
                }
            }
            long categoryId = state.categoryNamed(PHOTO_CATEGORY);
            for (JsonElement element : list.getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                state.addDish(state.nextId++, item.get("name").getAsString().trim(), categoryId, item.get("price").getAsLong());
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("addCount", list.getAsJsonArray().size());
            return result;
        });
    }

    /**
     * Records the dishes read from a recording's text into the session's category: the text is
     * split at pauses (commas, full stops, spaces) and each part is a name followed by a price.
     */
    private static List<JsonObject> voiceRecord(DishEndpoints.DishState state, JsonObject body) throws StandInServer.ApiError {
        long categoryId = body.has("sessionId") ? body.get("sessionId").getAsLong() : 0L;
        if (!state.categories.containsKey(categoryId)) {
            throw new StandInServer.ApiError(108004, "分类不存在");
        }
        String text = body.has("text") && !body.get("text").isJsonNull() ? body.get("text").getAsString() : "";
        Map<String, Long> spoken = new LinkedHashMap<>();
        for (String part : text.split("[，,。.；;、！!\\s]+(?!\\d)")) {
            Matcher matcher = SPOKEN_DISH.matcher(part.trim());
            if (matcher.matches()) {
                spoken.put(matcher.group(1).trim(), Math.round(Double.parseDouble(matcher.group(2)) * 100));
            }
        }
        if (spoken.isEmpty()) {
            throw new StandInServer.ApiError(400, "未识别到菜品名称和价格");
        }
        for (String name : spoken.keySet()) {
            if (state.dishNamed(name) != null) {
                throw new StandInServer.ApiError(400, "菜品名称已存在: " + name);
            }
        }
        List<JsonObject> added = new ArrayList<>();
        for (Map.Entry<String, Long> dish : spoken.entrySet()) {
            long spuId = state.nextId++;
            state.addDish(spuId, dish.getKey(), categoryId, dish.getValue());
            added.add(state.dishes.get(spuId));
        }
        return added;
    }

    /**
     * The categories with their sub-categories and dishes as the pickers show them, narrowed by
     * the query's type, weighing, sale state and price range.
     */
    private static Map<String, Object> menu(DishEndpoints.DishState state, JsonObject query) {
        List<Map<String, Object>> categories = new ArrayList<>();
        for (JsonObject category : state.categoryTree()) {
            Map<String, Object> node = new LinkedHashMap<>();
            long id = category.get("categoryId").getAsLong();
            node.put("id", id);
            node.put("name", category.get("categoryName").getAsString());
            JsonArray children = category.getAsJsonArray("subCategoryDto");
            List<Map<String, Object>> subs = new ArrayList<>();
            for (JsonElement child : children) {
                JsonObject sub = child.getAsJsonObject();
                Map<String, Object> subNode = new LinkedHashMap<>();
                subNode.put("id", sub.get("categoryId").getAsLong());
                subNode.put("name", sub.get("categoryName").getAsString());
                subNode.put("spus", dishesOf(state, sub.get("categoryId").getAsLong(), query));
                subs.add(subNode);
            }
            node.put("subCategories", subs);
            node.put("hasSubCategory", !subs.isEmpty());
            node.put("spus", dishesOf(state, id, query));
            categories.add(node);
        }
        Map<String, Object> menu = new LinkedHashMap<>();
        menu.put("categories", categories);
        return menu;
    }

    private static List<JsonObject> dishesOf(DishEndpoints.DishState state, long categoryId, JsonObject query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject dish : state.dishes.values()) {
            if (dish.get("categoryId").getAsLong() != categoryId || !matches(dish, query)) {
                continue;
            }
            JsonObject item = dish.deepCopy();
            item.addProperty("skuId", dish.get("spuId").getAsLong());
            item.addProperty("showPrice", String.format("¥%.2f", dish.get("price").getAsLong() / 100.0));
            if (!item.has("saleStatus")) {
                item.addProperty("saleStatus", 0);
            }
            if (!item.has("operations")) {
                // The store's own dish: it may edit (1) and delete (2) it, every field of it.
                item.addProperty("operations", 3);
                JsonObject control = new JsonObject();
                control.addProperty("controlType", 1);
                item.add("fieldControl", control);
            }
            found.add(item);
        }
        return found;
    }

    private static boolean matches(JsonObject dish, JsonObject query) {
        if (has(query, "type") && query.get("type").getAsInt() != 10 && query.get("type").getAsInt() != dish.get("type").getAsInt()) {
            return false;
        }
        if (has(query, "canWeight") && query.get("canWeight").getAsInt() != dish.get("canWeight").getAsInt()) {
            return false;
        }
        if (has(query, "price") && query.get("price").isJsonObject()) {
            JsonObject price = query.getAsJsonObject("price");
            long value = dish.get("price").getAsLong();
            if ((has(price, "min") && value < price.get("min").getAsLong()) || (has(price, "max") && value > price.get("max").getAsLong())) {
                return false;
            }
        }
        return true;
    }

    private static boolean has(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull();
    }
}
