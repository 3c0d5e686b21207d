/*
 * Stand-in for the app's server: the promotion endpoints (PromotionApi). The store's campaigns are
 * kept per server as JSON objects as the app sent them, with the id, status and source that the
 * server gives them; each change is written to the campaign's operation log. The store's channels
 * and staff roles are its state too: at first two channels (POS, scan-to-order) and three roles,
 * one of them disabled.
 */
package com.sankuai.ngboss.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class PromotionEndpoints {

    static final int NO_ACTION = 0;
    static final int ONGOING = 1;
    static final int MANUAL_STOP = 2;
    static final int OVERDUE = 4;
    /** A campaign made in the store (not by the headquarters). */
    static final int SOURCE_SINGLE_SHOP = 2;
    static final int CAMPAIGN_DELETED = 15102;

    /** The campaigns and operation logs of one server. */
    static final class Store {
        final Map<Long, JsonObject> campaigns = new LinkedHashMap<>();
        final Map<Long, List<Map<String, Object>>> operations = new LinkedHashMap<>();
        long nextId = 1;
        /** The channels the store sells through, and its staff roles (status 2: disabled). */
        final List<Map<String, Object>> channels = new ArrayList<>(List.of(channel(1, "POS"), channel(2, "扫码点餐")));
        final List<Map<String, Object>> roles = new ArrayList<>(List.of(role(1, "店长", 1), role(2, "收银员", 1), role(3, "服务员", 2)));
    }

    private static final Map<StandInServer, Store> STORES = new WeakHashMap<>();

    private PromotionEndpoints() {
    }

    static synchronized Store store(StandInServer server) {
        return STORES.computeIfAbsent(server, s -> new Store());
    }

    /** The campaigns on this server, oldest first (tests read them), under the lock its handlers run in. */
    public static List<JsonObject> campaigns(StandInServer server) {
        synchronized (server.state) {
            return new ArrayList<>(store(server).campaigns.values());
        }
    }

    static void install(StandInServer server) {
        server.state.onReset(() -> STORES.remove(server));
        server.on("GET", "/api/v1/promotion/campaign", request -> campaign(server, id(request)));
        server.on("POST", "/api/v1/promotion/campaign/create", request -> {
            Store store = store(server);
            JsonObject campaign = request.bodyObject().deepCopy();
            long id = store.nextId++;
            campaign.addProperty("campaignId", id);
            campaign.addProperty("source", SOURCE_SINGLE_SHOP);
            campaign.addProperty("status", statusOf(campaign));
            store.campaigns.put(id, campaign);
            log(store, id, "创建活动");
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("campaignId", id);
            return reply;
        });
        server.on("POST", "/api/v1/promotion/campaign/update", request -> {
            Store store = store(server);
            JsonObject old = campaign(server, id(request));
            JsonObject campaign = request.bodyObject().deepCopy();
            campaign.addProperty("campaignId", id(request));
            campaign.add("source", old.get("source"));
            campaign.addProperty("status", statusOf(campaign));
            store.campaigns.put(id(request), campaign);
            log(store, id(request), "修改活动");
            return result(true);
        });
        server.on("POST", "/api/v1/promotion/campaign/stop", request -> {
            JsonObject campaign = campaign(server, id(request));
            int status = campaign.get("status").getAsInt();
            if (status != NO_ACTION && status != ONGOING) {
                throw new StandInServer.ApiError(15103, "活动已结束，不能停用");
            }
            campaign.addProperty("status", MANUAL_STOP);
            log(store(server), id(request), "停用活动");
            return result(true);
        });
        server.on("POST", "/api/v1/promotion/campaign/delete", request -> {
            JsonObject campaign = campaign(server, id(request));
            int status = campaign.get("status").getAsInt();
            if (status != MANUAL_STOP && status != OVERDUE) {
                throw new StandInServer.ApiError(15105, "请先停用活动再删除");
            }
            store(server).campaigns.remove(id(request));
            store(server).operations.remove(id(request));
            return result(true);
        });
        server.on("POST", "/api/v1/promotion/campaign/restart", request -> {
            JsonObject campaign = campaign(server, id(request));
            String endDate = request.query.get("endDate");
            if (endDate == null || !endDate.matches("\\d{8}") || endDate.compareTo(today()) < 0) {
                throw new StandInServer.ApiError(15106, "结束日期不能早于今天");
            }
            campaign.addProperty("periodLimited", true);
            campaign.addProperty("endDate", endDate);
            if (!campaign.has("startDate") || campaign.get("startDate").isJsonNull()
                    || campaign.get("startDate").getAsString().compareTo(today()) > 0) {
                campaign.addProperty("startDate", today());
            }
            campaign.remove("status");
            campaign.addProperty("status", statusOf(campaign));
            log(store(server), id(request), "重新开启活动");
            return result(true);
        });
        server.on("POST", "/api/v1/promotion/campaign/operations", request -> {
            JsonObject body = request.bodyObject();
            long id = body.get("campaignId").getAsLong();
            int pageNo = Math.max(1, body.has("pageNo") ? body.get("pageNo").getAsInt() : 1);
            int pageSize = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
            List<Map<String, Object>> all = store(server).operations.getOrDefault(id, new ArrayList<>());
            List<Map<String, Object>> newestFirst = new ArrayList<>(all);
            java.util.Collections.reverse(newestFirst);
            int from = Math.min((pageNo - 1) * pageSize, newestFirst.size());
            int to = Math.min(from + pageSize, newestFirst.size());
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("pageNo", pageNo);
            page.put("pageSize", pageSize);
            page.put("totalCount", newestFirst.size());
            page.put("totalPage", (newestFirst.size() + pageSize - 1) / pageSize);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("page", page);
            reply.put("items", new ArrayList<>(newestFirst.subList(from, to)));
            return reply;
        });
        server.on("POST", "/api/v1/promotion/campaigns/query", request -> {
            JsonObject body = request.bodyObject();
            List<Integer> statuses = new ArrayList<>();
            if (body.has("types") && body.get("types").isJsonArray()) {
                body.getAsJsonArray("types").forEach(e -> statuses.add(e.getAsInt()));
            }
            Integer type = body.has("type") && !body.get("type").isJsonNull() ? body.get("type").getAsInt() : null;
            Boolean autoEffected = body.has("autoEffected") && !body.get("autoEffected").isJsonNull()
                    ? body.get("autoEffected").getAsBoolean() : null;
            String from = string(body, "startDate");
            String to = string(body, "endDate");
            int pageNo = Math.max(1, body.has("pageNo") ? body.get("pageNo").getAsInt() : 1);
            int pageSize = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
            List<JsonObject> matched = new ArrayList<>();
            for (JsonObject campaign : store(server).campaigns.values()) {
                campaign.addProperty("status", statusOf(campaign));
                if (!statuses.isEmpty() && !statuses.contains(campaign.get("status").getAsInt())) {
                    continue;
                }
                if (type != null && (!campaign.has("type") || campaign.get("type").getAsInt() != type)) {
                    continue;
                }
                if (autoEffected != null && (!campaign.has("autoEffected") || campaign.get("autoEffected").isJsonNull()
                        || campaign.get("autoEffected").getAsBoolean() != autoEffected)) {
                    continue;
                }
                String start = string(campaign, "startDate");
                String end = string(campaign, "endDate");
                boolean limited = campaign.has("periodLimited") && campaign.get("periodLimited").getAsBoolean();
                if (limited && ((to != null && start != null && start.compareTo(to) > 0) || (from != null && end != null && end.compareTo(from) < 0))) {
                    continue;
                }
                matched.add(0, campaign);
            }
            int first = Math.min((pageNo - 1) * pageSize, matched.size());
            int last = Math.min(first + pageSize, matched.size());
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("pageNo", pageNo);
            page.put("pageSize", pageSize);
            page.put("totalCount", matched.size());
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("page", page);
            reply.put("campaigns", new ArrayList<>(matched.subList(first, last)));
            return reply;
        });
        server.on("GET", "/api/v1/promotion/channels", request -> {
            List<Map<String, Object>> channels = new ArrayList<>(store(server).channels);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("campaignChannelList", channels);
            return reply;
        });
        server.on("POST", "/api/v1/promotion/roles", request -> {
            List<Map<String, Object>> roles = new ArrayList<>(store(server).roles);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("roles", roles);
            return reply;
        });
    }

    private static long id(StandInServer.Request request) throws StandInServer.ApiError {
        String id = request.query.get("campaignId");
        if (id == null) {
            throw new StandInServer.ApiError(400, "缺少活动id");
        }
        return Long.parseLong(id);
    }

    private static JsonObject campaign(StandInServer server, long id) throws StandInServer.ApiError {
        JsonObject campaign = store(server).campaigns.get(id);
        if (campaign == null) {
            throw new StandInServer.ApiError(CAMPAIGN_DELETED, "活动不存在或已被删除");
        }
        return campaign;
    }

    /** Not started before its start date, overdue after its end date, else ongoing. */
    static int statusOf(JsonObject campaign) {
        if (campaign.has("status") && !campaign.get("status").isJsonNull()
                && campaign.get("status").getAsInt() == MANUAL_STOP) {
            return MANUAL_STOP;
        }
        if (!campaign.has("periodLimited") || !campaign.get("periodLimited").getAsBoolean()) {
            return ONGOING;
        }
        String today = today();
        String start = string(campaign, "startDate");
        String end = string(campaign, "endDate");
        if (start != null && start.compareTo(today) > 0) {
            return NO_ACTION;
        }
        if (end != null && end.compareTo(today) < 0) {
            return OVERDUE;
        }
        return ONGOING;
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() || element.getAsString().isEmpty() ? null : element.getAsString();
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    private static void log(Store store, long id, String operation) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("operationName", operation);
        item.put("operatorName", "门店管理员");
        item.put("operationTime", System.currentTimeMillis());
        store.operations.computeIfAbsent(id, k -> new ArrayList<>()).add(item);
    }

    private static Map<String, Object> result(boolean result) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", result);
        return reply;
    }

    private static Map<String, Object> channel(int code, String name) {
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("channelCode", code);
        channel.put("channelName", name);
        return channel;
    }

    private static Map<String, Object> role(long id, String name, int status) {
        Map<String, Object> role = new LinkedHashMap<>();
        role.put("roleId", id);
        role.put("name", name);
        role.put("status", status);
        return role;
    }
}
