/* Stand-in for the app's server: the store's tax rates (TaxRateApi): the list, paged and filtered, saving, deleting, the tax-item templates, and the name of a rate that a category holds, from what TaxRateEndpoints.State keeps. */
package com.sankuai.ngboss.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class TaxRateEndpoints {

    /** One tax rate as the app reads it (TaxRateTO). */
    public static final class TaxRate {
        public long id;
        public String taxRateUuid;
        public String taxItemCode;
        public String taxCategoryName;
        public int taxFree;
        /** In hundredths of a percent, as the app stores it; null when not set. */
        public Integer latestTaxRate;
    }

    /** The tax rates of one server, in their order. */
    public static final class State {
        public final List<TaxRate> rates = new ArrayList<>();
        /** The tax-item catalogue: code to category name. */
        public final Map<String, String> templates = new LinkedHashMap<>();
        public long nextId = 1;

        public synchronized TaxRate add(String itemCode, String categoryName, int taxFree, Integer latestTaxRate) {
            TaxRate rate = new TaxRate();
            rate.id = nextId++;
            rate.taxRateUuid = "tax-" + rate.id;
            rate.taxItemCode = itemCode;
            rate.taxCategoryName = categoryName;
            rate.taxFree = taxFree;
            rate.latestTaxRate = latestTaxRate;
            rates.add(rate);
            return rate;
        }
    }

    private static final Map<StandInServer, State> STATES = new WeakHashMap<>();

    private TaxRateEndpoints() {
    }

    public static synchronized State state(StandInServer server) {
        return STATES.computeIfAbsent(server, s -> new State());
    }

    static void install(StandInServer server) {
        server.state.onReset(() -> STATES.remove(server));
        installEdits(server);
        server.on("GET", "/api/v1/goods/tax-rates", request -> {
            State state = state(server);
            String keyword = request.query.getOrDefault("keyword", "");
            int offset = Integer.parseInt(request.query.getOrDefault("offset", "0"));
            int limit = Integer.parseInt(request.query.getOrDefault("limit", "20"));
            synchronized (state) {
                // The keyword matches the category name or the item code; a page is [offset, offset + limit).
                List<TaxRate> matches = new ArrayList<>();
                for (TaxRate rate : state.rates) {
                    if (keyword.isEmpty() || contains(rate.taxCategoryName, keyword) || contains(rate.taxItemCode, keyword)) {
                        matches.add(rate);
                    }
                }
                List<Object> page = new ArrayList<>();
                for (int i = offset; i < matches.size() && i < offset + limit; i++) {
                    TaxRate rate = matches.get(i);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", rate.id);
                    row.put("taxRateUuid", rate.taxRateUuid);
                    row.put("taxItemCode", rate.taxItemCode);
                    row.put("taxCategoryName", rate.taxCategoryName);
                    row.put("taxFree", rate.taxFree);
                    row.put("latestTaxRate", rate.latestTaxRate);
                    page.add(row);
                }
                return page;
            }
        });
    }

    static void installEdits(StandInServer server) {
        server.on("GET", "/api/v1/goods/tax-rate-templates", request -> {
            State state = state(server);
            String keyword = request.query.getOrDefault("keyword", "");
            synchronized (state) {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, String> template : state.templates.entrySet()) {
                    if (keyword.isEmpty() || contains(template.getValue(), keyword) || contains(template.getKey(), keyword)) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("taxItemCode", template.getKey());
                        row.put("taxCategoryName", template.getValue());
                        list.add(row);
                    }
                }
                return list;
            }
        });
        // A rate whose uuid is known is updated; one without is added.
        server.on("POST", "/api/v1/goods/tax-rates/save", request -> {
            State state = state(server);
            JsonObject body = request.bodyObject();
            synchronized (state) {
                TaxRate rate = find(state, text(body, "taxRateUuid"));
                if (rate == null) {
                    rate = state.add(null, null, 0, null);
                }
                rate.taxItemCode = text(body, "taxItemCode");
                rate.taxCategoryName = text(body, "taxCategoryName");
                rate.taxFree = body.has("taxFree") ? body.get("taxFree").getAsInt() : 0;
                JsonElement latest = body.get("latestTaxRate");
                rate.latestTaxRate = latest == null || latest.isJsonNull() ? null : latest.getAsInt();
                return true;
            }
        });
        server.on("POST", "/api/v1/goods/tax-rates/delete", request -> {
            State state = state(server);
            synchronized (state) {
                return state.rates.remove(find(state, text(request.bodyObject(), "taxRateUuid")));
            }
        });
    }

    /** The category name of the server's rate with the uuid; null when it holds none. */
    static String categoryNameOf(StandInServer server, String uuid) {
        State state = state(server);
        synchronized (state) {
            TaxRate rate = find(state, uuid);
            return rate == null ? null : rate.taxCategoryName;
        }
    }

    private static TaxRate find(State state, String uuid) {
        for (TaxRate rate : state.rates) {
            if (rate.taxRateUuid.equals(uuid)) {
                return rate;
            }
        }
        return null;
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body == null ? null : body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }
}
