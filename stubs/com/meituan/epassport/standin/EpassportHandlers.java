package com.meituan.epassport.standin;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the epassport sign-in service (sign-in services are not rebuilt): the handlers of
 * the server stand-in for POST /epassport/{call}, with their state in memory. Each call reads its
 * form and answers {"status":{"code","message"},"data":...}, as the SDK's ApiFactory client
 * reads it. It holds one account: login "boss01", password "Boss@2024", mobile 13800000001.
 * SMS codes are made at random per request and printed to stdout (the stand-in sends no SMS);
 * tests read them with smsCodeFor(mobile). With no WeChat here, the code that a WeChat
 * authorisation hands over stands for the WeChat identity: binding keeps it on the account, and
 * logging in with it finds that account.
 */
public class EpassportHandlers {

    public static final String PREFIX = "/epassport/";

    private static final Gson GSON = new Gson();

    private final SecureRandom random = new SecureRandom();

    private final Map<String, Account> accountsByLogin = new LinkedHashMap<>();

    private final Map<String, String> smsCodes = new HashMap<>();

    private final Map<String, String> tickets = new HashMap<>();

    private final Map<String, String> tokens = new HashMap<>();

    public EpassportHandlers() {
        addAccount(new Account(10001, "boss01", "Boss@2024", "13800000001", "老板"));
    }

    private void addAccount(Account account) {
        accountsByLogin.put(account.login, account);
    }

    /**
     * The answer to POST path with the given form, or null when the path is not epassport's.
     */
    public synchronized String handle(String path, Map<String, String> form) {
        if (path == null || !path.startsWith(PREFIX)) {
            return null;
        }
        switch (path.substring(PREFIX.length())) {
            case "accountLogin":
                return accountLogin(form);
            case "sendLoginSmsCode":
            case "sendLoginVoiceCode":
            case "findAccAndPasswordSendSms":
                return sendSmsCode(form);
            case "mobileLogin":
                return mobileLogin(form);
            case "logout":
                return logout(form);
            case "findAccAndPasswordGetAccountList":
                return accountList(form);
            case "findAccAndPasswordResetPassword":
                return resetPasswordByTicket(form);
            case "loginByWX":
                return loginByWx(form);
            case "bindWX":
            case "bindWechat":
                return bindWx(form);
            case "unBindWX":
                return unbindWx(form);
            case "getBindInfo":
                return bindInfo(form);
            default:
                return failure(404, "未知的接口 " + path);
        }
    }

    /**
     * The last SMS code sent to the mobile that is still unused, or null.
     */
    public synchronized String smsCodeFor(String mobile) {
        return smsCodes.get(mobile);
    }

    private String accountLogin(Map<String, String> form) {
        Account account = accountsByLogin.get(form.get("login"));
        if (account == null || !account.password.equals(form.get("password"))) {
            return failure(1001, "账号或密码错误");
        }
        return success(tokenModel(account));
    }

