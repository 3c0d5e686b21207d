/* Stand-in for the app's server: the store's tax-rate list (TaxRateApi), paged and filtered from the rates kept in TaxRateEndpoints.State. */
package com.sankuai.ngboss.server;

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

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }
}
