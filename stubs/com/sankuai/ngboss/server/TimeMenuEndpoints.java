/*
 * Stand-in for the app's server: a store's time-interval menu, one at a time (TimeMenuApi's
 * detail, create, update, delete and status). The menus themselves are DishParamsEndpoints' list
 * (which answers the menu list); this group keeps each menu's dishes or categories and its dish
 * prices beside it; and the dish library's spec prices a time menu syncs from (MenuDishApi).
 */
package com.sankuai.ngboss.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class TimeMenuEndpoints {

    /** Relation type of a base category in a category menu's goods (display categories are 1). */
    private static final int BASE_CATEGORY_RELATION = 0;
    /** MenuType of a menu that holds categories. */
    private static final int CATEGORY_MENU = 2;

    /** By menu id: what the app last saved for it ("goods", "menuGoodsPriceList"). */
    private static final Map<StandInServer, Map<Long, JsonObject>> CONTENTS = new WeakHashMap<>();

    private TimeMenuEndpoints() {
    }

    private static synchronized Map<Long, JsonObject> contents(StandInServer server) {
        return CONTENTS.computeIfAbsent(server, s -> new LinkedHashMap<>());
    }

    static void install(StandInServer server) {
        server.state.onReset(() -> CONTENTS.remove(server));
        server.on("GET", "/api/v1/time-menus/detail", request -> {
            long id = idOf(request.query.get("poiMenuId"));
            DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
            synchronized (state) {
                JsonObject menu = find(state, id);
                JsonObject content = contents(server).getOrDefault(id, new JsonObject());
                JsonObject detailMenu = menu.deepCopy();
                if (menu.has("multiSaleTime") && menu.get("multiSaleTime").isJsonObject()) {
                    detailMenu.add("poiSaleTime", poiSaleTimeOf(menu.getAsJsonObject("multiSaleTime")));
                }
                JsonArray items = new JsonArray();
                if (intOrZero(menu, "type") == CATEGORY_MENU) {
                    detailMenu.add("categories", categoriesOf(server, state, content));
                } else {
                    items = dishesOf(server, content);
                }
                JsonObject detail = new JsonObject();
                detail.add("menu", detailMenu);
                detail.add("items", items);
                return detail;
            }
        });
        server.on("POST", "/api/v1/time-menus/create", request -> {
            JsonObject body = request.bodyObject();
            JsonObject sent = body.has("menu") && body.get("menu").isJsonObject() ? body.getAsJsonObject("menu") : new JsonObject();
            DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
            synchronized (state) {
                String name = checkName(state, sent, null);
                JsonObject menu = new JsonObject();
                long id = state.nextId++;
                menu.addProperty("poiMenuId", id);
                menu.addProperty("publishType", 0);
                apply(menu, sent, name);
                state.timeMenus.add(menu);
                contents(server).put(id, contentOf(body));
                return result(id, "ok");
            }
        });
        server.on("POST", "/api/v1/time-menus/update", request -> {
            JsonObject body = request.bodyObject();
            JsonObject sent = body.has("menu") && body.get("menu").isJsonObject() ? body.getAsJsonObject("menu") : new JsonObject();
            Long id = DishParamsEndpoints.longOf(sent, "poiMenuId");
            DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
            synchronized (state) {
                JsonObject menu = find(state, id == null ? 0 : id);
                String name = checkName(state, sent, id);
                apply(menu, sent, name);
                contents(server).put(id, contentOf(body));
                return result(id, "ok");
            }
        });
        server.on("POST", "/api/v1/time-menus/delete", request -> {
            Long id = DishParamsEndpoints.longOf(request.bodyObject(), "poiMenuId");
            DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
            synchronized (state) {
                JsonObject menu = find(state, id == null ? 0 : id);
                state.timeMenus.remove(menu);
                contents(server).remove(id);
                return result(id, "ok");
            }
        });
        server.on("GET", "/api/v1/goods/spu-prices", request -> {
            DishEndpoints.DishState dishes = DishEndpoints.state(server);
            JsonArray spus = new JsonArray();
            String ids = request.query.get("spuIds");
            for (String part : ids == null ? new String[0] : ids.split(",")) {
                JsonObject dish = null;
                try {
                    dish = dishes == null || part.trim().isEmpty() ? null : dishes.dishes.get(Long.parseLong(part.trim()));
                } catch (NumberFormatException e) {
                    throw new StandInServer.ApiError(400, "spuIds 不正确");
                }
                if (dish == null) {
                    continue;
                }
                // A stand-in dish has one spec, named by the dish's own id.
                JsonObject price = new JsonObject();
                price.add("id", dish.has("skuId") ? dish.get("skuId") : dish.get("spuId"));
                price.add("price", dish.get("price"));
                price.add("memberPrice", dish.has("memberPrice") ? dish.get("memberPrice") : null);
                price.add("basePrice", dish.get("price"));
                price.add("goodsPriceList", dish.has("goodsPriceList") ? dish.get("goodsPriceList").deepCopy() : new JsonArray());
                JsonArray prices = new JsonArray();
                prices.add(price);
                JsonObject spu = new JsonObject();
                spu.add("id", dish.get("spuId"));
                spu.add("name", dish.get("name"));
                spu.add("poiSpuPriceTOs", prices);
                spus.add(spu);
            }
            return spus;
        });
        server.on("POST", "/api/v1/time-menus/status", request -> {
            JsonObject body = request.bodyObject();
            Long id = DishParamsEndpoints.longOf(body, "poiMenuId");
            Long status = DishParamsEndpoints.longOf(body, "status");
            if (status == null || (status != 0 && status != 1)) {
                throw new StandInServer.ApiError(400, "状态不正确");
            }
            DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
            synchronized (state) {
                find(state, id == null ? 0 : id).addProperty("status", status);
                return result(id, "ok");
            }
        });
    }

    private static JsonObject find(DishParamsEndpoints.State state, long id) throws StandInServer.ApiError {
        for (JsonObject menu : state.timeMenus) {
            if (Long.valueOf(id).equals(DishParamsEndpoints.longOf(menu, "poiMenuId"))) {
                return menu;
            }
        }
        throw new StandInServer.ApiError(404, "时段菜单不存在");
    }

    /** The sent name, trimmed; refused when empty or when another menu (not exceptId) has it. */
    private static String checkName(DishParamsEndpoints.State state, JsonObject sent, Long exceptId) throws StandInServer.ApiError {
        String name = DishParamsEndpoints.stringOf(sent, "name");
        name = name == null ? "" : name.trim();
        if (name.isEmpty()) {
            throw new StandInServer.ApiError(400, "请输入菜单名称");
        }
        for (JsonObject menu : state.timeMenus) {
            if (name.equals(DishParamsEndpoints.stringOf(menu, "name"))
                    && (exceptId == null || !exceptId.equals(DishParamsEndpoints.longOf(menu, "poiMenuId")))) {
                throw new StandInServer.ApiError(400, "菜单名称已存在");
            }
        }
        return name;
    }

    /** The store's single sale time the server derives from a menu's sale time: its dates, weekdays and first slot. */
    private static JsonObject poiSaleTimeOf(JsonObject multiSaleTime) {
        JsonObject poiSaleTime = new JsonObject();
        for (String key : new String[]{"saleBeginDate", "saleEndDate", "saleWeek"}) {
            if (multiSaleTime.has(key)) {
                poiSaleTime.add(key, multiSaleTime.get(key).deepCopy());
            }
        }
        JsonArray periods = array(multiSaleTime, "timePeriods");
        JsonObject first = periods.size() > 0 ? periods.get(0).getAsJsonObject() : new JsonObject();
        poiSaleTime.addProperty("saleBeginTime", first.has("saleBeginTime") ? first.get("saleBeginTime").getAsString() : "00:00:00");
        poiSaleTime.addProperty("saleEndTime", first.has("saleEndTime") ? first.get("saleEndTime").getAsString() : "23:59:00");
        return poiSaleTime;
    }

    /** Copies the sent menu fields; "enable" becomes status 0 (on) or 1 (off). */
    private static void apply(JsonObject menu, JsonObject sent, String name) {
        menu.addProperty("name", name);
        boolean enabled = !sent.has("enable") || sent.get("enable").isJsonNull() || sent.get("enable").getAsBoolean();
        menu.addProperty("status", enabled ? 0 : 1);
        for (String key : new String[]{"type", "priceSyncStrategy", "poiSaleTimeType", "multiSaleTime"}) {
            if (sent.has(key)) {
                menu.add(key, sent.get(key).deepCopy());
            }
        }
    }

    private static JsonObject contentOf(JsonObject body) {
        JsonObject content = new JsonObject();
        content.add("goods", body.has("goods") && body.get("goods").isJsonArray() ? body.get("goods").deepCopy() : new JsonArray());
        content.add("menuGoodsPriceList", body.has("menuGoodsPriceList") && body.get("menuGoodsPriceList").isJsonArray()
                ? body.get("menuGoodsPriceList").deepCopy() : new JsonArray());
        return content;
    }

    /** The answer to a change: the app takes message "ok" as done and shows any other. */
    private static JsonObject result(long id, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("poiMenuId", id);
        result.addProperty("message", message);
        return result;
    }

    /** A dish menu's dishes, each with its specs' menu prices, in the order they were saved. */
    private static JsonArray dishesOf(StandInServer server, JsonObject content) {
        DishEndpoints.DishState dishes = DishEndpoints.state(server);
        JsonArray items = new JsonArray();
        for (JsonElement element : array(content, "goods")) {
            JsonObject good = element.getAsJsonObject();
            Long spuId = DishParamsEndpoints.longOf(good, "relationId");
            JsonObject item = new JsonObject();
            item.addProperty("id", spuId);
            JsonObject dish = dishes == null || spuId == null ? null : dishes.dishes.get(spuId);
            item.addProperty("name", dish == null ? null : DishParamsEndpoints.stringOf(dish, "name"));
            item.add("type", good.get("relationType"));
            JsonArray skus = new JsonArray();
            for (JsonElement priceElement : array(content, "menuGoodsPriceList")) {
                JsonObject price = priceElement.getAsJsonObject();
                if (spuId != null && spuId.equals(DishParamsEndpoints.longOf(price, "spuId"))) {
                    JsonObject sku = new JsonObject();
                    sku.add("id", price.get("skuId"));
                    sku.add("price", price.get("price"));
                    sku.add("memberPrice", price.get("memberPrice"));
                    sku.add("goodsPriceList", price.has("goodsPriceList") ? price.get("goodsPriceList") : new JsonArray());
                    skus.add(sku);
                }
            }
            item.add("skus", skus);
            items.add(item);
        }
        return items;
    }

    /** A category menu's categories with their names, groups and sale times. */
    private static JsonArray categoriesOf(StandInServer server, DishParamsEndpoints.State state, JsonObject content) {
        JsonArray categories = new JsonArray();
        for (JsonElement element : array(content, "goods")) {
            JsonObject good = element.getAsJsonObject();
            Long id = DishParamsEndpoints.longOf(good, "relationId");
            boolean base = intOrZero(good, "relationType") == BASE_CATEGORY_RELATION;
            JsonObject category = new JsonObject();
            category.addProperty("categoryId", id);
            category.add("multiSaleTime", good.get("multiSaleTime"));
            for (Map.Entry<Integer, List<JsonObject>> group : DishParamsEndpoints.groups(server, state).entrySet()) {
                if ((group.getKey() == 100) != base) {
                    continue;
                }
                JsonObject[] found = findIn(group.getValue(), id);
                if (found != null) {
                    category.addProperty("name", DishParamsEndpoints.stringOf(found[0], "categoryName"));
                    category.addProperty("categoryGroupCode", group.getKey());
                    if (found[1] != null) {
                        category.add("parentId", found[1].get("categoryId"));
                        category.addProperty("parentName", DishParamsEndpoints.stringOf(found[1], "categoryName"));
                    }
                    break;
                }
            }
            if (!category.has("categoryGroupCode")) {
                category.addProperty("categoryGroupCode", base ? 100 : 201);
            }
            categories.add(category);
        }
        return categories;
    }

    /** {the category of the id, its parent or null}; null when none. */
    private static JsonObject[] findIn(List<JsonObject> categories, Long id) {
        for (JsonObject category : categories) {
            if (id != null && id.equals(DishParamsEndpoints.longOf(category, "categoryId"))) {
                return new JsonObject[]{category, null};
            }
            for (JsonElement child : array(category, "subCategoryDto")) {
                if (id != null && id.equals(DishParamsEndpoints.longOf(child.getAsJsonObject(), "categoryId"))) {
                    return new JsonObject[]{child.getAsJsonObject(), category};
                }
            }
        }
        return null;
    }

    private static long idOf(String value) throws StandInServer.ApiError {
        try {
            return Long.parseLong(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            throw new StandInServer.ApiError(400, "poiMenuId 不正确");
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static int intOrZero(JsonObject o, String key) {
        Long value = DishParamsEndpoints.longOf(o, key);
        return value == null ? 0 : value.intValue();
    }
}
