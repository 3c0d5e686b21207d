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

public final class DishEndpoints {

    /** Each server's dishes, for the groups that answer about the same dishes. */
    private static final Map<StandInServer, DishState> STATES = new java.util.concurrent.ConcurrentHashMap<>();

    private DishEndpoints() {
    }

    public static DishState state(StandInServer server) {
        return STATES.get(server);
    }

    /**
     * The store's dishes, sides and dish settings, kept in memory. Dishes and sides are JSON
     * objects keyed by id, as the app sends and reads them.
     */
    public static final class DishState {
        final Map<Long, JsonObject> dishes = new LinkedHashMap<>();
        final Map<Long, JsonObject> sides = new LinkedHashMap<>();
        /** The store's categories by id (parentId 0 for a first-level one): 基础分类 shows and edits them. */
        final Map<Long, JsonObject> categories = new LinkedHashMap<>();
        final Map<Long, String> departments = new LinkedHashMap<>();
        final List<JsonObject> methods = new ArrayList<>();
        final Map<Long, JsonObject> takeoutDishes = new LinkedHashMap<>();
        long nextId = 100000L;
        public boolean helperSwitchOn = true;
        public String helperUrl = "https://www.shop.example/dish-helper";
        /** The store's goods switches by type (90: third-party set-meal display), off until set. */
        public final Map<Integer, Integer> goodsSwitches = new LinkedHashMap<>();

        DishState() {
            addSide(9001L, "加蛋", 200L);
            addSide(9002L, "加芝士", 300L);
            addCategory(101L, "热菜", 0L);
            addCategory(102L, "凉菜", 0L);
            addCategory(103L, "酒水", 0L);
            addCategory(1031L, "啤酒", 103L);
            addMethod(801L, "微辣", 80L, "辣度", 0L);
            addMethod(802L, "特辣", 80L, "辣度", 100L);
            addMethod(811L, "少冰", 81L, "冰量", 0L);
            addDish(2001L, "宫保鸡丁", 101L, 3800L);
            addDish(2002L, "鱼香肉丝", 101L, 3200L);
            addDish(2003L, "拍黄瓜", 102L, 1200L);
            // A dish the headquarters publishes: the store sees it and may not change it.
            addDish(2004L, "总部卤牛肉", 102L, 4600L);
            dishes.get(2004L).addProperty("operations", 0);
            dishes.get(2004L).addProperty("publishType", 1);
            addTakeoutDish(3001L, "宫保鸡丁", 4000L, "外卖热菜");
            addTakeoutDish(3002L, "酸辣土豆丝", 1800L, "外卖热菜");
            addTakeoutDish(3003L, "冰镇可乐", 600L, "外卖饮品");
            departments.put(501L, "热菜档口");
            departments.put(502L, "凉菜档口");
        }

        void addDish(long spuId, String name, long categoryId, long price) {
            JsonObject dish = new JsonObject();
            dish.addProperty("spuId", spuId);
            dish.addProperty("name", name);
            dish.addProperty("categoryId", categoryId);
            dish.addProperty("price", price);
            dish.addProperty("rank", dishes.size() + 1);
            dish.addProperty("type", 1);
            dish.addProperty("canWeight", 0);
            dishes.put(spuId, dish);
        }

        private void addTakeoutDish(long id, String name, long price, String categoryName) {
            JsonObject dish = new JsonObject();
            dish.addProperty("spuId", id);
            dish.addProperty("name", name);
            dish.addProperty("price", price);
            dish.addProperty("firstCategoryName", categoryName);
            takeoutDishes.put(id, dish);
        }

        /**
         * The id of the first-level store category of this name, made when there is none.
         */
        long categoryNamed(String name) {
            for (JsonObject category : categories.values()) {
                if (category.get("parentId").getAsLong() == 0L && name.equals(category.get("categoryName").getAsString())) {
                    return category.get("categoryId").getAsLong();
                }
            }
            long id = nextId++;
            addCategory(id, name, 0L);
            return id;
        }

        JsonObject dishNamed(String name) {
            for (JsonObject dish : dishes.values()) {
                if (name.equals(dish.get("name").getAsString())) {
                    return dish;
                }
            }
            return null;
        }

        private void addMethod(long id, String name, long groupId, String groupName, long changePrice) {
            JsonObject method = new JsonObject();
            method.addProperty("id", id);
            method.addProperty("name", name);
            method.addProperty("groupId", groupId);
            method.addProperty("groupName", groupName);
            method.addProperty("changePriceType", 10);
            method.addProperty("changePrice", changePrice);
            methods.add(method);
        }

