/*
 * Stand-in for the app's server: the store-picker endpoints (StoreRmsApi). The account's tenant
 * holds one HQ org over its stores, some of them in a group under the HQ; picking a store, the HQ or
 * the group opens a session of the caller's token in it, which the detail endpoints then answer for; a new sign-in of the
 * account works in the org that the account last entered until it picks one. Tests change stores(server) directly.
 */
package com.sankuai.ngboss.server;

import com.google.gson.JsonObject;
import com.meituan.epassport.standin.EpassportEndpoints;
import com.meituan.epassport.standin.EpassportHandlers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

public final class StoreEndpoints {

    /** A store of the tenant, in the province and city it lies in, and maybe in the HQ's group. */
    public static final class Store {
        public final long poiId;
        public final String merchantNo;
        public final String name;
        public final long provinceId;
        public final String provinceName;
        public final int cityId;
        public final String cityName;
        public final boolean inGroup;

        public Store(long poiId, String merchantNo, String name, long provinceId, String provinceName, int cityId, String cityName) {
            this(poiId, merchantNo, name, provinceId, provinceName, cityId, cityName, false);
        }

        public Store(long poiId, String merchantNo, String name, long provinceId, String provinceName, int cityId, String cityName, boolean inGroup) {
            this.poiId = poiId;
            this.merchantNo = merchantNo;
            this.name = name;
            this.provinceId = provinceId;
            this.provinceName = provinceName;
            this.cityId = cityId;
            this.cityName = cityName;
            this.inGroup = inGroup;
        }
    }

    static final long TENANT_ID = 1001;
    static final long HQ_ORG_ID = 10;
    static final String HQ_NAME = "示例集团";
    static final String HQ_MERCHANT_NO = "10000";
    /** The group (orgType 2) under the HQ that holds the stores marked inGroup. */
    static final long GROUP_ORG_ID = 11;
    static final String GROUP_NAME = "示例区域";
    static final String GROUP_MERCHANT_NO = "10001";

    private static final Map<StandInServer, List<Store>> STORES = new WeakHashMap<>();
    private static final Map<StandInServer, Map<String, String>> SESSIONS = new WeakHashMap<>();
    /** By account id, the org that the account last entered. */
    private static final Map<StandInServer, Map<Object, String>> LAST_ENTERED = new WeakHashMap<>();
    /** By poi id, why a store may not be signed into (its resale notice); none at first. */
    private static final Map<StandInServer, Map<Long, String>> RESTRICTIONS = new WeakHashMap<>();

    public static synchronized Map<Long, String> restrictions(StandInServer server) {
        return RESTRICTIONS.computeIfAbsent(server, s -> new LinkedHashMap<>());
    }

    private StoreEndpoints() {
    }

    /** The tenant's stores on this server (two to start with). */
    public static synchronized List<Store> stores(StandInServer server) {
        return STORES.computeIfAbsent(server, s -> new ArrayList<>(List.of(
                new Store(2001, "20001", "示例门店一", 11, "北京市", 110100, "北京市"),
                new Store(2002, "20002", "示例门店二", 31, "上海市", 310100, "上海市"))));
    }

    private static synchronized Map<String, String> sessions(StandInServer server) {
        return SESSIONS.computeIfAbsent(server, s -> new LinkedHashMap<>());
    }

    private static synchronized Map<Object, String> lastEntered(StandInServer server) {
        return LAST_ENTERED.computeIfAbsent(server, s -> new LinkedHashMap<>());
    }