    private String sendSmsCode(Map<String, String> form) {
        String mobile = form.get("mobile");
        if (accountsOf(mobile).isEmpty()) {
            return failure(1004, "该手机号未绑定账号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("epassport stand-in: SMS code for " + mobile + " is " + code);
        return success(Collections.singletonMap("result", true));
    }

    /**
     * A right code is used up; a wrong or missing one fails.
     */
    private boolean takeSmsCode(Map<String, String> form) {
        String mobile = form.get("mobile");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(form.get("smsCode"))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    private String mobileLogin(Map<String, String> form) {
        List<Account> accounts = accountsOf(form.get("mobile"));
        if (!takeSmsCode(form)) {
            return failure(1002, "验证码错误");
        }
        return success(tokenModel(accounts.get(0)));
    }

    /**
     * Ends the token's session; a token that has no session here is already logged out.
     */
    private String logout(Map<String, String> form) {
        tokens.remove(form.get("accessToken"));
        return success(Collections.singletonMap("result", true));
    }

    private String accountList(Map<String, String> form) {
        List<Account> accounts = accountsOf(form.get("mobile"));
        if (!takeSmsCode(form)) {
            return failure(1002, "验证码错误");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account account : accounts) {
            String ticket = UUID.randomUUID().toString();
            tickets.put(ticket, account.login);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("login", account.login);
            item.put("ticket", ticket);
            item.put("bgSources", Collections.singletonList(String.valueOf(account.bgSource)));
            list.add(item);
        }
        return success(Collections.singletonMap("list", list));
    }

    private String resetPasswordByTicket(Map<String, String> form) {
        String login = tickets.remove(form.get("ticket"));
        String password = form.get("password");
        if (login == null) {
            return failure(1003, "凭证已失效，请重新验证");
        }
        if (password == null || password.isEmpty()) {
            return failure(1005, "密码不能为空");
        }
        accountsByLogin.get(login).password = password;
        return success(Collections.singletonMap("result", true));
    }

    private String loginByWx(Map<String, String> form) {
        String code = form.get("code");
        for (Account account : accountsByLogin.values()) {
            if (code != null && code.equals(account.wxIdentity)) {
                return success(tokenModel(account));
            }
        }
        return failure(1201, "请绑定账号");
    }

    /**
     * The account of the token, or null when the token is not one this stand-in gave out.
     */
    private Account accountOfToken(Map<String, String> form) {
        String login = tokens.get(form.get("accessToken"));
        return login == null ? null : accountsByLogin.get(login);
    }

    private String bindWx(Map<String, String> form) {
        Account account = accountOfToken(form);
        if (account == null) {
            return failure(401, "登录已失效");
        }
        String code = form.get("code");
        if (code == null || code.isEmpty()) {
            return failure(1006, "微信授权失败");
        }
        account.wxIdentity = code;
        return success(Collections.singletonMap("result", true));
    }

    private String unbindWx(Map<String, String> form) {
        Account account = accountOfToken(form);
        if (account == null) {
            return failure(401, "登录已失效");
        }
        if (account.wxIdentity == null) {
            return failure(1007, "未绑定微信");
        }
        account.wxIdentity = null;
        return success(Collections.singletonMap("result", true));
    }

    private String bindInfo(Map<String, String> form) {
        Account account = accountOfToken(form);
        if (account == null) {
            return failure(401, "登录已失效");
        }
        List<Map<String, Object>> bindings = new ArrayList<>();
        if (account.wxIdentity != null) {
            Map<String, Object> binding = new LinkedHashMap<>();
            binding.put("thirdCategory", "WECHAT_MOBILE_APP");
            binding.put("nickName", account.name);
            bindings.add(binding);
        }
        return success(Collections.singletonMap("thirdBindingInfo", bindings));
    }

    private List<Account> accountsOf(String mobile) {
        List<Account> accounts = new ArrayList<>();
        for (Account account : accountsByLogin.values()) {
            if (account.mobile.equals(mobile)) {
                accounts.add(account);
            }
        }
        return accounts;
    }

    private Map<String, Object> tokenModel(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.login);
        Map<String, Object> bizAcct = new LinkedHashMap<>();
        bizAcct.put("id", account.id);
        bizAcct.put("login", account.login);
        bizAcct.put("maskMobile", account.mobile.substring(0, 3) + "****" + account.mobile.substring(7));
        bizAcct.put("name", account.name);
        bizAcct.put("contact", account.mobile);
        bizAcct.put("bgSources", Collections.singletonList(account.bgSource));
        Map<String, Object> accessToken = new LinkedHashMap<>();
        accessToken.put("accessToken", token);
        accessToken.put("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        accessToken.put("expireIn", 7 * 24 * 3600);
        accessToken.put("refreshIn", 24 * 3600);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bizAcct", bizAcct);
        data.put("accessToken", accessToken);
        return data;
    }

    private static String success(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status(0, ""));
        answer.put("data", data);
        return GSON.toJson(answer);
    }

    private static String failure(int code, String message) {
        return GSON.toJson(Collections.singletonMap("status", status(code, message)));
    }

    private static Map<String, Object> status(int code, String message) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("code", code);
        status.put("message", message);
        return status;
    }

    private static final class Account {
        final int id;
        final String login;
        String password;
        final String mobile;
        final String name;
        final int bgSource = 1;
        String wxIdentity;

        Account(int id, String login, String password, String mobile, String name) {
            this.id = id;
            this.login = login;
            this.password = password;
            this.mobile = mobile;
            this.name = name;
        }
    }
}