        /** Files a store category, as 基础分类 shows it: the store's own (orgType 1), editable, holding dishes (type 1). */
        void addCategory(long id, String name, long parentId) {
            JsonObject category = new JsonObject();
            category.addProperty("categoryId", id);
            category.addProperty("categoryName", name);
            category.addProperty("parentId", parentId);
            category.addProperty("level", parentId == 0L ? 1 : 2);
            category.addProperty("orgType", 1);
            category.addProperty("operations", 3);
            category.addProperty("type", 1);
            // As the add page sends them: a first-level one sets its own department and tax rate (2), a child inherits both (1).
            category.addProperty("departmentInherit", parentId == 0L ? 2 : 1);
            category.addProperty("taxRateInherit", parentId == 0L ? 2 : 1);
            categories.put(id, category);
        }

        /**
         * The first-level categories, each with its sub-categories under subCategoryDto.
         */
        List<JsonObject> categoryTree() {
            List<JsonObject> tree = new ArrayList<>();
            for (JsonObject category : categories.values()) {
                if (category.get("parentId").getAsLong() != 0L) {
                    continue;
                }
                JsonObject node = category.deepCopy();
                JsonArray children = new JsonArray();
                for (JsonObject child : categories.values()) {
                    if (child.get("parentId").getAsLong() == category.get("categoryId").getAsLong()) {
                        children.add(child.deepCopy());
                    }
                }
                node.add("subCategoryDto", children);
                tree.add(node);
            }
            return tree;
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
        STATES.put(server, state);
        server.state.onReset(() -> ServerState.renew(state, new DishState()));
        server.on("GET", "/api/v1/goods/helper", request -> {
            Map<String, Object> helper = new LinkedHashMap<>();
            helper.put("hasSwitchOn", state.helperSwitchOn);
            helper.put("unQualifiedSpuNum", countDishesWithoutImage(state));
            helper.put("url", state.helperUrl);
            return helper;
        });
        server.on("GET", "/api/v1/goods/category/detail", request -> {
            Map<String, Object> detail = new LinkedHashMap<>();
            // 1 with display categories on, 2 (the web page's dish management) without.
            detail.put("displayCategorySwitch", server.state.displayCategoryEnabled ? 1 : 2);
            // The category group that scan-to-order (ordering endpoint 2) shows.
            detail.put("dianCanCategoryGroupCode", DishParamsEndpoints.state(server).endpointGroups.get(2));
            return detail;
        });
        server.on("GET", "/api/v1/goods/other-price/config", request -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("otherPriceStatus", server.state.otherPriceStatus);
            config.put("displayCategoryEnabled", server.state.displayCategoryEnabled);
            config.put("otherPriceItems", new ArrayList<>(server.state.otherPriceItems));
            return config;
        });
        server.on("GET", "/api/v1/goods/categories", request -> state.categoryTree());
        server.on("POST", "/api/v1/goods/sort", request -> {
            JsonObject body = request.bodyObject();
            long categoryId = body.has("categoryId") ? body.get("categoryId").getAsLong() : 0L;
            if (!state.categories.containsKey(categoryId)) {
                throw new StandInServer.ApiError(400, "分类不存在: " + categoryId);
            }
            JsonElement goods = body.get("sortGoodsTOs");
            if (goods == null || !goods.isJsonArray()) {
                throw new StandInServer.ApiError(400, "排序菜品不能为空");
            }
            for (JsonElement item : goods.getAsJsonArray()) {
                long goodsId = item.getAsJsonObject().get("goodsId").getAsLong();
                JsonObject dish = state.dishes.get(goodsId);
                if (dish == null || dish.get("categoryId").getAsLong() != categoryId) {
                    throw new StandInServer.ApiError(400, "菜品不在该分类: " + goodsId);
                }
            }
            for (JsonElement item : goods.getAsJsonArray()) {
                JsonObject sorted = item.getAsJsonObject();
                state.dishes.get(sorted.get("goodsId").getAsLong()).add("rank", sorted.get("rank"));
            }
            return Collections.singletonMap("result", true);
        });
        server.on("GET", "/api/v1/goods/search", request -> {
            String keyword = request.query.getOrDefault("keyword", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject dish : state.dishes.values()) {
                if (dish.get("name").getAsString().contains(keyword)) {
                    JsonObject item = dish.deepCopy();
                    item.addProperty("showPrice", String.format("¥%.2f", dish.get("price").getAsLong() / 100.0));
                    if (!item.has("operations")) {
                        // The store's own dish, as the library lists it: it may edit and delete it.
                        item.addProperty("operations", 3);
                    }
                    found.add(item);
                }
            }
            return found;
        });
        server.on("GET", "/api/v1/goods/sell-out/dishes", request -> new ArrayList<>(state.takeoutDishes.values()));
        server.on("POST", "/api/v1/goods/sell-out/import", request -> {
            JsonObject body = request.bodyObject();
            int doubleNameStrategy = body.has("doubleNameStrategy") ? body.get("doubleNameStrategy").getAsInt() : 1;
            int categoryStrategy = body.has("categoryStrategy") ? body.get("categoryStrategy").getAsInt() : 1;
            long targetCategoryId = body.has("targetCategoryId") ? body.get("targetCategoryId").getAsLong() : 0L;
            if (categoryStrategy != 1 && !state.categories.containsKey(targetCategoryId)) {
                throw new StandInServer.ApiError(400, "请选择导入的门店分类");
            }
            List<Long> ids = longs(body.get("dishIds"));
            if (ids.isEmpty()) {
                throw new StandInServer.ApiError(400, "请选择菜品");
            }
            int imported = 0;
            for (long id : ids) {
                JsonObject takeout = state.takeoutDishes.get(id);
                if (takeout == null) {
                    throw new StandInServer.ApiError(400, "外卖菜品不存在: " + id);
                }
                String name = takeout.get("name").getAsString();
                long categoryId = categoryStrategy == 1
                        ? state.categoryNamed(takeout.get("firstCategoryName").getAsString()) : targetCategoryId;
                JsonObject existing = state.dishNamed(name);
                if (existing != null && doubleNameStrategy == 1) {
                    continue;
                }
                if (existing == null) {
                    state.addDish(state.nextId++, name, categoryId, takeout.get("price").getAsLong());
                } else {
                    existing.addProperty("price", takeout.get("price").getAsLong());
                    existing.addProperty("categoryId", categoryId);
                }
                imported++;
            }
            return imported;
        });
        server.on("GET", "/api/v1/goods/tax-rate/switch", request -> StoreSettingEndpoints.state(server).switches.get(15).status);
        server.on("GET", "/api/v1/goods/methods", request -> state.methods);
        server.on("GET", "/api/v1/goods/departments", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Long, String> department : state.departments.entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("orgId", department.getKey());
                item.put("departName", department.getValue());
                list.add(item);
            }
            return list;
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
        // Sets each dish's sale status; a timed start (3) keeps its start time, which must lie ahead.
        server.on("POST", "/api/v1/goods/batch/sale-status", request -> {
            JsonObject body = request.bodyObject();
            JsonElement items = body.get("items");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
                throw new StandInServer.ApiError(400, "请选择菜品");
            }
            int saleStatus = body.get("saleStatus").getAsInt();
            long saleTime = body.has("saleTime") ? body.get("saleTime").getAsLong() : 0L;
            if (saleStatus == 3 && saleTime <= System.currentTimeMillis()) {
                throw new StandInServer.ApiError(400, "启售时间需晚于当前时间");
            }
            for (JsonElement item : items.getAsJsonArray()) {
                JsonObject dish = state.dishes.get(item.getAsJsonObject().get("id").getAsLong());
                if (dish == null) {
                    throw new StandInServer.ApiError(404, "菜品不存在");
                }
                dish.addProperty("saleStatus", saleStatus);
                if (saleStatus == 3) {
                    dish.addProperty("saleTime", saleTime);
                } else {
                    dish.remove("saleTime");
                }
            }
            return Collections.singletonMap("result", true);
        });
        server.on("POST", "/api/v1/goods/batch/image", request -> {
            JsonObject body = request.bodyObject();
            JsonObject dish = state.dishes.get(body.get("spuId").getAsLong());
            if (dish == null) {
                throw new StandInServer.ApiError(404, "菜品不存在");
            }
            JsonArray urls = new JsonArray();
            String url = body.has("imageUrl") && !body.get("imageUrl").isJsonNull() ? body.get("imageUrl").getAsString() : "";
            if (!url.isEmpty()) {
                urls.add(url);
            }
            dish.add("imgUrls", urls);
            if (body.has("multimedias")) {
                dish.add("multimedias", body.get("multimedias"));
            }
            return Collections.singletonMap("result", true);
        });
        DishMenuEndpoints.install(server, state);
        DishComboEndpoints.install(server, state);
    }

    /**
     * The forms read a dish's picture as its imageUrl: the first of the pictures it holds (imgUrls,
     * as the forms and the batch image page send them), none when it holds none.
     */
    static JsonObject withImageUrl(JsonObject answer, JsonObject dish) {
        answer.remove("imageUrl");
        JsonElement urls = dish == null ? null : dish.get("imgUrls");
        if (urls != null && urls.isJsonArray() && urls.getAsJsonArray().size() > 0) {
            answer.add("imageUrl", urls.getAsJsonArray().get(0));
        }
        return answer;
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