    static void install(StandInServer server) {
        server.state.onReset(() -> {
            STORES.remove(server);
            SESSIONS.remove(server);
            LAST_ENTERED.remove(server);
            RESTRICTIONS.remove(server);
        });
        server.on("POST", "/api/v1/merchants/query", request -> {
            JsonObject body = request.bodyObject();
            String keyword = body.has("queryString") && !body.get("queryString").isJsonNull() ? body.get("queryString").getAsString() : "";
            List<Integer> cityIds = new ArrayList<>();
            if (body.has("cityIdList") && body.get("cityIdList").isJsonArray()) {
                body.getAsJsonArray("cityIdList").forEach(id -> cityIds.add(id.getAsInt()));
            }
            String group = body.has("merchantNo") && !body.get("merchantNo").isJsonNull() ? body.get("merchantNo").getAsString() : null;
            List<Store> matches = new ArrayList<>();
            for (Store store : stores(server)) {
                if ((store.name.contains(keyword) || store.merchantNo.contains(keyword))
                        && (cityIds.isEmpty() || cityIds.contains(store.cityId)) && (store.inGroup || !GROUP_MERCHANT_NO.equals(group))) {
                    matches.add(store);
                }
            }
            int pageSize = body.has("pageSize") ? Math.max(1, body.get("pageSize").getAsInt()) : 200;
            int from = Math.min(matches.size(), (Math.max(1, body.has("pageNo") ? body.get("pageNo").getAsInt() : 1) - 1) * pageSize);
            List<Store> page = matches.subList(from, Math.min(matches.size(), from + pageSize));
            List<Map<String, Object>> pois = page.stream().map(StoreEndpoints::poi).collect(Collectors.toList());
            Map<String, Object> hq = org(HQ_ORG_ID, HQ_NAME, HQ_MERCHANT_NO, 2, null, true);
            hq.put("pois", pois);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("merchantCount", matches.size());
            reply.put("smallMerchants", pois.isEmpty() ? Collections.emptyList() : Collections.singletonList(hq));
            // The big list (over 200 stores) leads with the HQ's row, whose picker pages through the stores the group (merchantNo) is asked for,
            // then the group under the HQ with its stores in its pois; the HQ's other stores follow.
            List<Map<String, Object>> big = new ArrayList<>();
            if (!pois.isEmpty() && group == null) {
                big.add(org(HQ_ORG_ID, HQ_NAME, HQ_MERCHANT_NO, 2, null, true));
                List<Map<String, Object>> grouped = matches.stream().filter(store -> store.inGroup).map(StoreEndpoints::poi).collect(Collectors.toList());
                if (!grouped.isEmpty()) {
                    big.add(org(GROUP_ORG_ID, GROUP_NAME, GROUP_MERCHANT_NO, 2, null, true));
                    big.get(1).put("pois", grouped);
                }
            }
            page.stream().filter(store -> group != null || !store.inGroup).map(StoreEndpoints::poi).forEach(big::add);
            reply.put("bigMerchants", big);
            return reply;
        });
        server.on("POST", "/api/v1/merchants/geo/provinces", request -> {
            Map<Long, Map<String, Object>> provinces = new LinkedHashMap<>();
            for (Store store : stores(server)) {
                Map<String, Object> province = provinces.computeIfAbsent(store.provinceId, id -> {
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("provinceId", id);
                    p.put("provinceName", store.provinceName);
                    p.put("poiCount", 0);
                    p.put("cityList", new ArrayList<Map<String, Object>>(List.of(city(-1, "全部"))));
                    return p;
                });
                province.put("poiCount", (Integer) province.get("poiCount") + 1);
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> cities = (List<Map<String, Object>>) province.get("cityList");
                Map<String, Object> city = cities.stream().filter(c -> c.get("cityId").equals(store.cityId)).findFirst().orElse(null);
                if (city == null) {
                    city = city(store.cityId, store.cityName);
                    cities.add(city);
                }
                city.put("poiCount", (Integer) city.get("poiCount") + 1);
                cities.get(0).put("poiCount", province.get("poiCount"));
            }
            return new ArrayList<>(provinces.values());
        });
        server.on("POST", "/api/v1/merchants/login/validate", request -> {
            JsonObject body = request.bodyObject();
            String merchantNo = body.has("merchantNo") ? body.get("merchantNo").getAsString() : "";
            String token = request.headers.getOrDefault("token",
                    body.has("loginToken") && !body.get("loginToken").isJsonNull() ? body.get("loginToken").getAsString() : "");
            if (token.isEmpty()) {
                throw new StandInServer.ApiError(401, "未登录");
            }
            if (!EpassportEndpoints.of(server).isLive(token)) {
                throw new StandInServer.ApiError(401, "登录已失效");
            }
            if (find(server, merchantNo) == null && hqOrg(server, merchantNo) == null) {
                throw new StandInServer.ApiError(3001, "门店不存在");
            }
            sessions(server).put(token, merchantNo);
            lastEntered(server).put(account(server, token), merchantNo);
            return token;
        });
        server.on("POST", "/api/v1/merchants/setting/save", request -> {
            long poiId = request.bodyObject().has("poiId") ? request.bodyObject().get("poiId").getAsLong() : 0;
            return stores(server).stream().anyMatch(s -> s.poiId == poiId);
        });
        server.on("GET", "/api/v1/merchants/detail", request -> {
            if (!EpassportEndpoints.of(server).isLive(request.headers.getOrDefault("token", ""))) {
                throw new StandInServer.ApiError(401, "登录已失效");
            }
            Store store = find(server, entered(server, request));
            if (store == null) {
                throw new StandInServer.ApiError(3002, "未选择门店");
            }
            Map<String, Object> core = new LinkedHashMap<>();
            core.put("poiId", store.poiId);
            core.put("merchantNo", store.merchantNo);
            core.put("poiName", store.name);
            core.put("tenantId", TENANT_ID);
            core.put("provinceName", store.provinceName);
            core.put("cityLocationId", store.cityId);
            core.put("cityLocationName", store.cityName);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("hqOrg", org(HQ_ORG_ID, HQ_NAME, HQ_MERCHANT_NO, 2, null, true));
            // The operation fields as the store's info page last saved them.
            JsonObject saved = ShopInfoEndpoints.shops(server).savedMerchants.get(store.poiId);
            JsonObject operation = new JsonObject();
            for (String field : new String[]{"businessCategory", "businessArea", "rent", "employeeNum", "logo"}) {
                if (saved != null && saved.has(field)) {
                    operation.add(field, saved.get(field));
                }
            }
            detail.put("operation", operation);
            detail.put("core", core);
            return detail;
        });
        server.on("GET", "/api/v1/merchants/hq/detail", request -> {
            Map<String, Object> org = hqOrg(server, entered(server, request));
            if (org == null) {
                throw new StandInServer.ApiError(3002, "未选择门店");
            }
            org.put("rootOrgId", HQ_ORG_ID);
            org.put("rootType", 2);
            return Collections.singletonMap("orgDetailTO", org);
        });
        server.on("GET", "/api/v1/merchants/resale/message", request -> Collections.singletonMap("mainBody",
                restrictions(server).getOrDefault(Long.parseLong(request.query.getOrDefault("merchantId", "0")), "")));
    }

