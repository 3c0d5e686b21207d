/* Stand-in for the app's server: the account book endpoints (AccountBookApi) over the entries (each tagged with the store that recorded it; a store's book counts its own), categories and accounts kept in AccountBookEndpoints.Book; the group's totals are summed from the stores' open loans. */
package com.sankuai.ngboss.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountBookEndpoints {

    /** The account book's state: entries (fields as the app sends them), categories, accounts, users, remarks, group totals. */
    public static final class Book {
        public final Map<Long, JsonObject> entries = new LinkedHashMap<>();
        /** Category: id, name, direction (1 income, 2 expense), dealing, canAdd, rules [{id, name, categoryId, rank, distribute, canOperate}]. */
        public final List<JsonObject> categories = new ArrayList<>();
        /** Accounts: id, settlementModeName, status, rank. */
        public final List<JsonObject> accounts = new ArrayList<>();
        public final List<JsonObject> users = new ArrayList<>();
        public final List<String> remarks = new ArrayList<>();
        long nextId = 1;

        public synchronized void reset() {
            entries.clear();
            categories.clear();
            accounts.clear();
            users.clear();
            remarks.clear();
            nextId = 1;
        }

        public long newId() {
            return nextId++;
        }
    }

    /** One book per server. */
    private static final Map<StandInServer, Book> BOOKS = Collections.synchronizedMap(new java.util.WeakHashMap<>());

    public static Book book(StandInServer server) {
        return BOOKS.computeIfAbsent(server, s -> new Book());
    }

    private AccountBookEndpoints() {
    }

    static void install(StandInServer server) {
        Book book = book(server);
        server.state.onReset(book::reset);
        server.on("GET", "/api/v1/account-book/income-expense/days", request -> {
            boolean month = Boolean.parseBoolean(request.query.get("month"));
            int dealing = Integer.parseInt(request.query.getOrDefault("dealing", "0"));
            long until = Long.parseLong(request.query.getOrDefault("time", String.valueOf(System.currentTimeMillis())));
            // The shop's days count the store entered; the group's (shop false) every entry.
            boolean shop = Boolean.parseBoolean(request.query.get("shop"));
            Map<Long, long[]> totals = new LinkedHashMap<>();
            for (JsonObject entry : sortedEntries(book, shop ? StoreEndpoints.chosen(server, request) : null)) {
                long time = entry.get("businessOptTime").getAsLong();
                // Entries are stamped at the end of their day, so a day counts once it has begun.
                if (periodStart(time, false) > until || entry.get("dealing").getAsInt() != dealing) {
                    continue;
                }
                long[] sums = totals.computeIfAbsent(periodStart(time, month), k -> new long[3]);
                long amount = entry.get("tradeOrderAmount").getAsLong();
                if (entry.get("settlementDirection").getAsInt() == 1) {
                    sums[0] += amount;
                    if (entry.get("operated").getAsInt() == 1) {
                        sums[2] += amount;
                    }
                } else {
                    sums[1] += amount;
                }
            }
            List<Map<String, Object>> days = new ArrayList<>();
            totals.forEach((day, sums) -> {
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("day", day);
                vo.put("dayIncomeAmount", sums[0]);
                vo.put("dayExpensesAmount", sums[1]);
                vo.put("bookkeepingIncomeAmout", sums[2]);
                days.add(vo);
            });
            return Collections.singletonMap("dayAmountVOs", days);
        });
        server.on("GET", "/api/v1/account-book/details/page", request -> {
            long start = Long.parseLong(request.query.get("startTime"));
            long end = Long.parseLong(request.query.get("endTime"));
            // The home list sends its tab as the page: 0 income and expense, 1 loans.
            int dealing = Integer.parseInt(request.query.getOrDefault("page", "0"));
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject entry : sortedEntries(book, StoreEndpoints.chosen(server, request))) {
                long time = entry.get("businessOptTime").getAsLong();
                if (time >= start && time <= end && entry.get("dealing").getAsInt() == dealing) {
                    page.add(entry);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("bookDetails", page);
            result.put("total", page.size());
            return result;
        });
        server.on("GET", "/api/v1/account-book/loan/total", request -> {
            long[] sums = new long[4];
            for (JsonObject entry : sortedEntries(book, StoreEndpoints.chosen(server, request))) {
                if (entry.get("dealing").getAsInt() != 1) {
                    continue;
                }
                boolean in = entry.get("settlementDirection").getAsInt() == 1;
                boolean repayment = entry.has("loanType") && !entry.get("loanType").isJsonNull() && entry.get("loanType").getAsInt() == 1;
                int slot = repayment ? (in ? 3 : 2) : (in ? 0 : 1);
                sums[slot] += entry.get("tradeOrderAmount").getAsLong();
            }
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("borrowMoney", sums[0]);
            vo.put("lendMoney", sums[1]);
            vo.put("repayDebtMoney", sums[2]);
            vo.put("collectDebtMoney", sums[3]);
            return Collections.singletonMap("loanTotalMoneyVO", vo);
        });
        server.on("GET", "/api/v1/account-book/categories", request -> {
            List<JsonObject> income = new ArrayList<>();
            List<JsonObject> expense = new ArrayList<>();
            for (JsonObject category : book.categories) {
                (category.get("direction").getAsInt() == 1 ? income : expense).add(category);
            }
            Map<String, Object> tree = new LinkedHashMap<>();
            tree.put("incomeCategories", income);
            tree.put("expenseCategories", expense);
            return tree;
        });
        server.on("POST", "/api/v1/account-book/sub-categories", request -> {
            List<JsonObject> subs = new ArrayList<>();
            for (JsonElement id : request.body.getAsJsonArray()) {
                JsonObject category = category(book, id.getAsLong());
                for (JsonElement sub : category.getAsJsonArray("rules")) {
                    subs.add(sub.getAsJsonObject());
                }
            }
            return subs;
        });
        server.on("POST", "/api/v1/account-book/sub-categories/create", request -> {
            JsonObject body = request.bodyObject();
            String name = text(body, "name");
            if (name.isEmpty()) {
                throw new StandInServer.ApiError(400, "名称不能为空");
            }
            JsonObject category = category(book, body.get("categoryId").getAsLong());
            JsonArray subs = category.getAsJsonArray("rules");
            for (JsonElement sub : subs) {
                if (name.equals(text(sub.getAsJsonObject(), "name"))) {
                    throw new StandInServer.ApiError(400, "名称已存在");
                }
            }
            JsonObject sub = new JsonObject();
            long id = book.newId();
            sub.addProperty("id", id);
            sub.addProperty("name", name);
            sub.addProperty("categoryId", category.get("id").getAsLong());
            sub.addProperty("rank", subs.size());
            sub.addProperty("distribute", false);
            sub.addProperty("canOperate", true);
            subs.add(sub);
            return Collections.singletonMap("id", id);
        });
        server.on("POST", "/api/v1/account-book/sub-rules", request -> {
            List<JsonObject> rules = new ArrayList<>();
            for (JsonElement id : request.body.getAsJsonArray()) {
                if (id.isJsonNull()) {
                    continue;
                }
                for (JsonElement sub : category(book, id.getAsLong()).getAsJsonArray("rules")) {
                    rules.add(sub.getAsJsonObject());
                }
            }
            rules.sort((a, b) -> Integer.compare(a.get("rank").getAsInt(), b.get("rank").getAsInt()));
            return rules;
        });
        server.on("GET", "/api/v1/account-book/rule", request -> {
            JsonObject category = category(book, Long.parseLong(request.query.get("categoryId")));
            JsonObject rule = new JsonObject();
            rule.addProperty("categoryId", category.get("id").getAsLong());
            rule.addProperty("ruleType", category.get("direction").getAsInt());
            rule.add("name", category.get("name"));
            rule.add("subRules", category.getAsJsonArray("rules"));
            return rule;
        });
        server.on("POST", "/api/v1/account-book/rule/save", request -> {
            JsonObject rule = request.bodyObject();
            long categoryId = rule.has("categoryId") ? rule.get("categoryId").getAsLong() : 0;
            if (categoryId == 0) {
                String name = text(rule, "name");
                if (name.isEmpty()) {
                    throw new StandInServer.ApiError(400, "名称不能为空");
                }
                JsonObject category = new JsonObject();
                category.addProperty("id", book.newId());
                category.addProperty("name", name);
                category.addProperty("direction", rule.has("ruleType") ? rule.get("ruleType").getAsInt() : 2);
                category.addProperty("dealing", 0);
                category.addProperty("canAdd", true);
                category.add("rules", new JsonArray());
                book.categories.add(category);
                return Collections.singletonMap("result", true);
            }
            JsonObject category = category(book, categoryId);
            if (!text(rule, "name").isEmpty()) {
                category.addProperty("name", text(rule, "name"));
            }
            if (rule.has("subRules") && rule.get("subRules").isJsonArray()) {
                // The order sent becomes each sub-category's rank.
                for (JsonElement sent : rule.getAsJsonArray("subRules")) {
                    JsonObject s = sent.getAsJsonObject();
                    for (JsonElement stored : category.getAsJsonArray("rules")) {
                        if (stored.getAsJsonObject().get("id").getAsLong() == s.get("id").getAsLong()) {
                            stored.getAsJsonObject().addProperty("rank", s.get("rank").getAsInt());
                        }
                    }
                }
            }
            return Collections.singletonMap("result", true);
        });
        server.on("GET", "/api/v1/account-book/accounts", request -> book.accounts);
        server.on("POST", "/api/v1/account-book/accounts/create", request -> {
            JsonObject account = request.bodyObject();
            String name = text(account, "settlementModeName");
            if (name.isEmpty()) {
                throw new StandInServer.ApiError(400, "名称不能为空");
            }
            for (JsonObject existing : book.accounts) {
                if (name.equals(text(existing, "settlementModeName"))) {
                    throw new StandInServer.ApiError(400, "结算方式已存在");
                }
            }
            long id = book.newId();
            account.addProperty("id", id);
            book.accounts.add(account);
            return Collections.singletonMap("id", id);
        });
        server.on("GET", "/api/v1/account-book/users", request -> Collections.singletonMap("users", book.users));
        server.on("GET", "/api/v1/account-book/comments", request -> Collections.singletonMap("remark", book.remarks));
        server.on("GET", "/api/v1/account-book/details/query", request -> {
            JsonObject entry = book.entries.get(Long.parseLong(request.query.get("id")));
            if (entry == null) {
                throw new StandInServer.ApiError(404, "流水不存在");
            }
            return entry;
        });
        server.on("POST", "/api/v1/account-book/details/add", request -> {
            for (JsonElement element : request.bodyObject().getAsJsonArray("bookDetails")) {
                JsonObject entry = element.getAsJsonObject();
                if (!entry.has("tradeOrderAmount") || entry.get("tradeOrderAmount").getAsLong() <= 0) {
                    throw new StandInServer.ApiError(400, "请输入金额");
                }
                long id = entry.has("id") && !entry.get("id").isJsonNull() ? entry.get("id").getAsLong() : book.newId();
                entry.addProperty("id", id);
                StoreEndpoints.Store store = StoreEndpoints.chosen(server, request);
                if (store != null) {
                    entry.addProperty("poiId", store.poiId);
                }
                book.entries.put(id, entry);
            }
            return Collections.singletonMap("result", true);
        });
        server.on("POST", "/api/v1/account-book/details/delete", request -> {
            long id = request.bodyObject().get("id").getAsLong();
            if (book.entries.remove(id) == null) {
                throw new StandInServer.ApiError(404, "流水不存在");
            }
            return Collections.singletonMap("result", true);
        });
        server.on("GET", "/api/v1/account-book/hq/income-expense", request -> {
            // Each store's loans still open: what it lent and is still owed (its prepayment), and
            // what it borrowed and still owes (its payable); the totals sum them over the stores of the
            // org the session entered (the group's own in the group, all in the HQ).
            List<Map<String, Object>> prePayments = new ArrayList<>();
            List<Map<String, Object>> payables = new ArrayList<>();
            long lentTotal = 0;
            long owedTotal = 0;
            for (StoreEndpoints.Store store : StoreEndpoints.counted(server, request)) {
                long lent = 0;
                long owed = 0;
                for (JsonObject entry : book.entries.values()) {
                    if (entry.get("dealing").getAsInt() != 1 || !entry.has("poiId") || entry.get("poiId").getAsLong() != store.poiId) {
                        continue;
                    }
                    boolean in = entry.get("settlementDirection").getAsInt() == 1;
                    boolean repayment = entry.has("loanType") && !entry.get("loanType").isJsonNull() && entry.get("loanType").getAsInt() == 1;
                    long amount = entry.get("tradeOrderAmount").getAsLong();
                    if (repayment) {
                        lent -= in ? amount : 0;
                        owed -= in ? 0 : amount;
                    } else {
                        lent += in ? 0 : amount;
                        owed += in ? amount : 0;
                    }
                }
                if (lent != 0) {
                    prePayments.add(poiAmount(store, lent));
                }
                if (owed != 0) {
                    payables.add(poiAmount(store, owed));
                }
                lentTotal += lent;
                owedTotal += owed;
            }
            Map<String, Object> totals = new LinkedHashMap<>();
            totals.put("receivables", yuan(lentTotal));
            totals.put("depositReceived", yuan(owedTotal));
            totals.put("poiPrePayments", prePayments);
            totals.put("poiPayables", payables);
            return totals;
        });
    }

    private static Map<String, Object> poiAmount(StoreEndpoints.Store store, long cents) {
        Map<String, Object> amount = new LinkedHashMap<>();
        amount.put("poiId", store.poiId);
        amount.put("poiName", store.name);
        amount.put("amount", yuan(cents));
        return amount;
    }

    /** Cents as yuan with two decimals. */
    private static String yuan(long cents) {
        return (cents < 0 ? "-" : "") + Math.abs(cents) / 100 + "." + String.format("%02d", Math.abs(cents) % 100);
    }

    /** The entries that store recorded (all of them without a store), latest first. */
    static List<JsonObject> sortedEntries(Book book, StoreEndpoints.Store store) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject entry : book.entries.values()) {
            if (store == null || entry.has("poiId") && entry.get("poiId").getAsLong() == store.poiId) {
                entries.add(entry);
            }
        }
        entries.sort((a, b) -> Long.compare(b.get("businessOptTime").getAsLong(), a.get("businessOptTime").getAsLong()));
        return entries;
    }

    private static long periodStart(long time, boolean month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        if (month) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static JsonObject category(Book book, long id) throws StandInServer.ApiError {
        for (JsonObject category : book.categories) {
            if (category.get("id").getAsLong() == id) {
                if (!category.has("rules")) {
                    category.add("rules", new JsonArray());
                }
                return category;
            }
        }
        throw new StandInServer.ApiError(404, "类目不存在");
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString().trim() : "";
    }
}
