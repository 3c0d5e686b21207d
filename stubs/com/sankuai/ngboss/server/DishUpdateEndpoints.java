/* Stand-in for the app's server: the single-dish edit endpoints (DishApi detail, defaults, add, update, order-data check, associated names) over DishEndpoints' dishes. */
package com.sankuai.ngboss.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class DishUpdateEndpoints {

    private DishUpdateEndpoints() {
    }

    /** The full dish (spu with its skus) as the edit page last saved it, by spu id. */
    private static final Map<StandInServer, Map<Long, JsonObject>> SPUS = new WeakHashMap<>();

    private static synchronized Map<Long, JsonObject> spus(StandInServer server) {
        return SPUS.computeIfAbsent(server, s -> new LinkedHashMap<>());
    }

    static void install(StandInServer server) {
        server.state.onReset(() -> SPUS.remove(server));
        server.on("GET", "/api/v1/goods/default", request -> defaults(server));
        server.on("GET", "/api/v1/goods/detail", request -> {
            long spuId = parseId(request.query.get("spuId"));
            JsonObject spu = detail(server, spuId);
            if (spu == null) {
                throw new StandInServer.ApiError(404, "菜品不存在: " + spuId);
            }
            DishEndpoints.withImageUrl(spu, DishEndpoints.state(server).dishes.get(spuId));
            spu.add("printConfigs", printConfigs(DishParamsEndpoints.state(server), spu.has("printConfigIds") ? spu.get("printConfigIds") : new JsonArray()));
            JsonObject response = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(spu);
            response.add("spus", list);
            return response;
        });
        server.on("POST", "/api/v1/goods/add", request -> {
            JsonObject spu = spuOf(request.bodyObject());
            DishEndpoints.DishState dishes = DishEndpoints.state(server);
            synchronized (dishes) {
                checkName(dishes, spu, 0L);
                long spuId = dishes.nextId++;
                spu.addProperty("id", spuId);
                store(server, dishes, spuId, spu);
                return Collections.singletonMap("spuId", spuId);
            }
        });
        server.on("POST", "/api/v1/goods/update", request -> {
            JsonObject spu = spuOf(request.bodyObject());
            long spuId = spu.has("id") && !spu.get("id").isJsonNull() ? spu.get("id").getAsLong() : 0L;
            DishEndpoints.DishState dishes = DishEndpoints.state(server);
            synchronized (dishes) {
                if (!dishes.dishes.containsKey(spuId)) {
                    throw new StandInServer.ApiError(404, "菜品不存在: " + spuId);
                }
                checkName(dishes, spu, spuId);
                store(server, dishes, spuId, spu);
                return Collections.singletonMap("result", true);
            }
        });
        server.on("POST", "/api/v1/goods/order-data/check", request -> {
            JsonObject body = request.bodyObject();
            long spuId = body.has("spuId") && !body.get("spuId").isJsonNull() ? body.get("spuId").getAsLong() : 0L;
            String name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString() : "";
            DishEndpoints.DishState dishes = DishEndpoints.state(server);
            synchronized (dishes) {
                JsonObject same = dishes.dishNamed(name);
                if (same != null && same.get("spuId").getAsLong() != spuId) {
                    throw new StandInServer.ApiError(28001, "已有同名菜品的订单数据：" + name);
                }
            }
            return Collections.singletonMap("result", true);
        });
        server.on("GET", "/api/v1/goods/associated-names", request -> {
            String name = request.query.getOrDefault("name", "").trim();
            List<String> names = new ArrayList<>();
            DishEndpoints.DishState dishes = DishEndpoints.state(server);
            if (!name.isEmpty()) {
                synchronized (dishes) {
                    for (JsonObject dish : dishes.dishes.values()) {
                        String dishName = dish.get("name").getAsString();
                        if (dishName.contains(name) && !dishName.equals(name)) {
                            names.add(dishName);
                        }
                    }
                }
            }
            return Collections.singletonMap("names", names);
        });
    }

    /**
     * The default spec and the plain and weighed units are the store's parameters of those names
     * (made when missing); print settings are the store's print configurations.
     */
    private static JsonObject defaults(StandInServer server) {
        DishParamsEndpoints.State params = DishParamsEndpoints.state(server);
        JsonObject result = new JsonObject();
        synchronized (params) {
            JsonObject spec = param(params, "spec", "默认", null);
            JsonObject specTO = new JsonObject();
            specTO.add("specId", spec.get("id"));
            specTO.add("name", spec.get("name"));
            result.add("spec", specTO);
            result.add("normalUnit", unitTO(param(params, "unit", "份", 1)));
            result.add("weightUnit", unitTO(param(params, "unit", "斤", 2)));
        }
        JsonArray printConfigs = printConfigs(params, null);
        JsonArray defaultTypes = new JsonArray();
        printConfigs.forEach(config -> {
            if (config.getAsJsonObject().has("defaultConfig") && config.getAsJsonObject().get("defaultConfig").getAsBoolean()) {
                defaultTypes.add(config.getAsJsonObject().get("id"));
            }
        });
        result.add("printConfigs", printConfigs);
        result.add("defaultConfigTypes", defaultTypes);
        return result;
    }

    /** The store's print configurations of these ids (all of them for null), as the forms show them. */
    private static JsonArray printConfigs(DishParamsEndpoints.State params, JsonElement ids) {
        JsonArray configs = new JsonArray();
        synchronized (params) {
            for (JsonObject config : params.printConfigs) {
                if (ids == null || ids.isJsonArray() && ids.getAsJsonArray().contains(config.get("id"))) {
                    configs.add(config.deepCopy());
                }
            }
        }
        return configs;
    }

    private static JsonObject param(DishParamsEndpoints.State params, String type, String name, Integer unitType) {
        for (JsonObject item : DishParamsEndpoints.params(params, type)) {
            if (item.has("name") && name.equals(item.get("name").getAsString())) {
                return item;
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", params.nextId++);
        item.addProperty("name", name);
        item.addProperty("orgType", 1);
        if (unitType != null) {
            item.addProperty("unitType", unitType);
        }
        DishParamsEndpoints.params(params, type).add(item);
        return item;
    }

    private static JsonObject unitTO(JsonObject unit) {
        JsonObject to = new JsonObject();
        to.add("id", unit.get("id"));
        to.add("name", unit.get("name"));
        return to;
    }

    /**
     * The saved dish, or one made from the dish list's row: one default spec at its price. Either is at
     * the row's category and price, which 基础分类 and a takeout import change in the row alone.
     */
    private static JsonObject detail(StandInServer server, long spuId) {
        DishEndpoints.DishState dishes = DishEndpoints.state(server);
        synchronized (dishes) {
            JsonObject saved = spus(server).get(spuId);
            JsonObject dish = dishes.dishes.get(spuId);
            if (dish == null) {
                return saved == null ? null : saved.deepCopy();
            }
            JsonObject spu = saved == null ? new JsonObject() : saved.deepCopy();
            spu.add("categoryId", dish.get("categoryId"));
            JsonObject category = dishes.categories.get(dish.get("categoryId").getAsLong());
            if (category != null) {
                spu.add("categoryName", category.get("categoryName"));
            }
            if (saved != null) {
                defaultSku(spu).add("price", dish.get("price"));
                return spu;
            }
            spu.addProperty("id", spuId);
            spu.add("name", dish.get("name"));
            spu.add("canWeight", dish.get("canWeight"));
            spu.addProperty("saleStatus", dish.has("saleStatus") ? dish.get("saleStatus").getAsInt() : 0);
            spu.addProperty("operations", dish.has("operations") ? dish.get("operations").getAsInt() : 3);
            if (!dish.has("operations")) {
                // The store's own dish: every field of it may be edited, as the dish list answers it.
                JsonObject control = new JsonObject();
                control.addProperty("controlType", 1);
                spu.add("fieldControl", control);
            }
            spu.addProperty("departmentInherit", 1);
            spu.addProperty("minAmount", 1);
            spu.addProperty("deltaAmount", "1");
            spu.addProperty("taxRateInherit", 1);
            JsonArray skus = new JsonArray();
            JsonObject sku = new JsonObject();
            JsonObject spec = defaults(server).getAsJsonObject("spec");
            sku.add("specId", spec.get("specId"));
            sku.add("specName", spec.get("name"));
            sku.add("price", dish.get("price"));
            sku.addProperty("defaultSku", 1);
            skus.add(sku);
            spu.add("skus", skus);
            return spu;
        }
    }

    private static JsonObject spuOf(JsonObject body) throws StandInServer.ApiError {
        JsonElement spu = body.get("spu");
        if (spu == null || !spu.isJsonObject()) {
            throw new StandInServer.ApiError(400, "菜品不能为空");
        }
        JsonObject dish = spu.getAsJsonObject();
        if (!dish.has("name") || dish.get("name").isJsonNull() || dish.get("name").getAsString().trim().isEmpty()) {
            throw new StandInServer.ApiError(400, "请填写菜品名称");
        }
        JsonElement skus = dish.get("skus");
        if (skus == null || !skus.isJsonArray() || skus.getAsJsonArray().size() == 0) {
            throw new StandInServer.ApiError(400, "菜品至少要有一个规格");
        }
        return dish;
    }

    /** Another dish of the same name is refused. */
    private static void checkName(DishEndpoints.DishState dishes, JsonObject spu, long spuId) throws StandInServer.ApiError {
        JsonObject same = dishes.dishNamed(spu.get("name").getAsString());
        if (same != null && same.get("spuId").getAsLong() != spuId) {
            throw new StandInServer.ApiError(400, "菜品名称已存在");
        }
    }

    private static void store(StandInServer server, DishEndpoints.DishState dishes, long spuId, JsonObject spu) {
        JsonObject row = dishes.dishes.get(spuId);
        if (row == null) {
            long categoryId = spu.has("categoryId") && !spu.get("categoryId").isJsonNull() ? spu.get("categoryId").getAsLong() : 0L;
            dishes.addDish(spuId, spu.get("name").getAsString(), categoryId, defaultPrice(spu));
        } else {
            row.add("name", spu.get("name"));
            if (spu.has("categoryId") && !spu.get("categoryId").isJsonNull()) {
                row.add("categoryId", spu.get("categoryId"));
            }
            row.addProperty("price", defaultPrice(spu));
        }
        if (spu.has("saleStatus") && !spu.get("saleStatus").isJsonNull()) {
            dishes.dishes.get(spuId).add("saleStatus", spu.get("saleStatus"));
        }
        // The picture sent is the dish's at once: this stand-in reviews none, so none stays under review.
        if (spu.has("imgUrls") && spu.get("imgUrls").isJsonArray()) {
            dishes.dishes.get(spuId).add("imgUrls", spu.get("imgUrls"));
        }
        spu.remove("auditMultimedia");
        // The stand-in grants what the store may do, whatever the app sent: its own dish may be edited (1)
        // and deleted (2), as the dish list answers it; a headquarters' dish keeps its grant.
        JsonObject saved = dishes.dishes.get(spuId);
        spu.addProperty("operations", saved.has("operations") ? saved.get("operations").getAsInt() : 3);
        spus(server).put(spuId, spu.deepCopy());
    }

    private static long defaultPrice(JsonObject spu) {
        JsonObject chosen = defaultSku(spu);
        return chosen.has("price") && !chosen.get("price").isJsonNull() ? chosen.get("price").getAsLong() : 0L;
    }

    /** The sku marked default, else the first: the dish list's row shows its price. */
    private static JsonObject defaultSku(JsonObject spu) {
        JsonArray skus = spu.getAsJsonArray("skus");
        JsonObject chosen = skus.get(0).getAsJsonObject();
        for (JsonElement sku : skus) {
            JsonObject o = sku.getAsJsonObject();
            if (o.has("defaultSku") && !o.get("defaultSku").isJsonNull() && o.get("defaultSku").getAsInt() == 1) {
                chosen = o;
            }
        }
        return chosen;
    }

    private static long parseId(String value) {
        try {
            return Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0L;
        }
    }
}
