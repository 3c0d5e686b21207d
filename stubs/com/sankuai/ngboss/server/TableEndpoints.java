/*
 * Stand-in for the app's server: the table endpoints (TableApi) over an in-memory list of areas
 * and tables per server. Tests change state(server) directly.
 */
package com.sankuai.ngboss.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class TableEndpoints {

    /** A table; areaId -1 is no area. */
    public static final class Table {
        public int tableId;
        public String name;
        public int seats;
        public int areaId;
        public int tableType;
        /** The table's mnemonic code; null until one is set. */
        public String no;
    }

    /** An area of the store. */
    public static final class Area {
        public int id;
        public String name;
        /** The dish categories the area sells; empty is every one. */
        public List<Long> categoryIds = new ArrayList<>();
        /** The price type the area sells at (10: the dish's own price). */
        public int priceCode = 10;
    }

    /** The tables of one server, in their order. */
    public static final class State {
        public final List<Table> tables = new ArrayList<>();
        public final Map<Integer, Area> areas = new LinkedHashMap<>();
        /** Whether dish sales can be set per area (a store feature). */
        public boolean areaSellEnabled = true;
        /** Whether every area must name the dish categories it sells. */
        public boolean categoryRequired = false;
        /** The store's price types by code. */
        public final Map<Integer, String> priceTypes = new LinkedHashMap<>();
        public int nextId = 1;

        public State() {
            priceTypes.put(10, "菜品售价");
            priceTypes.put(20, "会员价");
        }

        public synchronized Area addArea(String name) {
            Area area = new Area();
            area.id = nextId++;
            area.name = name;
            areas.put(area.id, area);
            return area;
        }

        public synchronized Table add(String name, int seats, int areaId, int tableType) {
            Table table = new Table();
            table.tableId = nextId++;
            table.name = name;
            table.seats = seats;
            table.areaId = areaId;
            table.tableType = tableType;
            tables.add(table);
            return table;
        }
    }

    private static final Map<StandInServer, State> STATES = new WeakHashMap<>();

    private TableEndpoints() {
    }

    public static synchronized State state(StandInServer server) {
        return STATES.computeIfAbsent(server, s -> new State());
    }

    private static Map<String, Object> ok() {
        return Collections.singletonMap("result", true);
    }

    private static Object row(Table table, Area area) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("tableId", table.tableId);
        row.put("name", table.name);
        row.put("seats", table.seats);
        row.put("areaId", table.areaId);
        row.put("areaName", area == null ? null : area.name);
        row.put("tableType", table.tableType);
        row.put("no", table.no);
        return row;
    }

    private static void checkName(State state, String name, int exceptId) throws StandInServer.ApiError {
        if (name == null || name.trim().isEmpty()) {
            throw new StandInServer.ApiError(400, "桌台名称不能为空");
        }
        for (Table table : state.tables) {
            if (table.tableId != exceptId && table.name.equals(name.trim())) {
                throw new StandInServer.ApiError(400, "桌台名称已存在: " + name.trim());
            }
        }
    }

    private static int intOf(JsonObject body, String key, int fallback) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsInt();
    }

    private static void checkAreaName(State state, String name, int exceptId) throws StandInServer.ApiError {
        if (name == null || name.trim().isEmpty()) {
            throw new StandInServer.ApiError(400, "区域名称不能为空");
        }
        for (Area area : state.areas.values()) {
            if (area.id != exceptId && area.name.equals(name.trim())) {
                throw new StandInServer.ApiError(400, "区域名称已存在: " + name.trim());
            }
        }
    }

    /** Sets an area's categories and price type from a request, as far as it names them. */
    private static void applySell(State state, Area area, JsonObject body) throws StandInServer.ApiError {
        JsonElement ids = body.get("categoryIdList");
        List<Long> categoryIds = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                categoryIds.add(id.getAsLong());
            }
        }
        if (state.categoryRequired && categoryIds.isEmpty()) {
            throw new StandInServer.ApiError(400, "请选择售卖的菜品分类");
        }
        int priceCode = intOf(body, "priceCategoryCode", area.priceCode);
        if (!state.priceTypes.containsKey(priceCode)) {
            throw new StandInServer.ApiError(400, "价格类型不存在: " + priceCode);
        }
        area.categoryIds = categoryIds;
        area.priceCode = priceCode;
    }

    static void install(StandInServer server) {
        server.state.onReset(() -> STATES.remove(server));
        server.on("GET", "/api/v1/tables/area-tables", request -> {
            State state = state(server);
            synchronized (state) {
                // One entry per area, in area order, then the tables in no area (an entry with no
                // tableArea).
                List<Object> areaTables = new ArrayList<>();
                List<Integer> areaIds = new ArrayList<>(state.areas.keySet());
                areaIds.add(-1);
                for (int areaId : areaIds) {
                    Area area = state.areas.get(areaId);
                    List<Object> rows = new ArrayList<>();
                    for (Table table : state.tables) {
                        if (table.areaId == areaId || (area == null && !state.areas.containsKey(table.areaId) && areaId == -1)) {
                            rows.add(row(table, area));
                        }
                    }
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("tableArea", area == null ? null : Collections.singletonMap("name", area.name));
                    entry.put("tables", rows);
                    areaTables.add(entry);
                }
                return Collections.singletonMap("areaTables", areaTables);
            }
        });
        server.on("GET", "/api/v1/tables/areas", request -> {
            State state = state(server);
            synchronized (state) {
                List<Object> areas = new ArrayList<>();
                for (Area area : state.areas.values()) {
                    int count = 0;
                    for (Table table : state.tables) {
                        count += table.areaId == area.id ? 1 : 0;
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", area.id);
                    row.put("name", area.name);
                    row.put("tableCount", count);
                    areas.add(row);
                }
                return areas;
            }
        });
        server.on("GET", "/api/v1/tables/areas/sell-enabled", request ->
                Collections.singletonMap("result", state(server).areaSellEnabled));
        server.on("POST", "/api/v1/tables/areas/sort", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            int id = intOf(body, "areaId", 0);
            synchronized (state) {
                Area moved = state.areas.remove(id);
                if (moved == null) {
                    return Collections.singletonMap("result", false);
                }
                List<Area> order = new ArrayList<>(state.areas.values());
                order.add(Math.max(0, Math.min(intOf(body, "position", order.size()), order.size())), moved);
                state.areas.clear();
                for (Area area : order) {
                    state.areas.put(area.id, area);
                }
            }
            return ok();
        });
        // What an area can be set to: the store's first-level dish categories and price types, with
        // the area's own settings (areaId 0: a new area, none).
        server.on("GET", "/api/v1/tables/areas/config", request -> {
            State state = state(server);
            int areaId = Integer.parseInt(request.query.getOrDefault("areaId", "0"));
            List<Object> categories = new ArrayList<>();
            DishEndpoints.DishState dishes = DishEndpoints.state(server);
            if (dishes != null) {
                synchronized (dishes) {
                    for (JsonObject category : dishes.categories.values()) {
                        if (category.get("parentId").getAsLong() == 0L) {
                            Map<String, Object> row = new LinkedHashMap<>();
                            row.put("categoryId", category.get("categoryId").getAsLong());
                            row.put("categoryName", category.get("categoryName").getAsString());
                            categories.add(row);
                        }
                    }
                }
            }
            synchronized (state) {
                List<Object> prices = new ArrayList<>();
                for (Map.Entry<Integer, String> price : state.priceTypes.entrySet()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("code", price.getKey());
                    row.put("name", price.getValue());
                    prices.add(row);
                }
                Map<String, Object> config = new LinkedHashMap<>();
                config.put("categoryConfig", categories);
                config.put("priceConfigTO", Collections.singletonMap("priceCategoryList", prices));
                config.put("authResultCategory", Collections.singletonMap("authResult", state.categoryRequired));
                Area area = state.areas.get(areaId);
                if (area != null) {
                    Map<String, Object> own = new LinkedHashMap<>();
                    own.put("tableAreaId", area.id);
                    own.put("tableAreaName", area.name);
                    own.put("categoryIdList", new ArrayList<>(area.categoryIds));
                    own.put("priceCategoryCode", area.priceCode);
                    config.put("tableAreaConfig", own);
                }
                return config;
            }
        });
        server.on("POST", "/api/v1/tables/areas/add", request -> {
            State state = state(server);
            JsonElement list = request.bodyObject().get("tableAreaConfigList");
            synchronized (state) {
                List<JsonObject> configs = new ArrayList<>();
                if (list != null && list.isJsonArray()) {
                    for (JsonElement config : list.getAsJsonArray()) {
                        configs.add(config.getAsJsonObject());
                    }
                }
                for (JsonObject config : configs) {
                    JsonElement name = config.get("tableAreaName");
                    checkAreaName(state, name == null || name.isJsonNull() ? null : name.getAsString(), 0);
                    applySell(state, new Area(), config);
                }
                for (JsonObject config : configs) {
                    applySell(state, state.addArea(config.get("tableAreaName").getAsString().trim()), config);
                }
                return Collections.singletonMap("result", !configs.isEmpty());
            }
        });
        server.on("POST", "/api/v1/tables/areas/update", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            synchronized (state) {
                Area area = state.areas.get(intOf(body, "tableAreaId", 0));
                if (area == null) {
                    throw new StandInServer.ApiError(404, "区域不存在: " + intOf(body, "tableAreaId", 0));
                }
                JsonElement name = body.get("tableAreaName");
                checkAreaName(state, name == null || name.isJsonNull() ? null : name.getAsString(), area.id);
                applySell(state, area, body);
                area.name = name.getAsString().trim();
                return ok();
            }
        });
        server.on("POST", "/api/v1/tables/areas/batch-update", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            synchronized (state) {
                List<Area> chosen = new ArrayList<>();
                JsonElement ids = body.get("tableAreaId");
                if (ids != null && ids.isJsonArray()) {
                    for (JsonElement id : ids.getAsJsonArray()) {
                        Area area = state.areas.get(id.getAsInt());
                        if (area == null) {
                            throw new StandInServer.ApiError(404, "区域不存在: " + id.getAsInt());
                        }
                        chosen.add(area);
                    }
                }
                for (Area area : chosen) {
                    applySell(state, area, body);
                }
                return Collections.singletonMap("result", !chosen.isEmpty());
            }
        });
        server.on("POST", "/api/v1/tables/areas/delete", request -> {
            State state = state(server);
            int id = intOf(request.bodyObject(), "areaId", 0);
            synchronized (state) {
                for (Table table : state.tables) {
                    if (table.areaId == id) {
                        throw new StandInServer.ApiError(400, "区域下有桌台，请删除桌台后重试");
                    }
                }
                return Collections.singletonMap("result", state.areas.remove(id) != null);
            }
        });
        server.on("GET", "/api/v1/tables", request -> {
            State state = state(server);
            int areaId = Integer.parseInt(request.query.getOrDefault("areaId", "-1"));
            synchronized (state) {
                List<Object> rows = new ArrayList<>();
                for (Table table : state.tables) {
                    if (table.areaId == areaId || (areaId == -1 && !state.areas.containsKey(table.areaId))) {
                        rows.add(row(table, state.areas.get(table.areaId)));
                    }
                }
                return rows;
            }
        });
        server.on("POST", "/api/v1/tables/add", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            String name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString() : null;
            synchronized (state) {
                checkName(state, name, 0);
                state.add(name.trim(), intOf(body, "seats", -1), intOf(body, "areaId", -1), intOf(body, "tableType", 2));
            }
            return ok();
        });
        server.on("POST", "/api/v1/tables/batch-add", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            String prefix = body.has("namePrefix") && !body.get("namePrefix").isJsonNull() ? body.get("namePrefix").getAsString() : "";
            int from = intOf(body, "fromIndex", 0);
            int to = intOf(body, "toIndex", -1);
            if (from > to) {
                throw new StandInServer.ApiError(400, "起始号不能大于结束号");
            }
            Set<String> skip = new HashSet<>();
            if (body.has("skipNumberList") && body.get("skipNumberList").isJsonArray()) {
                for (JsonElement number : body.getAsJsonArray("skipNumberList")) {
                    skip.add(number.getAsString());
                }
            }
            synchronized (state) {
                List<String> names = new ArrayList<>();
                for (int n = from; n <= to; n++) {
                    String number = String.valueOf(n);
                    boolean unlucky = false;
                    for (String digits : skip) {
                        unlucky |= number.contains(digits);
                    }
                    if (!unlucky) {
                        names.add(prefix + number);
                    }
                }
                for (String name : names) {
                    checkName(state, name, 0);
                }
                for (String name : names) {
                    state.add(name, intOf(body, "seats", -1), intOf(body, "areaId", -1), intOf(body, "tableType", 2));
                }
            }
            return ok();
        });
        server.on("POST", "/api/v1/tables/update", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            int id = intOf(body, "id", 0);
            synchronized (state) {
                for (Table table : state.tables) {
                    if (table.tableId == id) {
                        String name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString() : null;
                        checkName(state, name, id);
                        table.name = name.trim();
                        table.seats = intOf(body, "seats", table.seats);
                        table.areaId = intOf(body, "areaId", table.areaId);
                        return ok();
                    }
                }
            }
            throw new StandInServer.ApiError(404, "桌台不存在: " + id);
        });
        // Sets many tables' mnemonic codes at once; a code used twice in the request, or by a table
        // outside it, is a conflict: nothing is saved and the conflicting tables are returned.
        server.on("POST", "/api/v1/tables/batch-update-no", request -> {
            State state = state(server);
            Map<Integer, String> codes = new LinkedHashMap<>();
            JsonObject body = request.bodyObject();
            if (body.has("updateTableNoItems") && body.get("updateTableNoItems").isJsonArray()) {
                for (JsonElement item : body.getAsJsonArray("updateTableNoItems")) {
                    JsonObject row = item.getAsJsonObject();
                    JsonElement no = row.get("no");
                    codes.put(intOf(row, "tableId", 0), no == null || no.isJsonNull() ? null : no.getAsString());
                }
            }
            synchronized (state) {
                Set<Integer> conflicts = new java.util.TreeSet<>();
                Map<String, Integer> used = new java.util.HashMap<>();
                for (Table table : state.tables) {
                    if (!codes.containsKey(table.tableId) && table.no != null) {
                        used.put(table.no, table.tableId);
                    }
                }
                for (Map.Entry<Integer, String> code : codes.entrySet()) {
                    if (code.getValue() == null) {
                        conflicts.add(code.getKey());
                        continue;
                    }
                    Integer other = used.put(code.getValue(), code.getKey());
                    if (other != null) {
                        conflicts.add(code.getKey());
                        if (codes.containsKey(other)) {
                            conflicts.add(other);
                        }
                    }
                }
                Map<String, Object> result = new LinkedHashMap<>();
                if (conflicts.isEmpty()) {
                    for (Table table : state.tables) {
                        if (codes.containsKey(table.tableId)) {
                            table.no = codes.get(table.tableId);
                        }
                    }
                }
                result.put("result", conflicts.isEmpty());
                result.put("conflictTableIds", new ArrayList<>(conflicts));
                return result;
            }
        });
        server.on("POST", "/api/v1/tables/delete", request -> {
            State state = state(server);
            Set<Integer> ids = new HashSet<>();
            JsonObject body = request.bodyObject();
            if (body.has("tableIds") && body.get("tableIds").isJsonArray()) {
                for (JsonElement id : body.getAsJsonArray("tableIds")) {
                    ids.add(id.getAsInt());
                }
            }
            synchronized (state) {
                boolean removed = state.tables.removeIf(table -> ids.contains(table.tableId));
                return Collections.singletonMap("result", removed);
            }
        });
        server.on("POST", "/api/v1/tables/sort", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            int id = intOf(body, "tableId", 0);
            int position = intOf(body, "sortType", 0);
            synchronized (state) {
                for (Table table : state.tables) {
                    if (table.tableId == id) {
                        state.tables.remove(table);
                        state.tables.add(Math.max(0, Math.min(position, state.tables.size())), table);
                        return ok();
                    }
                }
            }
            return Collections.singletonMap("result", false);
        });
    }
}
