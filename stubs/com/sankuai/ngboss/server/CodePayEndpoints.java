/* Stand-in for the app's server: the payment account's state and the code-pay endpoints (CodePayApi) over the account kept in CodePayEndpoints.PayAccount. */
package com.sankuai.ngboss.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

public final class CodePayEndpoints {

    /** The shop's payment account: whether it is opened, the code plates bound to it, the emails the QR code went to. */
    public static final class PayAccount {
        public boolean opened;
        public String shopCode = "shop-0001";
        public final List<String> plates = new ArrayList<>();
        public final List<String> emailsSent = new ArrayList<>();

        public synchronized void reset() {
            opened = false;
            shopCode = "shop-0001";
            plates.clear();
            emailsSent.clear();
        }
    }

    private static final Pattern EMAIL = Pattern.compile("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9]+(\\.[a-zA-Z0-9]+)*\\.[a-zA-Z0-9]{2,6}$");

    private static final Map<StandInServer, PayAccount> ACCOUNTS = Collections.synchronizedMap(new WeakHashMap<>());

    public static PayAccount account(StandInServer server) {
        return ACCOUNTS.computeIfAbsent(server, s -> new PayAccount());
    }

    private CodePayEndpoints() {
    }

    static void install(StandInServer server) {
        PayAccount account = account(server);
        server.state.onReset(account::reset);
        server.on("GET", "/api/v1/payments/accounts/query-status",
                request -> Collections.singletonMap("state", account.opened ? 1 : 0));
        server.on("GET", "/api/v1/pay/qrcode/bind-count", request -> account.plates.size());
        server.on("POST", "/api/v1/pay/qrcode/content", request -> {
            requireOpened(account);
            return "https://pay.example/qr/" + account.shopCode;
        });
        server.on("POST", "/api/v1/pay/qrcode/bind", request -> {
            requireOpened(account);
            com.google.gson.JsonElement url = request.bodyObject().get("url");
            String plate = url == null || url.isJsonNull() ? "" : url.getAsString().trim();
            if (plate.isEmpty()) {
                throw new StandInServer.ApiError(400, "无效的二维码");
            }
            if (account.plates.contains(plate)) {
                throw new StandInServer.ApiError(400, "该码牌已绑定");
            }
            account.plates.add(plate);
            return account.plates.size();
        });
        server.on("POST", "/api/v1/pay/qrcode/email", request -> {
            requireOpened(account);
            com.google.gson.JsonElement email = request.bodyObject().get("email");
            String address = email == null || email.isJsonNull() ? "" : email.getAsString().trim();
            if (!EMAIL.matcher(address).matches()) {
                throw new StandInServer.ApiError(400, "邮箱格式不正确");
            }
            account.emailsSent.add(address);
            return Collections.singletonMap("result", true);
        });
    }

    private static void requireOpened(PayAccount account) throws StandInServer.ApiError {
        if (!account.opened) {
            throw new StandInServer.ApiError(400, "请先开通收款账户");
        }
    }
}
