/*
 * Stand-in for the app's server: the break-even endpoints (BreakEvenApi). The saved setting is
 * kept per org entered (a store, the area or the group); the recommendation is worked out from the
 * account book of the last 30 days (AccountBookEndpoints.Book; in a store, its own entries, in the
 * area its stores' entries, in the group all): the fixed costs (entries of the chosen expense
 * categories plus the costs added by hand) over the income, in hundredths of a percent.
 */
package com.sankuai.ngboss.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class BreakEvenEndpoints {

    private static final long PERIOD = 30L * 24 * 3600 * 1000;

    /** The saved setting of each org's merchantNo: breakEvenConfig, breakEvenIncomeExpenseCategories, breakEvenExpense. */
    private static final Map<StandInServer, Map<String, JsonObject>> SAVED = Collections.synchronizedMap(new WeakHashMap<>());

    private BreakEvenEndpoints() {
    }

    static void install(StandInServer server) {
        server.state.onReset(() -> SAVED.remove(server));
        server.on("GET", "/api/v1/break-even/expense-categories", request -> {
            List<JsonObject> result = new ArrayList<>();
            AccountBookEndpoints.Book book = AccountBookEndpoints.book(server);
            synchronized (book) {
                for (JsonObject category : book.categories) {
                    if (category.get("direction").getAsInt() == 2) {
                        JsonObject row = new JsonObject();
                        row.add("categoryId", category.get("id"));
                        row.add("categoryName", category.get("name"));
                        result.add(row);
                    }
                }
            }
            return result;
        });
        server.on("GET", "/api/v1/break-even/config", request -> {
            JsonObject saved = saved(server).get(StoreEndpoints.entered(server, request));
            JsonObject answer = saved == null ? new JsonObject() : saved.deepCopy();
            answer.add("suggestBreakEvenConfig", suggest(server, request, answer));
            return answer;
        });
        server.on("POST", "/api/v1/break-even/config/save", request -> {
            JsonObject body = request.bodyObject();
            JsonElement config = body.get("breakEvenConfig");
            int rate = config != null && config.isJsonObject() && config.getAsJsonObject().has("marginRate")
                    && !config.getAsJsonObject().get("marginRate").isJsonNull()
                    ? config.getAsJsonObject().get("marginRate").getAsInt() : 0;
            if (rate < 1 || rate > 9999) {
                throw new StandInServer.ApiError(400, "保本毛利率需在0.01%-99.99%之间");
            }
            JsonObject saved = new JsonObject();
            saved.add("breakEvenConfig", config);
            saved.add("breakEvenIncomeExpenseCategories", body.has("breakEvenIncomeExpenseCategories") ? body.get("breakEvenIncomeExpenseCategories") : new JsonArray());
            saved.add("breakEvenExpense", body.has("breakEvenExpense") ? body.get("breakEvenExpense") : new JsonArray());
            saved(server).put(StoreEndpoints.entered(server, request), saved);
            return Collections.singletonMap("result", true);
        });
    }

    private static Map<String, JsonObject> saved(StandInServer server) {
        return SAVED.computeIfAbsent(server, s -> Collections.synchronizedMap(new HashMap<>()));
    }

    /** The recommendation from the last 30 days of the account book; null without income. */
    private static JsonObject suggest(StandInServer server, StandInServer.Request request, JsonObject saved) {
        Set<Long> chosen = new HashSet<>();
        JsonElement categories = saved.get("breakEvenIncomeExpenseCategories");
        if (categories != null && categories.isJsonArray()) {
            for (JsonElement category : categories.getAsJsonArray()) {
                chosen.add(category.getAsJsonObject().get("categoryId").getAsLong());
            }
        }
        long turnover = 0;
        long cost = 0;
        long since = System.currentTimeMillis() - PERIOD;
        AccountBookEndpoints.Book book = AccountBookEndpoints.book(server);
        synchronized (book) {
            List<JsonObject> entries = new ArrayList<>();
            boolean area = StoreEndpoints.GROUP_MERCHANT_NO.equals(StoreEndpoints.entered(server, request));
            for (StoreEndpoints.Store store : area ? StoreEndpoints.counted(server, request) : Collections.singletonList(StoreEndpoints.chosen(server, request))) {
                entries.addAll(AccountBookEndpoints.sortedEntries(book, store));
            }
            for (JsonObject entry : entries) {
                if (entry.get("businessOptTime").getAsLong() < since || entry.get("dealing").getAsInt() != 0) {
                    continue;
                }
                long amount = entry.get("tradeOrderAmount").getAsLong();
                if (entry.get("settlementDirection").getAsInt() == 1) {
                    turnover += amount;
                } else if (entry.has("incomeExpenseCategoryId") && chosen.contains(entry.get("incomeExpenseCategoryId").getAsLong())) {
                    cost += amount;
                }
            }
        }
        JsonElement expenses = saved.get("breakEvenExpense");
        if (expenses != null && expenses.isJsonArray()) {
            for (JsonElement expense : expenses.getAsJsonArray()) {
                JsonElement value = expense.getAsJsonObject().get("cost");
                cost += value == null || value.isJsonNull() ? 0 : value.getAsLong();
            }
        }
        if (turnover <= 0) {
            return null;
        }
        JsonObject suggest = new JsonObject();
        suggest.addProperty("suggestMarginRate", Math.max(1, Math.min(9999, cost * 10000 / turnover)));
        suggest.addProperty("suggestMarginCost", cost);
        suggest.addProperty("suggestMarginTurnOver", turnover);
        return suggest;
    }
}