    private static Map<String, Object> city(int cityId, String name) {
        Map<String, Object> city = new LinkedHashMap<>();
        city.put("cityId", cityId);
        city.put("cityName", name);
        city.put("poiCount", 0);
        return city;
    }

    /** The store that the request's session chose, or null. */
    static synchronized Store chosen(StandInServer server, StandInServer.Request request) {
        return find(server, entered(server, request));
    }

    /** The stores that the org the request's session entered counts: the store itself, the group's own in the group, else all the tenant's. */
    static synchronized List<Store> counted(StandInServer server, StandInServer.Request request) {
        String merchantNo = entered(server, request);
        Store store = find(server, merchantNo);
        if (store != null) {
            return Collections.singletonList(store);
        }
        boolean inGroup = GROUP_MERCHANT_NO.equals(merchantNo);
        return stores(server).stream().filter(s -> !inGroup || s.inGroup).collect(Collectors.toList());
    }

    /** The merchantNo that the request's session entered, else the one that its account last entered, or null. */
    static synchronized String entered(StandInServer server, StandInServer.Request request) {
        String token = request.headers.getOrDefault("token", "");
        String merchantNo = sessions(server).get(token);
        return merchantNo != null ? merchantNo : lastEntered(server).get(account(server, token));
    }

    /** The id of the account that the sign-in stand-in gave the token to, or null. */
    private static Object account(StandInServer server, String token) {
        try {
            Object info = EpassportEndpoints.of(server).call("getCurrentAccountInfo", Collections.singletonMap("accessToken", token));
            return ((Map<?, ?>) ((Map<?, ?>) info).get("bizAccount")).get("id");
        } catch (EpassportHandlers.Failure e) {
            return null;
        }
    }

    private static Store find(StandInServer server, String merchantNo) {
        for (Store store : stores(server)) {
            if (store.merchantNo.equals(merchantNo)) {
                return store;
            }
        }
        return null;
    }

    /** The org above the stores (the HQ, or the group while it holds a store) of merchantNo, or null. */
    private static Map<String, Object> hqOrg(StandInServer server, String merchantNo) {
        if (HQ_MERCHANT_NO.equals(merchantNo)) {
            return org(HQ_ORG_ID, HQ_NAME, HQ_MERCHANT_NO, 2, null, true);
        }
        boolean grouped = stores(server).stream().anyMatch(store -> store.inGroup);
        return grouped && GROUP_MERCHANT_NO.equals(merchantNo) ? org(GROUP_ORG_ID, GROUP_NAME, GROUP_MERCHANT_NO, 2, null, true) : null;
    }

    private static Map<String, Object> poi(Store store) {
        return org(store.poiId, store.name, store.merchantNo, 1, store.poiId, false);
    }

    private static Map<String, Object> org(long orgId, String name, String merchantNo, int orgType, Long poiId, boolean hq) {
        Map<String, Object> org = new LinkedHashMap<>();
        org.put("orgId", orgId);
        org.put("orgName", name);
        org.put("merchantNo", merchantNo);
        org.put("tenantId", TENANT_ID);
        org.put("orgType", orgType);
        org.put("poiId", poiId);
        org.put("orgCode", merchantNo);
        org.put("isHQ", hq);
        return org;
    }
}
