/* Stand-in for the app's server: the dish pickers' menu (DishApi.loadCombineDishes), the menu photo recognition (RecognizeApi) and the voice dish entry (VoiceRecordApi), over DishEndpoints' dishes. */
package com.sankuai.ngboss.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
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
        // No recognizer reads a photo's print here: the dishes are the lines of the text that the
        // uploaded photo file carries (PNG iTXt), each a name and a price in yuan.
        server.on("POST", "/api/v1/goods/menu-recognition/recognize", request -> {
            JsonObject body = request.bodyObject();
            String link = body.has("menuImgUrl") ? body.get("menuImgUrl").getAsString() : "";
            if (link.isEmpty()) {
                throw new StandInServer.ApiError(400, "菜单图片不能为空");
            }
            byte[] photo = link.startsWith(server.url()) ? server.files.get(link.substring(server.url().length())) : null;
            if (photo == null) {
                throw new StandInServer.ApiError(400, "菜单图片不存在");
            }
            List<Map<String, Object>> dishes = new ArrayList<>();
            for (String line : pngText(photo).split("\n")) {
                Matcher matcher = SPOKEN_DISH.matcher(line.trim());
                if (matcher.matches()) {
                    Map<String, Object> dish = new LinkedHashMap<>();
                    dish.put("name", matcher.group(1).trim());
                    dish.put("price", Math.round(Double.parseDouble(matcher.group(2)) * 100));
                    dish.put("nameRepeated", state.dishNamed(matcher.group(1).trim()) != null);
                    dishes.add(dish);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("menuSpuList", dishes);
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

    /** The text of a PNG's uncompressed international text chunks (iTXt), a chunk a line. */
    private static String pngText(byte[] png) {
        StringBuilder text = new StringBuilder();
        if (png.length < 8 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') {
            return "";
        }
        ByteBuffer buffer = ByteBuffer.wrap(png);
        for (int at = 8; at + 8 <= png.length; at += 12 + buffer.getInt(at)) {
            int end = at + 8 + buffer.getInt(at);
            if (buffer.getInt(at) < 0 || end > png.length) {
                break;
            }
            if ("iTXt".equals(new String(png, at + 4, 4, StandardCharsets.US_ASCII))) {
                // keyword, compression flag and method, language tag, translated keyword, text
                int p = at + 8;
                for (int zeros = 0; p < end && zeros < 3; p++) {
                    if (png[p] == 0) {
                        zeros++;
                        p += zeros == 1 ? 2 : 0;
                    }
                }
                text.append(new String(png, p, end - p, StandardCharsets.UTF_8)).append('\n');
            }
        }
        return text.toString();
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
