/* Stand-in for the app's server: the shop info endpoints (ShopInfoApi) over each store's business settings, settlement rules and saved shop fields kept in ShopInfoEndpoints.Shops. */
package com.sankuai.ngboss.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class ShopInfoEndpoints {

    /** A store's business settings: clearing time and opening hours ("HH:mm:ss"). */
    public static final class Business {
        public long poiId;
        public String clearingTimeString = "00:00:00";
        public Map<String, String> openingHours = new LinkedHashMap<>();
        public Long hqPoiId;

        Business(long poiId) {
            this.poiId = poiId;
            openingHours.put("startTime", "10:00:00");
            openingHours.put("endTime", "22:00:00");
        }
    }

    /** Every store's business settings, its settlement rules in effect, the shop fields saved, and whether a store may change its clearing time. */
    public static final class Shops {
        public final Map<Long, Business> business = new LinkedHashMap<>();
        public final Map<Long, List<Map<String, Object>>> histories = new LinkedHashMap<>();
        public final Map<Long, JsonObject> savedMerchants = new LinkedHashMap<>();
        public boolean clearingEditable = true;

        Business of(long poiId) {
            return business.computeIfAbsent(poiId, Business::new);
        }
    }

    private static final Map<StandInServer, Shops> SHOPS = Collections.synchronizedMap(new WeakHashMap<>());

    public static Shops shops(StandInServer server) {
        return SHOPS.computeIfAbsent(server, s -> new Shops());
    }

    private ShopInfoEndpoints() {
    }

    static void install(StandInServer server) {
        Shops shops = shops(server);
        server.state.onReset(() -> ServerState.renew(shops, new Shops()));
        server.on("GET", "/api/v1/poi/business/query", request -> shops.of(poiId(request)));
        server.on("GET", "/api/v1/poi/business/clearing-editable", request -> shops.clearingEditable);
        server.on("GET", "/api/v1/poi/business/clearing-history", request ->
                Collections.singletonMap("histories", shops.histories.getOrDefault(poiId(request), new ArrayList<>())));
        server.on("GET", "/api/v1/poi/business/clearing-tip", request -> {
            long poiId = poiId(request);
            int millis = Integer.parseInt(request.query.getOrDefault("clearingTime", "0"));
            if (millis < 0 || millis >= 24 * 3600 * 1000) {
                throw new StandInServer.ApiError(400, "结算时间不正确");
            }
            String newTime = String.format(Locale.ROOT, "%02d:00:00", millis / 3600000);
            return Collections.singletonMap("histories", rules(shops.of(poiId).clearingTimeString, newTime));
        });
        server.on("POST", "/api/v1/poi/business/save", request -> {
            JsonObject body = request.bodyObject();
            Business business = shops.of(body.get("poiId") == null || body.get("poiId").isJsonNull()
                    ? 0 : body.get("poiId").getAsLong());
            String clearing = body.has("clearingTimeString") && !body.get("clearingTimeString").isJsonNull()
                    ? body.get("clearingTimeString").getAsString() : business.clearingTimeString;
            if (!clearing.matches("\\d{2}:\\d{2}:\\d{2}")) {
                throw new StandInServer.ApiError(400, "结算时间不正确");
            }
            if (!clearing.equals(business.clearingTimeString)) {
                shops.histories.put(business.poiId, rules(business.clearingTimeString, clearing));
                business.clearingTimeString = clearing;
            }
            JsonObject hours = body.getAsJsonObject("openingHours");
            if (hours != null) {
                String start = hours.get("startTime").getAsString();
                String end = hours.get("endTime").getAsString();
                if (start.compareTo(end) > 0) {
                    throw new StandInServer.ApiError(400, "开始时间需要小于结束时间");
                }
                business.openingHours.put("startTime", start);
                business.openingHours.put("endTime", end);
            }
            return Collections.singletonMap("result", true);
        });
        server.on("POST", "/api/v1/poi/info/save", request -> {
            JsonObject merchant = request.bodyObject();
            if (!merchant.has("poiId") || merchant.get("poiId").isJsonNull()) {
                throw new StandInServer.ApiError(400, "门店不存在");
            }
            shops.savedMerchants.put(merchant.get("poiId").getAsLong(), merchant);
            return Collections.singletonMap("result", true);
        });
    }

    /**
     * The three rules around a change of clearing time made today: days before yesterday keep the
     * old time, yesterday's business day runs from the old time to the new one, and days from
     * today on use the new time.
     */
    static List<Map<String, Object>> rules(String oldTime, String newTime) {
        SimpleDateFormat day = new SimpleDateFormat("M月d日", Locale.CHINA);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long todayZero = today.getTimeInMillis();
        long dayMillis = 24L * 3600 * 1000;
        List<Map<String, Object>> rules = new ArrayList<>();
        rules.add(rule(oldTime, day.format(todayZero - 2 * dayMillis) + "及以前",
                "当日" + oldTime + "至次日" + oldTime, todayZero - 2 * dayMillis));
        rules.add(rule(oldTime, day.format(todayZero - dayMillis),
                "当日" + oldTime + "至次日" + newTime, todayZero - dayMillis));
        rules.add(rule(newTime, day.format(todayZero),
                "当日" + newTime + "至次日" + newTime, todayZero));
        return rules;
    }

    private static Map<String, Object> rule(String clearTime, String dayPeriod, String timePeriod, long businessEndZero) {
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("clearTimeStr", clearTime);
        rule.put("dayPeriod", dayPeriod);
        rule.put("timePeriod", timePeriod);
        rule.put("businessEndZero", businessEndZero);
        return rule;
    }

    private static long poiId(StandInServer.Request request) throws StandInServer.ApiError {
        String id = request.query.get("poiId");
        if (id == null || id.isEmpty()) {
            throw new StandInServer.ApiError(400, "poiId 不能为空");
        }
        return Long.parseLong(id);
    }
}
