/*
 * Stand-in for the app's server: the dish-parameter endpoints (banquet classifications, banquet
 * menus, display categories, time menus, units, specs, tags, methods, sides, lunch boxes) over an
 * in-memory state per server. Tests change state(server) directly.
 */
package com.sankuai.ngboss.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class DishParamsEndpoints {

    /** A banquet classification; level 2 ones name their parent. */
    public static final class Classification {
        public long banquetId;
        public String banquetName;
        public int level;
        public Long parentId;
        public boolean checked;
    }

    /** A banquet menu, kept as the JSON the app sends (banquetId, name, price, categoryId, skuList...), and its rank. */
    public static final class BanquetMenu {
        public JsonObject data;
        public int rank;
    }

    /** The dish-parameter data of one server. */
    public static final class State {
        public final Map<Long, Classification> classifications = new LinkedHashMap<>();
        public final Map<Long, BanquetMenu> banquetMenus = new LinkedHashMap<>();
        /** Banquet menu dispatch records (pushTime, operatorName, menuNames, poiCount, failCount), as the HQ made them. */
        public final List<JsonObject> pushRecords = new ArrayList<>();
        /** Time-interval menus the HQ published (deliveryMenuId, deliveryMenuName, creatorName, effectStartTime, effectEndTime, poiCount, publishTime). */
        public final List<JsonObject> timeMenuPublishes = new ArrayList<>();
        /** The store's time-interval menus (poiMenuId, name, status, multiSaleTime, ...), in order. */
        public final List<JsonObject> timeMenus = new ArrayList<>();
        /**
         * Dish parameters by kind (unit, spec, tag, side, method, methodCategory, sideCategory,
         * lunchBox), each in its order: id, name, description, relatedCount, and for methods and
         * sides their group's categoryId, for tags their tagType.
         */
        public final Map<String, List<JsonObject>> params = new LinkedHashMap<>();
        /**
         * Display categories by category group code (201 A, 202 B; 基础分类 is baseCategories):
         * first-level ones (categoryId, categoryName, level, orgType, operations...) with their
         * second-level ones under "subCategoryDto".
         */
        public final Map<Integer, List<JsonObject>> displayCategories = new LinkedHashMap<>();
        /** The category group (100 base, 201 A, 202 B) each ordering endpoint shows, by endpoint code. */
        public final Map<Integer, Integer> endpointGroups = new LinkedHashMap<>();
        /** The store's kitchen print configurations (id, name, defaultConfig: new dishes print with it). */
        public final List<JsonObject> printConfigs = new ArrayList<>();
        public long nextId = 1;

        State() {
            for (int endpoint = 1; endpoint <= ENDPOINT_NAMES.length; endpoint++) {
                endpointGroups.put(endpoint, 100);
            }
            for (String name : new String[]{"热菜厨房", "凉菜间", "吧台"}) {
                JsonObject config = new JsonObject();
                config.addProperty("id", printConfigs.size() + 1L);
                config.addProperty("name", name);
                config.addProperty("defaultConfig", printConfigs.isEmpty());
                printConfigs.add(config);
            }
        }
    }

    private static final String[] ENDPOINT_NAMES = {"收银POS", "扫码点餐", "自助点餐机", "点菜宝"};
    private static final Map<Integer, String> GROUP_NAMES = new LinkedHashMap<>();

    static {
        GROUP_NAMES.put(100, "基础分类");
        GROUP_NAMES.put(201, "展示分类A");
        GROUP_NAMES.put(202, "展示分类B");
    }

    private static final Map<StandInServer, State> STATES = new WeakHashMap<>();

    private DishParamsEndpoints() {
    }

    public static synchronized State state(StandInServer server) {
        return STATES.computeIfAbsent(server, s -> new State());
    }

    /** Drops the server's dish-parameter data (tests start from none). */
    public static synchronized void reset(StandInServer server) {
        STATES.remove(server);
    }

    static void install(StandInServer server) {
        server.state.onReset(() -> reset(server));
        installClassifications(server);
        installBanquetMenus(server);
        installDisplayCategories(server);
        installParams(server);
        installUnits(server);
        installTags(server);
        installSpecs(server);
        installMethods(server);
        installSides(server);
        installBaseCategories(server);
        installTimeMenus(server);
    }

    private static void installTimeMenus(StandInServer server) {
        server.on("GET", "/api/v1/time-menus", request -> {
            State state = state(server);
            JsonArray menus = new JsonArray();
            synchronized (state) {
                state.timeMenus.forEach(menu -> menus.add(menu.deepCopy()));
            }
            JsonObject data = new JsonObject();
            data.add("menus", menus);
            return data;
        });
        server.on("GET", "/api/v1/time-menus/publish-records", request -> {
            State state = state(server);
            List<JsonObject> records;
            synchronized (state) {
                records = new ArrayList<>(state.timeMenuPublishes);
            }
            records.sort((a, b) -> Long.compare(longOrZero(b, "publishTime"), longOrZero(a, "publishTime")));
            JsonArray list = new JsonArray();
            records.forEach(list::add);
            return list;
        });
    }

    /**
     * 基础分类 (group 100) is the dishes' own categories (DishEndpoints' DishState.categories, the
     * same objects): its first-level ones, in order, each with its children under subCategoryDto.
     */
    public static List<JsonObject> baseCategories(StandInServer server) {
        DishEndpoints.DishState dishes = DishEndpoints.state(server);
        List<JsonObject> top = new ArrayList<>();
        synchronized (dishes) {
            for (JsonObject category : dishes.categories.values()) {
                if (longOrZero(category, "parentId") == 0) {
                    category.add("subCategoryDto", new JsonArray());
                    top.add(category);
                }
            }
            for (JsonObject category : dishes.categories.values()) {
                JsonObject[] parent = findCategory(top, longOrZero(category, "parentId"));
                if (parent != null) {
                    parent[0].getAsJsonArray("subCategoryDto").add(category);
                }
            }
        }
        return top;
    }

    /** The categories of a group: 基础分类's as baseCategories gives them, another group's own list. */
    static List<JsonObject> categories(StandInServer server, State state, int group) {
        return group == 100 ? baseCategories(server) : state.displayCategories.computeIfAbsent(group, g -> new ArrayList<>());
    }

    /** Every group's categories by group code, 基础分类 first. */
    static Map<Integer, List<JsonObject>> groups(StandInServer server, State state) {
        Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
        groups.put(100, baseCategories(server));
        state.displayCategories.forEach(groups::putIfAbsent);
        return groups;
    }

    /**
     * Files 基础分类's categories as changed (added, moved, removed or reordered) back as the
     * dishes' own, each child under the parent it stands under; another group keeps its list itself.
     */
    private static void file(StandInServer server, int group, List<JsonObject> categories) {
        if (group != 100) {
            return;
        }
        DishEndpoints.DishState dishes = DishEndpoints.state(server);
        synchronized (dishes) {
            dishes.categories.clear();
            for (JsonObject category : categories) {
                category.addProperty("parentId", 0L);
                dishes.categories.put(longOrZero(category, "categoryId"), category);
                JsonArray children = category.getAsJsonArray("subCategoryDto");
                for (JsonElement child : children) {
                    child.getAsJsonObject().add("parentId", category.get("categoryId"));
                    dishes.categories.put(longOrZero(child.getAsJsonObject(), "categoryId"), child.getAsJsonObject());
                }
                // A category with children holds no dishes itself (the library and the pickers list only
                // its children's): its dishes go to its first child.
                for (JsonObject dish : dishes.dishes.values()) {
                    if (children.size() > 0 && longOrZero(dish, "categoryId") == longOrZero(category, "categoryId")) {
                        dish.add("categoryId", children.get(0).getAsJsonObject().get("categoryId"));
                    }
                }
            }
        }
    }

    /** {the category of the id, its parent or null} among first-level categories and their children; null when none. */
    private static JsonObject[] findCategory(List<JsonObject> categories, long id) {
        for (JsonObject category : categories) {
            if (Long.valueOf(id).equals(longOf(category, "categoryId"))) {
                return new JsonObject[]{category, null};
            }
            if (category.has("subCategoryDto") && category.get("subCategoryDto").isJsonArray()) {
                for (JsonElement child : category.getAsJsonArray("subCategoryDto")) {
                    if (Long.valueOf(id).equals(longOf(child.getAsJsonObject(), "categoryId"))) {
                        return new JsonObject[]{child.getAsJsonObject(), category};
                    }
                }
            }
        }
        return null;
    }

    /** Puts the categories in the order of ids when ids are exactly their ids; else leaves them. */
    private static boolean reorder(List<JsonObject> categories, List<Long> ids) {
        if (categories.size() != ids.size()) {
            return false;
        }
        List<JsonObject> ordered = new ArrayList<>();
        for (Long id : ids) {
            JsonObject found = null;
            for (JsonObject category : categories) {
                if (id != null && id.equals(longOf(category, "categoryId"))) {
                    found = category;
                }
            }
            if (found == null || ordered.contains(found)) {
                return false;
            }
            ordered.add(found);
        }
        categories.clear();
        categories.addAll(ordered);
        return true;
    }

    private static long longOrZero(JsonObject o, String key) {
        Long value = longOf(o, key);
        return value == null ? 0 : value;
    }

    /** The parameters of one kind, created empty on first use. */
    public static List<JsonObject> params(State state, String type) {
        return state.params.computeIfAbsent(type, t -> new ArrayList<>());
    }

    private static void installParams(StandInServer server) {
        server.on("GET", "/api/v1/dish/params/list", request -> {
            State state = state(server);
            JsonArray list = new JsonArray();
            synchronized (state) {
                String tagType = request.query.get("tagType");
                for (JsonObject item : params(state, request.query.getOrDefault("type", ""))) {
                    if (tagType == null || (item.has("tagType") && item.get("tagType").getAsString().equals(tagType))) {
                        list.add(item.deepCopy());
                    }
                }
            }
            return list;
        });
        server.on("POST", "/api/v1/dish/params/sort", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            String type = stringOf(body, "type");
            Long categoryId = longOf(body, "categoryId");
            Long tagType = longOf(body, "tagType");
            JsonArray ids = body.getAsJsonArray("ids");
            synchronized (state) {
                List<JsonObject> all = params(state, type == null ? "" : type);
                // The sorted ones are those of the group (or tag kind) the request names.
                List<JsonObject> scope = new ArrayList<>();
                for (JsonObject item : all) {
                    if ((categoryId == null || categoryId.equals(longOf(item, "categoryId")))
                            && (tagType == null || tagType.equals(longOf(item, "tagType")))) {
                        scope.add(item);
                    }
                }
                List<JsonObject> ordered = new ArrayList<>();
                for (JsonElement id : ids == null ? new JsonArray() : ids) {
                    JsonObject found = null;
                    for (JsonObject item : scope) {
                        if (item.get("id").getAsString().equals(id.getAsString())) {
                            found = item;
                        }
                    }
                    if (found == null || ordered.contains(found)) {
                        throw new StandInServer.ApiError(109001, "排序的数据已变化，请刷新后重试");
                    }
                    ordered.add(found);
                }
                if (ordered.size() != scope.size()) {
                    throw new StandInServer.ApiError(109001, "排序的数据已变化，请刷新后重试");
                }
                // The sorted ones take, in the new order, the places they held among the others.
                int next = 0;
                for (int i = 0; i < all.size(); i++) {
                    if (scope.contains(all.get(i))) {
                        all.set(i, ordered.get(next++));
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
    }

    /** The parameter of a kind with an id, or an error. */
    private static JsonObject paramOf(State state, String type, Long id) throws StandInServer.ApiError {
        for (JsonObject item : params(state, type)) {
            if (id != null && id.equals(longOf(item, "id"))) {
                return item;
            }
        }
        throw new StandInServer.ApiError(109002, "数据不存在，请刷新后重试");
    }

    /**
     * A unit's or tag's detail: a copy with its linked dishes (each of the given relation type,
     * when one is given) and their count; one the store made may be edited (1) and deleted (2).
     */
    private static JsonObject detailWithGoods(JsonObject param, Integer relationType) {
        JsonObject detail = param.deepCopy();
        JsonArray goods = new JsonArray();
        JsonArray ids = param.has("goodsIds") ? param.getAsJsonArray("goodsIds") : new JsonArray();
        for (JsonElement id : ids) {
            JsonObject dish = new JsonObject();
            dish.addProperty("relationId", id.getAsLong());
            if (relationType != null) {
                dish.addProperty("relationType", relationType);
            }
            dish.addProperty("operations", 3);
            goods.add(dish);
        }
        detail.add("goodsList", goods);
        detail.addProperty("itemCount", ids.size());
        if (!detail.has("orgType")) {
            detail.addProperty("orgType", 1);
        }
        detail.addProperty("operations", longOrZero(detail, "orgType") == 1 ? 3 : 1);
        return detail;
    }

    /**
     * Units: detail, save (id 0 creates one; the name must be new among the units), delete. A
     * unit keeps its kind, kilograms (times 1000) and the ids of the dishes that use it.
     */
    private static void installUnits(StandInServer server) {
        server.on("GET", "/api/v1/dish/params/unit/detail", request -> {
            State state = state(server);
            synchronized (state) {
                JsonObject detail = detailWithGoods(paramOf(state, "unit", Long.valueOf(request.query.get("id"))), 1);
                JsonObject control = new JsonObject();
                control.addProperty("controlType", 1);
                detail.add("fieldControl", control);
                return detail;
            }
        });
        server.on("POST", "/api/v1/dish/params/unit/save", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            String name = stringOf(body, "name");
            long id = longOrZero(body, "id");
            synchronized (state) {
                for (JsonObject other : params(state, "unit")) {
                    if (longOrZero(other, "id") != id && name != null && name.equals(stringOf(other, "name"))) {
                        throw new StandInServer.ApiError(109003, "单位名称已存在");
                    }
                }
                JsonObject unit;
                if (id == 0) {
                    unit = new JsonObject();
                    unit.addProperty("id", state.nextId++);
                    unit.addProperty("orgType", 1);
                    params(state, "unit").add(unit);
                } else {
                    unit = paramOf(state, "unit", id);
                }
                unit.addProperty("name", name);
                unit.add("unitType", body.get("unitType"));
                if (body.has("standardConversionDouble")) {
                    unit.add("standardConversionDouble", body.get("standardConversionDouble"));
                } else {
                    unit.remove("standardConversionDouble");
                }
                JsonArray ids = body.has("goodsIds") ? body.getAsJsonArray("goodsIds") : new JsonArray();
                unit.add("goodsIds", ids);
                unit.addProperty("relatedCount", ids.size());
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
        server.on("POST", "/api/v1/dish/params/unit/delete", request -> {
            State state = state(server);
            synchronized (state) {
                params(state, "unit").remove(paramOf(state, "unit", Long.valueOf(request.query.get("id"))));
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
    }

    private static JsonObject ok() {
        JsonObject result = new JsonObject();
        result.addProperty("result", true);
        return result;
    }

    /** Refuses a blank name, or one that another of these (not the one of this id) holds. */
    private static void requireNewName(Iterable<JsonObject> others, Long id, String name, String what)
            throws StandInServer.ApiError {
        if (name == null || name.trim().isEmpty()) {
            throw new StandInServer.ApiError(109004, what + "名称不可为空");
        }
        for (JsonObject other : others) {
            if (!Long.valueOf(longOrZero(other, "id")).equals(id) && name.trim().equals(stringOf(other, "name"))) {
                throw new StandInServer.ApiError(109003, what + "名称已存在");
            }
        }
    }

    /** A group (methodCategory, sideCategory) of a new name, or an error when the name is taken. */
    private static JsonObject group(State state, String type, Long id, String name) throws StandInServer.ApiError {
        requireNewName(params(state, type), id, name, "分类");
        JsonObject group;
        if (id == null) {
            group = new JsonObject();
            group.addProperty("id", state.nextId++);
            group.addProperty("orgType", 1);
            group.addProperty("relatedCount", 0);
            params(state, type).add(group);
        } else {
            group = paramOf(state, type, id);
        }
        group.addProperty("name", name.trim());
        return group;
    }

    /** The members (method, side) of a group, in their order. */
    private static List<JsonObject> members(State state, String type, long groupId) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject item : params(state, type)) {
            if (groupId == longOrZero(item, "categoryId")) {
                members.add(item);
            }
        }
        return members;
    }

    /** Drops a group with its members; a group's count is how many members it holds. */
    private static void deleteGroup(State state, String type, String memberType, Long id) throws StandInServer.ApiError {
        params(state, type).remove(paramOf(state, type, id));
        params(state, memberType).removeAll(members(state, memberType, id));
    }

    private static void countMembers(State state, String type, String memberType, long groupId) throws StandInServer.ApiError {
        paramOf(state, type, groupId).addProperty("relatedCount", members(state, memberType, groupId).size());
    }

    /** The dish ids of the spuList of a method request. */
    private static JsonArray spuIds(JsonObject body) {
        JsonArray ids = new JsonArray();
        JsonElement spus = body.get("spuList");
        for (JsonElement spu : spus != null && spus.isJsonArray() ? spus.getAsJsonArray() : new JsonArray()) {
            ids.add(spu.getAsJsonObject().get("spuId"));
        }
        return ids;
    }

    /**
     * Cooking-method groups and methods: a method keeps its group (categoryId), name, price type
     * and value and the ids of its dishes; the list answers a row per method with its group, and
     * one row without a method for a group that has none.
     */
    private static void installMethods(StandInServer server) {
        server.on("GET", "/api/v1/dish/params/method/list", request -> {
            State state = state(server);
            Long only = request.query.get("methodGroupId") == null ? null : Long.valueOf(request.query.get("methodGroupId"));
            JsonArray items = new JsonArray();
            synchronized (state) {
                for (JsonObject group : params(state, "methodCategory")) {
                    long groupId = longOrZero(group, "id");
                    if (only != null && only != groupId) {
                        continue;
                    }
                    List<JsonObject> methods = members(state, "method", groupId);
                    for (int i = 0; i < Math.max(1, methods.size()); i++) {
                        JsonObject row = new JsonObject();
                        row.addProperty("methodGroupId", groupId);
                        row.add("methodGroupName", group.get("name"));
                        row.addProperty("groupOrgType", longOrZero(group, "orgType"));
                        if (!methods.isEmpty()) {
                            JsonObject method = methods.get(i);
                            row.add("methodId", method.get("id"));
                            row.add("methodName", method.get("name"));
                            row.addProperty("orgType", 1);
                            row.add("flexiblePriceType", method.get("priceType"));
                            row.add("flexiblePriceValue", method.get("priceValue"));
                            row.addProperty("refGoodsCount", method.getAsJsonArray("goodsIds").size());
                            row.addProperty("operations", 3);
                        }
                        items.add(row);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return data;
        });
        server.on("POST", "/api/v1/dish/params/method-group/create", request -> {
            State state = state(server);
            synchronized (state) {
                JsonObject data = new JsonObject();
                data.add("id", group(state, "methodCategory", null, request.query.get("name")).get("id"));
                return data;
            }
        });
        server.on("POST", "/api/v1/dish/params/method-group/rename", request -> {
            State state = state(server);
            synchronized (state) {
                group(state, "methodCategory", Long.valueOf(request.query.get("id")), request.query.get("name"));
            }
            return ok();
        });
        server.on("POST", "/api/v1/dish/params/method-group/delete", request -> {
            State state = state(server);
            synchronized (state) {
                deleteGroup(state, "methodCategory", "method", Long.valueOf(request.query.get("id")));
            }
            return ok();
        });
        server.on("POST", "/api/v1/dish/params/method-group/link", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            synchronized (state) {
                long groupId = longOrZero(body, "methodGroupId");
                paramOf(state, "methodCategory", groupId);
                for (JsonObject method : members(state, "method", groupId)) {
                    for (JsonElement id : spuIds(body)) {
                        if (!method.getAsJsonArray("goodsIds").contains(id)) {
                            method.getAsJsonArray("goodsIds").add(id);
                        }
                    }
                }
            }
            return body;
        });
        server.on("POST", "/api/v1/dish/params/method/save", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject().deepCopy();
            String name = stringOf(body, "methodName");
            synchronized (state) {
                long groupId = longOrZero(body, "methodGroupId");
                Long id = longOf(body, "methodId");
                requireNewName(members(state, "method", groupId), id, name, "做法");
                paramOf(state, "methodCategory", groupId);
                JsonObject method;
                if (id == null) {
                    method = new JsonObject();
                    method.addProperty("id", state.nextId++);
                    params(state, "method").add(method);
                    body.add("methodId", method.get("id"));
                } else {
                    method = paramOf(state, "method", id);
                }
                long oldGroup = longOrZero(method, "categoryId");
                method.addProperty("categoryId", groupId);
                method.addProperty("name", name.trim());
                method.addProperty("priceType", longOrZero(body, "priceType"));
                method.addProperty("priceValue", longOrZero(body, "priceValue"));
                method.add("goodsIds", spuIds(body));
                countMembers(state, "methodCategory", "method", groupId);
                if (oldGroup != 0 && oldGroup != groupId) {
                    countMembers(state, "methodCategory", "method", oldGroup);
                }
            }
            return body;
        });
        server.on("GET", "/api/v1/dish/params/method/detail", request -> {
            State state = state(server);
            JsonArray list = new JsonArray();
            synchronized (state) {
                JsonObject method = paramOf(state, "method", Long.valueOf(request.query.get("id")));
                JsonObject group = paramOf(state, "methodCategory", longOrZero(method, "categoryId"));
                for (JsonElement spuId : method.getAsJsonArray("goodsIds")) {
                    JsonObject row = new JsonObject();
                    row.add("spuId", spuId);
                    row.addProperty("operations", 3);
                    row.add("categoryId", group.get("id"));
                    row.add("categoryName", group.get("name"));
                    row.add("methodId", method.get("id"));
                    row.add("methodName", method.get("name"));
                    row.add("flexiblePriceType", method.get("priceType"));
                    row.add("flexiblePriceValue", method.get("priceValue"));
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        server.on("POST", "/api/v1/dish/params/method/delete", request -> {
            State state = state(server);
            synchronized (state) {
                JsonObject method = paramOf(state, "method", longOf(request.bodyObject(), "methodId"));
                params(state, "method").remove(method);
                countMembers(state, "methodCategory", "method", longOrZero(method, "categoryId"));
            }
            return ok();
        });
    }

    /**
     * Side-dish groups and side items: a side keeps its group (categoryId) and, as the app sends
     * them, its name, price and the rest of its fields, with the ids of its dishes (spuIds).
     */
    private static void installSides(StandInServer server) {
        server.on("POST", "/api/v1/dish/params/side-group/create", request -> {
            State state = state(server);
            synchronized (state) {
                JsonObject data = new JsonObject();
                data.add("id", group(state, "sideCategory", null, stringOf(request.bodyObject(), "name")).get("id"));
                return data;
            }
        });
        server.on("POST", "/api/v1/dish/params/side-group/rename", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            synchronized (state) {
                group(state, "sideCategory", longOf(body, "categoryId"), stringOf(body, "name"));
            }
            return ok();
        });
        server.on("POST", "/api/v1/dish/params/side-group/delete", request -> {
            State state = state(server);
            synchronized (state) {
                deleteGroup(state, "sideCategory", "side", longOf(request.bodyObject(), "categoryId"));
            }
            return ok();
        });
        server.on("GET", "/api/v1/dish/params/side-group/sides", request -> {
            State state = state(server);
            JsonArray items = new JsonArray();
            synchronized (state) {
                JsonObject group = paramOf(state, "sideCategory", Long.valueOf(request.query.get("categoryId")));
                for (JsonObject side : members(state, "side", longOrZero(group, "id"))) {
                    items.add(sideJson(side, group));
                }
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return data;
        });
        server.on("POST", "/api/v1/dish/params/side-group/link", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            synchronized (state) {
                long groupId = longOrZero(body, "groupId");
                paramOf(state, "sideCategory", groupId);
                for (JsonObject side : members(state, "side", groupId)) {
                    for (JsonElement id : body.has("spuIds") ? body.getAsJsonArray("spuIds") : new JsonArray()) {
                        if (!side.getAsJsonArray("spuIds").contains(id)) {
                            side.getAsJsonArray("spuIds").add(id);
                        }
                    }
                }
            }
            return ok();
        });
        server.on("GET", "/api/v1/dish/params/side/detail", request -> {
            State state = state(server);
            synchronized (state) {
                JsonObject side = paramOf(state, "side", Long.valueOf(request.query.get("id")));
                JsonObject detail = new JsonObject();
                detail.add("poiSideSpuTO", sideJson(side, paramOf(state, "sideCategory", longOrZero(side, "categoryId"))));
                JsonArray dishes = new JsonArray();
                for (JsonElement spuId : side.getAsJsonArray("spuIds")) {
                    JsonObject dish = new JsonObject();
                    dish.add("id", spuId);
                    dish.addProperty("operations", 3);
                    dishes.add(dish);
                }
                detail.add("simpleSpuTOs", dishes);
                // The side's print configurations by its id (none kept here).
                JsonObject prints = new JsonObject();
                prints.add(side.get("id").getAsString(), new JsonArray());
                detail.add("printMap", prints);
                return detail;
            }
        });
        server.on("POST", "/api/v1/dish/params/side/save", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject().deepCopy();
            String name = stringOf(body, "name");
            synchronized (state) {
                long groupId = longOrZero(body, "groupId");
                // A new side comes with id 0.
                Long id = longOrZero(body, "id") == 0 ? null : longOf(body, "id");
                requireNewName(params(state, "side"), id, name, "加料");
                paramOf(state, "sideCategory", groupId);
                JsonObject side = id == null ? null : paramOf(state, "side", id);
                long oldGroup = side == null ? 0 : longOrZero(side, "categoryId");
                if (side == null) {
                    body.addProperty("id", state.nextId++);
                    params(state, "side").add(body);
                } else {
                    params(state, "side").set(params(state, "side").indexOf(side), body);
                }
                body.addProperty("name", name.trim());
                body.addProperty("categoryId", groupId);
                if (!body.has("spuIds") || !body.get("spuIds").isJsonArray()) {
                    body.add("spuIds", new JsonArray());
                }
                countMembers(state, "sideCategory", "side", groupId);
                if (oldGroup != 0 && oldGroup != groupId) {
                    countMembers(state, "sideCategory", "side", oldGroup);
                }
            }
            return ok();
        });
        server.on("POST", "/api/v1/dish/params/side/delete", request -> {
            State state = state(server);
            JsonArray ids = request.bodyObject().getAsJsonArray("ids");
            synchronized (state) {
                for (JsonElement id : ids == null ? new JsonArray() : ids) {
                    JsonObject side = paramOf(state, "side", id.getAsLong());
                    params(state, "side").remove(side);
                    countMembers(state, "sideCategory", "side", longOrZero(side, "categoryId"));
                }
            }
            return ok();
        });
    }

    /** A side as the app reads it: its fields with its group's id and name and its dish count. */
    private static JsonObject sideJson(JsonObject side, JsonObject group) {
        JsonObject item = side.deepCopy();
        item.add("groupId", group.get("id"));
        item.add("groupName", group.get("name"));
        item.addProperty("orgType", 1);
        item.addProperty("operations", 3);
        item.addProperty("refGoodsCount", side.getAsJsonArray("spuIds").size());
        return item;
    }

    /**
     * Dish tags: detail, save (no id creates one of the kind attrType; the name must be new among
     * the tags of its kind), delete. A tag keeps the ids of the dishes it is linked to.
     */
    private static void installTags(StandInServer server) {
        server.on("GET", "/api/v1/dish/params/tag/detail", request -> {
            State state = state(server);
            synchronized (state) {
                return detailWithGoods(paramOf(state, "tag", Long.valueOf(request.query.get("id"))), null);
            }
        });
        server.on("POST", "/api/v1/dish/params/tag/save", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            String name = stringOf(body, "name");
            long id = longOrZero(body, "id");
            synchronized (state) {
                JsonObject tag = id == 0 ? null : paramOf(state, "tag", id);
                long tagType = tag == null ? longOrZero(body, "attrType") : longOrZero(tag, "tagType");
                for (JsonObject other : params(state, "tag")) {
                    if (longOrZero(other, "id") != id && longOrZero(other, "tagType") == tagType
                            && name != null && name.equals(stringOf(other, "name"))) {
                        throw new StandInServer.ApiError(109003, "标签名称已存在");
                    }
                }
                if (tag == null) {
                    tag = new JsonObject();
                    tag.addProperty("id", state.nextId++);
                    tag.addProperty("orgType", 1);
                    tag.addProperty("tagType", tagType);
                    params(state, "tag").add(tag);
                }
                tag.addProperty("name", name);
                JsonArray ids = body.has("goodsIds") ? body.getAsJsonArray("goodsIds") : new JsonArray();
                tag.add("goodsIds", ids);
                tag.addProperty("relatedCount", ids.size());
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
        server.on("POST", "/api/v1/dish/params/tag/delete", request -> {
            State state = state(server);
            synchronized (state) {
                params(state, "tag").remove(paramOf(state, "tag", Long.valueOf(request.query.get("id"))));
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
    }

    /**
     * Dish specs: detail (one item per linked dish, with the spec's own fields and that dish's
     * prices), create (the name must be new among the specs), edit, delete. A spec keeps the dishes
     * linked to it ("spus") as the app sent them.
     */
    private static void installSpecs(StandInServer server) {
        server.on("GET", "/api/v1/dish/params/spec/detail", request -> {
            State state = state(server);
            synchronized (state) {
                JsonObject spec = paramOf(state, "spec", Long.valueOf(request.query.get("id")));
                JsonArray items = new JsonArray();
                for (JsonElement linked : spec.has("spus") ? spec.getAsJsonArray("spus") : new JsonArray()) {
                    JsonObject item = linked.getAsJsonObject().deepCopy();
                    item.add("specId", spec.get("id"));
                    item.add("specsName", spec.get("name"));
                    item.addProperty("operations", longOrZero(spec, "orgType") == 1 ? 3 : 1);
                    items.add(item);
                }
                JsonObject detail = new JsonObject();
                detail.add("items", items);
                return detail;
            }
        });
        server.on("POST", "/api/v1/dish/params/spec/create", request -> saveSpec(server, request.bodyObject(), true));
        server.on("POST", "/api/v1/dish/params/spec/edit", request -> saveSpec(server, request.bodyObject(), false));
        server.on("POST", "/api/v1/dish/params/spec/delete", request -> {
            State state = state(server);
            synchronized (state) {
                params(state, "spec").remove(paramOf(state, "spec", Long.valueOf(request.query.get("id"))));
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
    }

    /** Saves a new or changed spec with the dishes sent; no dish fails to link. */
    private static JsonObject saveSpec(StandInServer server, JsonObject body, boolean create) throws StandInServer.ApiError {
        State state = state(server);
        String name = stringOf(body, "name");
        long id = create ? 0 : longOrZero(body, "specId");
        synchronized (state) {
            for (JsonObject other : params(state, "spec")) {
                if (longOrZero(other, "id") != id && name != null && name.equals(stringOf(other, "name"))) {
                    throw new StandInServer.ApiError(109003, "规格名称已存在");
                }
            }
            JsonObject spec;
            if (create) {
                spec = new JsonObject();
                spec.addProperty("id", state.nextId++);
                spec.addProperty("orgType", 1);
                params(state, "spec").add(spec);
            } else {
                spec = paramOf(state, "spec", id);
            }
            spec.addProperty("name", name);
            JsonArray spus = body.has("spuList") && body.get("spuList").isJsonArray() ? body.getAsJsonArray("spuList") : new JsonArray();
            spec.add("spus", spus);
            spec.addProperty("relatedCount", spus.size());
        }
        JsonObject result = new JsonObject();
        if (create) {
            result.add("items", new JsonArray());
        }
        return result;
    }

    /** The fields of a base category the app sends on create and update. */
    private static final String[] CATEGORY_FIELDS = {"aliasName", "numMnemonicCode", "departmentInherit", "departmentName",
            "departmentOrgId", "taxRateInherit", "taxRateUuid", "taxRateValue", "taxCategoryName", "taxFree", "multimedias",
            "diancanDisplay", "type"};

    /**
     * Base categories (group 100): one, create (under parentId when not 0), update; and the
     * kitchen print configurations, none by default.
     */
    private static void installBaseCategories(StandInServer server) {
        server.on("GET", "/api/v1/display-category/categories/one", request -> {
            State state = state(server);
            long id = Long.parseLong(request.query.get("categoryId"));
            synchronized (state) {
                JsonObject[] found = findCategory(baseCategories(server), id);
                if (found == null) {
                    throw new StandInServer.ApiError(108004, "分类不存在");
                }
                JsonObject category = found[0].deepCopy();
                category.remove("subCategoryDto");
                // The detail names it under both names the app reads.
                category.addProperty("name", stringOf(category, "categoryName"));
                if (found[1] != null) {
                    // A child is named under its parent as the parent is named now.
                    category.addProperty("parentName", stringOf(found[1], "categoryName"));
                }
                // The tax category is named by the rate the category holds, as the server keeps it.
                String taxCategoryName = TaxRateEndpoints.categoryNameOf(server, stringOf(category, "taxRateUuid"));
                if (taxCategoryName != null) {
                    category.addProperty("taxCategoryName", taxCategoryName);
                }
                JsonObject control = new JsonObject();
                control.addProperty("controlType", 1);
                category.add("fieldControl", control);
                return category;
            }
        });
        server.on("POST", "/api/v1/display-category/categories/create", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            String name = stringOf(body, "name") != null ? stringOf(body, "name") : stringOf(body, "categoryName");
            long parentId = longOrZero(body, "parentId");
            synchronized (state) {
                List<JsonObject> categories = baseCategories(server);
                JsonObject category = new JsonObject();
                category.addProperty("categoryId", DishEndpoints.state(server).nextId++);
                category.addProperty("categoryName", name);
                category.addProperty("orgType", 1);
                category.addProperty("operations", 3);
                // A base category sent without a type holds dishes (type 1), as the app reads one.
                category.addProperty("type", 1);
                copyCategoryFields(body, category);
                if (parentId == 0) {
                    category.addProperty("level", 1);
                    category.add("subCategoryDto", new JsonArray());
                    categories.add(category);
                } else {
                    JsonObject[] parent = findCategory(categories, parentId);
                    if (parent == null || parent[1] != null) {
                        throw new StandInServer.ApiError(108004, "上级分类不存在");
                    }
                    category.addProperty("level", 2);
                    category.addProperty("parentId", parentId);
                    parent[0].getAsJsonArray("subCategoryDto").add(category);
                }
                file(server, 100, categories);
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
        server.on("POST", "/api/v1/display-category/categories/update", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            long parentId = longOrZero(body, "parentId");
            synchronized (state) {
                List<JsonObject> categories = baseCategories(server);
                JsonObject[] found = findCategory(categories, longOrZero(body, "categoryId"));
                if (found == null) {
                    throw new StandInServer.ApiError(108004, "分类不存在");
                }
                if (found[1] != null && parentId != 0 && parentId != longOrZero(found[1], "categoryId")) {
                    // A child moves to the parent sent, from its old parent's children to the new one's.
                    JsonObject[] parent = findCategory(categories, parentId);
                    if (parent == null || parent[1] != null) {
                        throw new StandInServer.ApiError(108004, "上级分类不存在");
                    }
                    found[1].getAsJsonArray("subCategoryDto").remove(found[0]);
                    parent[0].getAsJsonArray("subCategoryDto").add(found[0]);
                    found[0].addProperty("parentId", parentId);
                }
                if (stringOf(body, "name") != null) {
                    found[0].addProperty("categoryName", stringOf(body, "name"));
                }
                copyCategoryFields(body, found[0]);
                file(server, 100, categories);
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
        server.on("POST", "/api/v1/display-category/categories/save", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            int group = (int) longOrZero(body, "categoryGroupCode");
            long parentId = longOrZero(body, "parentId");
            synchronized (state) {
                List<JsonObject> categories = categories(server, state, group);
                JsonObject category;
                if (longOf(body, "categoryId") == null) {
                    category = new JsonObject();
                    category.addProperty("categoryId", group == 100 ? DishEndpoints.state(server).nextId++ : state.nextId++);
                    category.addProperty("orgType", 1);
                    category.addProperty("operations", 3);
                    JsonObject[] parent = parentId == 0 ? null : findCategory(categories, parentId);
                    if (parentId != 0 && (parent == null || parent[1] != null)) {
                        throw new StandInServer.ApiError(108004, "上级分类不存在");
                    }
                    category.addProperty("level", parent == null ? 1 : 2);
                    if (parent == null) {
                        category.add("subCategoryDto", new JsonArray());
                        categories.add(category);
                    } else {
                        if (!parent[0].has("subCategoryDto")) {
                            parent[0].add("subCategoryDto", new JsonArray());
                        }
                        parent[0].getAsJsonArray("subCategoryDto").add(category);
                    }
                } else {
                    JsonObject[] found = findCategory(categories, longOf(body, "categoryId"));
                    if (found == null) {
                        throw new StandInServer.ApiError(108004, "分类不存在");
                    }
                    category = found[0];
                }
                category.addProperty("categoryName", stringOf(body, "name"));
                if (body.has("multimedias")) {
                    category.add("multimedias", body.get("multimedias"));
                }
                if (longOrZero(body, "modifyRelSpus") == 1) {
                    // The linked dishes are the ids sent; a dish keeps its name when it was linked before.
                    JsonArray old = category.has("spus") ? category.getAsJsonArray("spus") : new JsonArray();
                    JsonArray spus = new JsonArray();
                    JsonArray ids = body.has("relSpuIds") ? body.getAsJsonArray("relSpuIds") : new JsonArray();
                    for (JsonElement id : ids) {
                        JsonObject spu = new JsonObject();
                        spu.addProperty("spuId", id.getAsLong());
                        for (JsonElement before : old) {
                            if (before.getAsJsonObject().get("spuId").getAsLong() == id.getAsLong()) {
                                spu = before.getAsJsonObject();
                            }
                        }
                        spus.add(spu);
                    }
                    category.add("spus", spus);
                }
                file(server, group, categories);
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
        server.on("GET", "/api/v1/dish/print-configs", request -> {
            JsonObject prints = new JsonObject();
            JsonArray configs = new JsonArray();
            JsonArray defaults = new JsonArray();
            synchronized (state(server)) {
                for (JsonObject config : state(server).printConfigs) {
                    configs.add(config.deepCopy());
                    if (config.has("defaultConfig") && config.get("defaultConfig").getAsBoolean()) {
                        defaults.add(config.get("id"));
                    }
                }
            }
            prints.add("printConfigs", configs);
            prints.add("defaultConfigTypes", defaults);
            return prints;
        });
    }

    private static void copyCategoryFields(JsonObject from, JsonObject to) {
        for (String field : CATEGORY_FIELDS) {
            if (from.has(field)) {
                to.add(field, from.get(field));
            }
        }
    }

    /** The spu ids that the categories (and their children) link. */
    private static Set<Long> linkedSpuIds(List<JsonObject> categories) {
        Set<Long> ids = new HashSet<>();
        for (JsonObject category : categories) {
            List<JsonObject> withChildren = new ArrayList<>();
            withChildren.add(category);
            if (category.has("subCategoryDto") && category.get("subCategoryDto").isJsonArray()) {
                for (JsonElement child : category.getAsJsonArray("subCategoryDto")) {
                    withChildren.add(child.getAsJsonObject());
                }
            }
            for (JsonObject one : withChildren) {
                if (one.has("spus")) {
                    for (JsonElement spu : one.getAsJsonArray("spus")) {
                        ids.add(spu.getAsJsonObject().get("spuId").getAsLong());
                    }
                }
            }
        }
        return ids;
    }

    /** The dishes of the server's dish library (none when it has no dish endpoints). */
    private static List<JsonObject> libraryDishes(StandInServer server) {
        DishEndpoints.DishState library = DishEndpoints.state(server);
        return library == null ? new ArrayList<>() : new ArrayList<>(library.dishes.values());
    }

    private static void installDisplayCategories(StandInServer server) {
        server.on("GET", "/api/v1/display-category/categories", request -> {
            State state = state(server);
            int group = intOf(request.query.get("categoryGroupCode"), -1);
            Integer source = request.query.containsKey("source") ? intOf(request.query.get("source"), 0) : null;
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonObject category : categories(server, state, group)) {
                    if (source == null || Long.valueOf(source).equals(longOf(category, "orgType"))) {
                        JsonObject copy = category.deepCopy();
                        if (copy.has("subCategoryDto") && copy.get("subCategoryDto").isJsonArray()) {
                            for (JsonElement child : copy.getAsJsonArray("subCategoryDto")) {
                                child.getAsJsonObject().addProperty("parentName", stringOf(copy, "categoryName"));
                            }
                        }
                        list.add(copy);
                    }
                }
            }
            return list;
        });
        server.on("GET", "/api/v1/display-category/categories/detail", request -> {
            State state = state(server);
            long id = intOf(request.query.get("categoryId"), -1);
            synchronized (state) {
                for (List<JsonObject> categories : groups(server, state).values()) {
                    JsonObject[] found = findCategory(categories, id);
                    if (found != null) {
                        JsonObject category = found[0].deepCopy();
                        JsonArray spus = category.has("spus") ? category.getAsJsonArray("spus") : new JsonArray();
                        category.remove("spus");
                        category.remove("subCategoryDto");
                        category.addProperty("name", stringOf(category, "categoryName"));
                        category.addProperty("relSpuCount", spus.size());
                        if (found[1] != null) {
                            category.addProperty("parentName", stringOf(found[1], "categoryName"));
                        }
                        JsonObject data = new JsonObject();
                        data.add("category", category);
                        data.add("spus", spus);
                        return data;
                    }
                }
            }
            throw new StandInServer.ApiError(108004, "分类不存在");
        });
        server.on("POST", "/api/v1/display-category/categories/delete", request -> {
            State state = state(server);
            long id = intOf(request.query.get("categoryId"), -1);
            boolean withChildren = intOf(request.query.get("deleteType"), 0) == 1;
            JsonObject result = new JsonObject();
            synchronized (state) {
                for (Map.Entry<Integer, List<JsonObject>> group : groups(server, state).entrySet()) {
                    List<JsonObject> categories = group.getValue();
                    JsonObject[] found = findCategory(categories, id);
                    if (found == null) {
                        continue;
                    }
                    JsonArray children = found[0].has("subCategoryDto") ? found[0].getAsJsonArray("subCategoryDto") : new JsonArray();
                    if (children.size() > 0 && !withChildren) {
                        result.addProperty("code", 28801);
                        result.addProperty("description", "该分类下有" + children.size() + "个二级分类，删除后将一并删除");
                        return result;
                    }
                    if (found[1] == null) {
                        categories.remove(found[0]);
                    } else {
                        found[1].getAsJsonArray("subCategoryDto").remove(found[0]);
                    }
                    file(server, group.getKey(), categories);
                    result.addProperty("code", 0);
                    result.addProperty("description", "删除成功");
                    return result;
                }
            }
            throw new StandInServer.ApiError(108004, "分类不存在");
        });
        server.on("POST", "/api/v1/display-category/no-display-dishes", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            int group = body.has("categoryGroupCode") && !body.get("categoryGroupCode").isJsonNull() ? body.get("categoryGroupCode").getAsInt() : -1;
            int pageNo = Math.max(1, body.has("pageNo") ? body.get("pageNo").getAsInt() : 1);
            int pageSize = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
            // The library's dishes that no category of the group links; 基础分类 also holds those filed under its categories.
            List<JsonObject> dishes = new ArrayList<>();
            synchronized (state) {
                List<JsonObject> categories = categories(server, state, group);
                Set<Long> linked = linkedSpuIds(categories);
                for (JsonObject dish : libraryDishes(server)) {
                    boolean filed = group == 100 && findCategory(categories, longOrZero(dish, "categoryId")) != null;
                    if (!filed && !linked.contains(dish.get("spuId").getAsLong())) {
                        JsonObject item = new JsonObject();
                        item.add("spuId", dish.get("spuId"));
                        item.addProperty("name", stringOf(dish, "name"));
                        dishes.add(item);
                    }
                }
            }
            JsonArray items = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(dishes.size(), pageNo * pageSize); i++) {
                items.add(dishes.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", dishes.size());
            data.add("goods", items);
            return data;
        });
        server.on("POST", "/api/v1/display-category/spus/batch-bind", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            int group = (int) longOrZero(body, "categoryGroupCode");
            Long categoryId = longOf(body, "categoryId");
            JsonArray ids = body.has("relSpuIds") && body.get("relSpuIds").isJsonArray() ? body.getAsJsonArray("relSpuIds") : new JsonArray();
            synchronized (state) {
                JsonObject[] found = categoryId == null ? null : findCategory(categories(server, state, group), categoryId);
                if (found == null) {
                    throw new StandInServer.ApiError(108004, "分类不存在");
                }
                JsonArray spus = found[0].has("spus") ? found[0].getAsJsonArray("spus") : new JsonArray();
                List<JsonObject> library = libraryDishes(server);
                // 基础分类 is the dishes' own categories: a dish bound to one is filed under it, or under its first
                // child when it has children (which hold a parent's dishes, as in file); another group links it.
                JsonArray children = group == 100 && found[1] == null ? found[0].getAsJsonArray("subCategoryDto") : new JsonArray();
                JsonElement home = (children.size() > 0 ? children.get(0).getAsJsonObject() : found[0]).get("categoryId");
                for (JsonElement id : ids) {
                    long spuId = id.getAsLong();
                    JsonObject spu = new JsonObject();
                    spu.addProperty("spuId", spuId);
                    // The dish joins under its name in the library.
                    for (JsonObject dish : library) {
                        if (dish.get("spuId").getAsLong() == spuId) {
                            spu.addProperty("name", stringOf(dish, "name"));
                            if (group == 100) {
                                dish.add("categoryId", home);
                            }
                        }
                    }
                    boolean linked = false;
                    for (JsonElement before : spus) {
                        linked |= before.getAsJsonObject().get("spuId").getAsLong() == spuId;
                    }
                    if (!linked && group != 100) {
                        spus.add(spu);
                    }
                }
                if (group != 100) {
                    found[0].add("spus", spus);
                    found[0].addProperty("relSpuCount", spus.size());
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
        server.on("POST", "/api/v1/display-category/categories/sort", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            int group = body.has("categoryGroupCode") ? body.get("categoryGroupCode").getAsInt() : -1;
            List<Long> ids = new ArrayList<>();
            for (JsonElement id : body.has("categoryIds") ? body.getAsJsonArray("categoryIds") : new JsonArray()) {
                ids.add(id.isJsonNull() ? null : id.getAsLong());
            }
            synchronized (state) {
                List<JsonObject> top = categories(server, state, group);
                // The sorted ones are siblings: the first-level list or one category's children.
                List<JsonArray> childLists = new ArrayList<>();
                for (JsonObject category : top) {
                    if (category.has("subCategoryDto") && category.get("subCategoryDto").isJsonArray()) {
                        childLists.add(category.getAsJsonArray("subCategoryDto"));
                    }
                }
                if (reorder(top, ids)) {
                    file(server, group, top);
                    JsonObject result = new JsonObject();
                    result.addProperty("result", true);
                    return result;
                }
                for (JsonArray children : childLists) {
                    List<JsonObject> list = new ArrayList<>();
                    children.forEach(e -> list.add(e.getAsJsonObject()));
                    if (reorder(list, ids)) {
                        while (children.size() > 0) {
                            children.remove(0);
                        }
                        list.forEach(children::add);
                        file(server, group, top);
                        JsonObject result = new JsonObject();
                        result.addProperty("result", true);
                        return result;
                    }
                }
            }
            throw new StandInServer.ApiError(108003, "分类已变化，请刷新后重试");
        });
        server.on("GET", "/api/v1/display-category/endpoint-settings", request -> {
            State state = state(server);
            JsonArray list = new JsonArray();
            synchronized (state) {
                state.endpointGroups.forEach((endpoint, group) -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("endpointCode", endpoint);
                    item.addProperty("endpointName", ENDPOINT_NAMES[endpoint - 1]);
                    item.addProperty("categoryGroupCode", group);
                    item.addProperty("categoryGroupName", GROUP_NAMES.get(group));
                    list.add(item);
                });
            }
            return list;
        });
        server.on("GET", "/api/v1/display-category/groups", request -> {
            JsonArray list = new JsonArray();
            GROUP_NAMES.forEach((code, name) -> {
                JsonObject item = new JsonObject();
                item.addProperty("code", code);
                item.addProperty("name", name);
                item.addProperty("type", code == 100 ? 0 : 1);
                list.add(item);
            });
            return list;
        });
        server.on("POST", "/api/v1/display-category/endpoint-settings/save", request -> {
            State state = state(server);
            JsonArray settings = request.bodyObject().getAsJsonArray("settings");
            synchronized (state) {
                for (JsonElement e : settings == null ? new JsonArray() : settings) {
                    Long endpoint = longOf(e.getAsJsonObject(), "endpointCode");
                    Long group = longOf(e.getAsJsonObject(), "categoryGroupCode");
                    if (endpoint == null || !state.endpointGroups.containsKey(endpoint.intValue())) {
                        throw new StandInServer.ApiError(108001, "点餐端不存在");
                    }
                    if (group == null || !GROUP_NAMES.containsKey(group.intValue())) {
                        throw new StandInServer.ApiError(108002, "分类组不存在");
                    }
                }
                for (JsonElement e : settings == null ? new JsonArray() : settings) {
                    state.endpointGroups.put(longOf(e.getAsJsonObject(), "endpointCode").intValue(),
                            longOf(e.getAsJsonObject(), "categoryGroupCode").intValue());
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
    }

    private static void installBanquetMenus(StandInServer server) {
        server.on("GET", "/api/v1/banquet/menus", request -> {
            State state = state(server);
            Map<String, JsonObject> categories = new LinkedHashMap<>();
            synchronized (state) {
                List<BanquetMenu> menus = new ArrayList<>(state.banquetMenus.values());
                menus.sort((a, b) -> Integer.compare(a.rank, b.rank));
                for (BanquetMenu menu : menus) {
                    String categoryId = String.valueOf(longOf(menu.data, "categoryId"));
                    JsonObject category = categories.get(categoryId);
                    if (category == null) {
                        category = new JsonObject();
                        category.add("categoryId", menu.data.get("categoryId"));
                        category.add("name", menu.data.get("categoryName"));
                        category.add("banquetList", new JsonArray());
                        categories.put(categoryId, category);
                    }
                    JsonObject item = new JsonObject();
                    item.add("banquetId", menu.data.get("banquetId"));
                    item.add("banquetName", menu.data.get("banquetName"));
                    item.add("saleStatus", menu.data.get("saleStatus"));
                    item.add("orgType", menu.data.get("orgType"));
                    // A menu the HQ dispatched (orgType 2) is read-only at the store.
                    item.addProperty("editable", longOf(menu.data, "orgType") == null || longOf(menu.data, "orgType") != 2L);
                    item.addProperty("menuDescription", skuCount(menu.data) + "个菜品");
                    category.getAsJsonArray("banquetList").add(item);
                }
            }
            JsonArray list = new JsonArray();
            categories.values().forEach(list::add);
            JsonObject data = new JsonObject();
            data.add("categories", list);
            return data;
        });
        server.on("GET", "/api/v1/banquet/menus/push-records", request -> {
            State state = state(server);
            List<JsonObject> records;
            synchronized (state) {
                records = new ArrayList<>(state.pushRecords);
            }
            records.sort((a, b) -> Long.compare(b.get("pushTime").getAsLong(), a.get("pushTime").getAsLong()));
            JsonArray items = new JsonArray();
            records.forEach(items::add);
            JsonObject data = new JsonObject();
            data.add("items", items);
            return data;
        });
        server.on("GET", "/api/v1/banquet/menus/detail", request -> {
            State state = state(server);
            synchronized (state) {
                BanquetMenu menu = state.banquetMenus.get((long) intOf(request.query.get("banquetId"), -1));
                if (menu == null) {
                    throw new StandInServer.ApiError(107004, "宴会套餐不存在");
                }
                return menu.data.deepCopy();
            }
        });
        server.on("POST", "/api/v1/banquet/menus/save", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject().deepCopy();
            String name = stringOf(body, "banquetName");
            if (name == null || name.trim().isEmpty()) {
                throw new StandInServer.ApiError(107001, "请填写宴会套餐名称");
            }
            if (skuCount(body) < 2) {
                throw new StandInServer.ApiError(107002, "请至少添加2个菜品");
            }
            Long id = longOf(body, "banquetId");
            synchronized (state) {
                BanquetMenu menu = id == null ? null : state.banquetMenus.get(id);
                if (id != null && menu == null) {
                    throw new StandInServer.ApiError(107004, "宴会套餐不存在");
                }
                if (menu == null) {
                    menu = new BanquetMenu();
                    id = state.nextId++;
                    menu.rank = state.banquetMenus.size() + 1;
                    body.addProperty("banquetId", id);
                    body.addProperty("code", String.format("BQ%05d", id));
                    state.banquetMenus.put(id, menu);
                }
                menu.data = body;
                return body.deepCopy();
            }
        });
        server.on("POST", "/api/v1/banquet/menus/delete", request -> {
            State state = state(server);
            synchronized (state) {
                if (state.banquetMenus.remove((long) intOf(request.query.get("banquetId"), -1)) == null) {
                    throw new StandInServer.ApiError(107004, "宴会套餐不存在");
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
        server.on("POST", "/api/v1/banquet/menus/sort", request -> {
            State state = state(server);
            JsonArray items = request.bodyObject().getAsJsonArray("items");
            synchronized (state) {
                for (JsonElement e : items == null ? new JsonArray() : items) {
                    BanquetMenu menu = state.banquetMenus.get(longOf(e.getAsJsonObject(), "id"));
                    if (menu != null) {
                        menu.rank = e.getAsJsonObject().get("rank").getAsInt();
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
    }

    private static int skuCount(JsonObject menu) {
        JsonElement skus = menu.get("skuList");
        return skus != null && skus.isJsonArray() ? skus.getAsJsonArray().size() : 0;
    }

    private static void installClassifications(StandInServer server) {
        server.on("GET", "/api/v1/banquet/classifications", request -> {
            State state = state(server);
            int pageNo = Math.max(1, intOf(request.query.get("pageNo"), 1));
            int pageSize = Math.max(1, intOf(request.query.get("pageSize"), 20));
            List<JsonObject> parents = new ArrayList<>();
            synchronized (state) {
                for (Classification c : state.classifications.values()) {
                    if (c.level == 1) {
                        JsonObject item = classificationJson(state, c);
                        JsonArray children = new JsonArray();
                        for (Classification child : state.classifications.values()) {
                            if (child.level == 2 && child.parentId != null && child.parentId == c.banquetId) {
                                children.add(classificationJson(state, child));
                            }
                        }
                        item.add("subCategoryTo", children);
                        parents.add(item);
                    }
                }
            }
            JsonArray items = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(parents.size(), pageNo * pageSize); i++) {
                items.add(parents.get(i));
            }
            JsonObject page = new JsonObject();
            page.addProperty("pageNo", pageNo);
            page.addProperty("pageSize", pageSize);
            page.addProperty("totalCount", parents.size());
            JsonObject data = new JsonObject();
            data.add("items", items);
            data.add("page", page);
            return data;
        });
        server.on("GET", "/api/v1/banquet/classifications/parents", request -> {
            State state = state(server);
            JsonArray items = new JsonArray();
            synchronized (state) {
                for (Classification c : state.classifications.values()) {
                    if (c.level == 1) {
                        items.add(classificationJson(state, c));
                    }
                }
            }
            return items;
        });
        server.on("POST", "/api/v1/banquet/classifications/save", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            String name = stringOf(body, "banquetName");
            if (name == null || name.trim().isEmpty()) {
                throw new StandInServer.ApiError(106001, "类型名称不能为空");
            }
            int level = body.has("level") ? body.get("level").getAsInt() : 1;
            Long parentId = longOf(body, "parentId");
            Long id = longOf(body, "banquetId");
            synchronized (state) {
                if (level == 2 && (parentId == null || !state.classifications.containsKey(parentId)
                        || state.classifications.get(parentId).level != 1)) {
                    throw new StandInServer.ApiError(106002, "请选择所属一级类型");
                }
                for (Classification other : state.classifications.values()) {
                    if (other.banquetName.equals(name.trim()) && (id == null || other.banquetId != id)) {
                        throw new StandInServer.ApiError(106003, "类型名称已存在");
                    }
                }
                Classification c;
                if (id == null) {
                    c = new Classification();
                    c.banquetId = state.nextId++;
                    c.level = level;
                    c.parentId = level == 2 ? parentId : null;
                    state.classifications.put(c.banquetId, c);
                } else {
                    c = state.classifications.get(id);
                    if (c == null) {
                        throw new StandInServer.ApiError(106004, "类型不存在");
                    }
                }
                c.banquetName = name.trim();
                c.checked = !body.has("checked") || body.get("checked").getAsBoolean();
                return classificationJson(state, c);
            }
        });
        server.on("POST", "/api/v1/banquet/classifications/delete", request -> {
            State state = state(server);
            long id = intOf(request.query.get("banquetId"), -1);
            boolean force = Boolean.parseBoolean(request.query.get("force"));
            synchronized (state) {
                if (!state.classifications.containsKey(id)) {
                    throw new StandInServer.ApiError(106004, "类型不存在");
                }
                List<Long> children = new ArrayList<>();
                for (Classification c : state.classifications.values()) {
                    if (c.parentId != null && c.parentId == id) {
                        children.add(c.banquetId);
                    }
                }
                if (!children.isEmpty() && !force) {
                    throw new StandInServer.ApiError(106010, "该类型下有" + children.size() + "个二级类型，删除后将一并删除，确认删除？");
                }
                for (Long child : children) {
                    state.classifications.remove(child);
                }
                state.classifications.remove(id);
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
    }

    private static JsonObject classificationJson(State state, Classification c) {
        JsonObject item = new JsonObject();
        item.addProperty("banquetId", c.banquetId);
        item.addProperty("banquetName", c.banquetName);
        item.addProperty("level", c.level);
        item.addProperty("checked", c.checked);
        if (c.parentId != null) {
            item.addProperty("parentId", c.parentId);
            Classification parent = state.classifications.get(c.parentId);
            item.addProperty("parentName", parent != null ? parent.banquetName : null);
        }
        return item;
    }

    static int intOf(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String stringOf(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Long longOf(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }
}
