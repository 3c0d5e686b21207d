/* Stand-in for the app's server: the home page's layout and card data endpoints (HomeApi; its resale check is answered by UserCenterEndpoints), over HomeEndpoints.Home: the overview card sums the stores' sales in the asked time range and orgs (when it names none, the stores of the org the session entered: its store, the group's, or all), the banner shows the notices put up, the payment card the latest day paid out, the smart-reconciliation card what is left to reconcile, the dish-sales rank ranks their dishes by quantity or amount, the report card lists the merchant's reports and the menu card the home menu's entries, with their links. */
package com.sankuai.ngboss.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class HomeEndpoints {

    /** One sale a store made: its org, when (ms) and its amount in cents; and the dish and how many, if given. */
    public static final class Sale {
        public final long orgId;
        public final long time;
        public final long cents;
        public final String dish;
        public final int count;

        public Sale(long orgId, long time, long cents) {
            this(orgId, time, cents, null, 0);
        }

        public Sale(long orgId, long time, long cents, String dish, int count) {
            this.orgId = orgId;
            this.time = time;
            this.cents = cents;
            this.dish = dish;
            this.count = count;
        }
    }

    /** A payout to a store: its org, the day (ms) whose takings it settles and its amount in cents. */
    public static final class Payout {
        public final long orgId;
        public final long day;
        public final long cents;

        public Payout(long orgId, long day, long cents) {
            this.orgId = orgId;
            this.day = day;
            this.cents = cents;
        }
    }

    /** The home page's state: its cards in layout order (id -> name) and the stores' sales they sum. */
    public static final class Home {
        final Map<Integer, String> cards = new LinkedHashMap<>();
        /** The React Native cards' bundle links (card id -> url); the layout lists them as MRN cards (appCardType 2). */
        final Map<Integer, String> mrnUrls = new LinkedHashMap<>();
        public final List<Sale> sales = new ArrayList<>();
        /** The banner's notices, each {name, description, url}. */
        final List<Map<String, Object>> notices = new ArrayList<>();
        public final List<Payout> payouts = new ArrayList<>();
        /** The page that lists the payouts (the payment card's details link). */
        public String paymentDetailsUrl;
        /** The payouts not yet reconciled (the smart-reconciliation card) and the page that reconciles them. */
        public final List<Payout> unreconciled = new ArrayList<>();
        public String reconciliationUrl;

        Home() {
            cards.put(74, "横幅通知");
            cards.put(73, "营业概览");
            cards.put(9, "打款日报");
            cards.put(30, "智能对账");
            cards.put(36, "菜品销售排行");
            cards.put(3, "常用报表");
            cards.put(4, "常用功能");
        }

        /** Puts up a banner notice whose button opens url. */
        public void notice(String title, String content, String url) {
            Map<String, Object> notice = element(notices.size() + 1, title, content);
            notice.put("url", url);
            notices.add(notice);
        }

        /** Adds a React Native card, after the others, that shows the bundle at url. */
        public void mrnCard(int componentId, String name, String url) {
            cards.put(componentId, name);
            mrnUrls.put(componentId, url);
        }

        /** The options a card offers in the layout: the dish rank counts by quantity (1) or amount (2); an MRN card its bundle. */
        void options(int componentId, Map<String, Object> component) {
            if (mrnUrls.containsKey(componentId)) {
                component.put("appCardType", 2);
                component.put("url", mrnUrls.get(componentId));
            }
            if (componentId == 36) {
                component.put("statisticsMethod", List.of(Map.of("type", 1, "name", "销量"), Map.of("type", 2, "name", "销售额")));
                component.put("metricsRangeList", List.of(Map.of("metricsCode", 1, "metricsName", "全部菜品", "displayName", "排行")));
            }
        }

        /** A card as the request asks for it: the overview sums the sales of its orgs (without any, those of the stores that the session's org counts) in its time range. */
        Map<String, Object> card(int componentId, JsonObject request, ServerState state, List<StoreEndpoints.Store> counted) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("componentId", componentId);
            card.put("name", cards.get(componentId));
            List<Map<String, Object>> elements = new ArrayList<>();
            Set<Long> orgs = new HashSet<>();
            if (request.has("orgIds") && request.get("orgIds").isJsonArray()) {
                request.getAsJsonArray("orgIds").forEach(org -> orgs.add(org.getAsLong()));
            }
            if (orgs.isEmpty()) {
                counted.forEach(store -> orgs.add(store.poiId));
            }
            // A bound that is absent, or an end that is negative (the app's "not set"), leaves that side open.
            long from = request.has("startDate") && !request.get("startDate").isJsonNull() ? request.get("startDate").getAsLong() : Long.MIN_VALUE;
            long to = request.has("endDate") && !request.get("endDate").isJsonNull() && request.get("endDate").getAsLong() >= 0 ? request.get("endDate").getAsLong() : Long.MAX_VALUE;
            if (componentId == 36) {
                boolean byAmount = request.has("statisticsMethod") && !request.get("statisticsMethod").isJsonNull() && request.get("statisticsMethod").getAsInt() == 2;
                Map<String, Long> totals = new LinkedHashMap<>();
                synchronized (sales) {
                    for (Sale sale : sales) {
                        if (sale.dish != null && (orgs.isEmpty() || orgs.contains(sale.orgId)) && sale.time >= from && sale.time <= to) {
                            totals.merge(sale.dish, byAmount ? sale.cents : sale.count, Long::sum);
                        }
                    }
                }
                long all = totals.values().stream().mapToLong(Long::longValue).sum();
                // desc 0 lists the smallest first; anything else the largest first.
                boolean ascending = request.has("desc") && !request.get("desc").isJsonNull() && request.get("desc").getAsInt() == 0;
                List<Map.Entry<String, Long>> ranked = new ArrayList<>(totals.entrySet());
                ranked.sort(ascending ? Map.Entry.comparingByValue() : Map.Entry.<String, Long>comparingByValue().reversed());
                for (Map.Entry<String, Long> dish : ranked) {
                    long value = dish.getValue();
                    Map<String, Object> element = element(0, dish.getKey(), byAmount ? String.format(Locale.ROOT, "%d.%02d", value / 100, value % 100) : String.valueOf(value));
                    element.put("rank", elements.size() + 1);
                    element.put("proportion", String.format(Locale.ROOT, "%.1f%%", 100.0 * value / all));
                    elements.add(element);
                }
            }
            if (componentId == 74) {
                elements.addAll(notices);
            }
            if (componentId == 73) {
                long cents = 0;
                int orders = 0;
                synchronized (sales) {
                    for (Sale sale : sales) {
                        if ((orgs.isEmpty() || orgs.contains(sale.orgId)) && sale.time >= from && sale.time <= to) {
                            cents += sale.cents;
                            orders++;
                        }
                    }
                }
                elements.add(element(1, "营业额", String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100)));
                elements.add(element(2, "订单数", String.valueOf(orders)));
            }
            if (componentId == 9) {
                // The payment card shows the latest day paid out to the asked orgs: its total, its day and the details link.
                long day = Long.MIN_VALUE;
                long cents = 0;
                synchronized (payouts) {
                    for (Payout payout : payouts) {
                        if (orgs.isEmpty() || orgs.contains(payout.orgId)) {
                            cents = payout.day > day ? payout.cents : payout.day == day ? cents + payout.cents : cents;
                            day = Math.max(day, payout.day);
                        }
                    }
                }
                if (day != Long.MIN_VALUE) {
                    elements.add(element(1878, "最近打款(元)", String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100)));
                    elements.add(element(1879, null, "结算日期 " + new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date(day))));
                    elements.add(element(1881, null, paymentDetailsUrl));
                }
            }
            if (componentId == 30) {
                // The smart-reconciliation card sums what the asked orgs have yet to reconcile, how many payouts, and links to their reconciling.
                long cents = 0;
                int count = 0;
                synchronized (unreconciled) {
                    for (Payout payout : unreconciled) {
                        if (orgs.isEmpty() || orgs.contains(payout.orgId)) {
                            cents += payout.cents;
                            count++;
                        }
                    }
                }
                if (count > 0) {
                    Map<String, Object> element = element(30, "待对账金额", count + " 笔打款待对账");
                    element.put("settleAmt", String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100));
                    element.put("url", reconciliationUrl);
                    elements.add(element);
                }
            }
            if (componentId == 3) {
                // The report card lists the merchant's reports under the last part of their names; one opens if the account holds its permission.
                for (ServerState.Report report : state.reports) {
                    Map<String, Object> element = element(report.permissionCode, report.name.substring(report.name.lastIndexOf('\\') + 1), null);
                    element.put("authorized", state.permissions.contains(report.permissionCode));
                    element.put("url", report.url);
                    elements.add(element);
                }
            }
            if (componentId == 4) {
                // The menu card lists the home menu's entries (app-menu page 1), each opening its own page.
                state.menus.getOrDefault(1, Collections.emptyMap()).values().forEach(items -> items.forEach(item -> {
                    Map<String, Object> element = element(((Number) item.getOrDefault("menuCode", 0)).intValue(), (String) item.get("name"), null);
                    element.put("icon", item.get("icon"));
                    element.put("url", item.get("redirectUrl"));
                    elements.add(element);
                }));
            }
            card.put("elements", elements);
            return card;
        }

        static Map<String, Object> element(int code, String name, String description) {
            Map<String, Object> element = new LinkedHashMap<>();
            element.put("code", code);
            element.put("name", name);
            element.put("description", description);
            return element;
        }
    }

    private static final Map<StandInServer, Home> HOMES = Collections.synchronizedMap(new WeakHashMap<>());

    public static Home home(StandInServer server) {
        return HOMES.computeIfAbsent(server, s -> new Home());
    }

    private HomeEndpoints() {
    }

    static void install(StandInServer server) {
        server.state.onReset(() -> HOMES.remove(server));
        server.on("GET", "/api/v1/permissions/app/home", request -> {
            List<Map<String, Object>> components = new ArrayList<>();
            for (Map.Entry<Integer, String> card : home(server).cards.entrySet()) {
                Map<String, Object> component = new LinkedHashMap<>();
                component.put("componentId", card.getKey());
                component.put("name", card.getValue());
                home(server).options(card.getKey(), component);
                components.add(component);
            }
            Map<String, Object> layout = new LinkedHashMap<>();
            layout.put("components", components);
            return layout;
        });
        StandInServer.Handler card = request -> {
            JsonElement id = request.bodyObject().get("componentId");
            Home home = home(server);
            if (id == null || id.isJsonNull() || !home.cards.containsKey(id.getAsInt())) {
                throw new StandInServer.ApiError(74404, "卡片不存在");
            }
            return home.card(id.getAsInt(), request.bodyObject(), server.state, StoreEndpoints.counted(server, request));
        };
        server.on("POST", "/api/v1/admin/app/card", card);
        server.on("POST", "/api/v1/admin/app/data/card", card);
        server.on("POST", "/api/v1/admin/app/chains/card", card);
    }
}
