/* Stand-in for the app's server: the Mine tab's and account page's endpoints (UserCenterApi): the login account's name and phone (from the sign-in stand-in's accounts), the single-store resale status, the second-resale check and the Mine tab's wallet and auto-renew settings, kept in UserCenterEndpoints.Settings. */
package com.sankuai.ngboss.server;

import com.meituan.epassport.standin.EpassportEndpoints;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class UserCenterEndpoints {

    /** The merchant's Mine-tab settings and resale state. */
    public static final class Settings {
        public boolean walletEnabled;
        public String autoRenewUrl = "";
        /** Whether the single store was resold, so leaving its account first shows the resale hint. */
        public boolean resold;
        public String resaleMainBody = "";
        public String resaleInstructions = "";
    }

    private static final Map<StandInServer, Settings> SETTINGS = Collections.synchronizedMap(new WeakHashMap<>());

    public static Settings settings(StandInServer server) {
        return SETTINGS.computeIfAbsent(server, s -> new Settings());
    }

    private UserCenterEndpoints() {
    }

    static void install(StandInServer server) {
        Settings settings = settings(server);
        server.state.onReset(() -> ServerState.renew(settings, new Settings()));
        server.on("GET", "/api/v1/admin/user-center", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("walletEnabled", settings.walletEnabled);
            data.put("autoRenewUrl", settings.autoRenewUrl);
            return data;
        });
        server.on("GET", "/api/v1/account/info", request -> {
            int id;
            try {
                id = Integer.parseInt(request.query.getOrDefault("bizAcctId", ""));
            } catch (NumberFormatException e) {
                throw new StandInServer.ApiError(400, "账号不正确");
            }
            String[] account = EpassportEndpoints.of(server).loginAndMobileOf(id);
            if (account == null) {
                throw new StandInServer.ApiError(404, "账号不存在");
            }
            boolean plain = Boolean.parseBoolean(request.query.getOrDefault("plain", "false"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("login", account[0]);
            info.put("telephone", plain ? account[1] : mask(account[1]));
            return Collections.singletonMap("accountInfo", info);
        });
        server.on("GET", "/api/v1/poi/single/resale-status", request -> settings.resold);
        server.on("POST", "/api/v1/admin/query/account/resale", request -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("resaleResult", settings.resold);
            if (settings.resold) {
                result.put("mainBody", settings.resaleMainBody);
                result.put("handleInstructions", settings.resaleInstructions);
            }
            return result;
        });
    }

    /** 13800000001 gives 138****0001; shorter numbers show only their last 4 digits. */
    static String mask(String mobile) {
        if (mobile == null || mobile.length() <= 4) {
            return mobile;
        }
        if (mobile.length() < 11) {
            return "****" + mobile.substring(mobile.length() - 4);
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }
}
