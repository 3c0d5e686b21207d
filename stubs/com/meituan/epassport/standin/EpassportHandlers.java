package com.meituan.epassport.standin;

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
 * the server stand-in for POST /epassport/{call} (each name in CALLS), with their state in memory.
 * call(name, form) gives a call's data or throws Failure(code, message); EpassportEndpoints
 * installs the calls in the server stand-in, which answers in the envelope {code, message, data}
 * that the SDK's ApiFactory reads. It holds one account: login "boss01", password "Boss@2024",
 * mobile 13800000001. SMS codes are made at random per request and printed to stdout (the stand-in sends no SMS);
 * tests read them with smsCodeFor(mobile). With no WeChat here, the code that a WeChat
 * authorisation hands over stands for the WeChat identity: binding keeps it on the account, and
 * logging in with it finds that account.
 */
public class EpassportHandlers {

    public static final String PREFIX = "/epassport/";

    /**
     * The calls that the handlers answer, each at PREFIX + name.
     */
    public static final String[] CALLS = {"accountLogin", "sendLoginSmsCode", "sendLoginVoiceCode",
            "mobileLogin", "logout", "findAccAndPasswordSendSms", "findAccAndPasswordGetAccountList",
            "findAccAndPasswordResetPassword", "loginByWX", "bindWX", "bindWechat", "unBindWX", "getBindInfo"};

    /**
     * A call that the service refuses, with the code and message of its answer.
     */
    public static final class Failure extends Exception {
        public final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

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
     * The data that the call answers with the given form.
     */
    public synchronized Object call(String name, Map<String, String> form) throws Failure {
        switch (name) {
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
                throw new Failure(404, "未知的接口 " + name);
        }
    }

    /**
     * The last SMS code sent to the mobile that is still unused, or null.
     */
    public synchronized String smsCodeFor(String mobile) {
        return smsCodes.get(mobile);
    }

    private Object accountLogin(Map<String, String> form) throws Failure {
        Account account = accountsByLogin.get(form.get("login"));
        if (account == null || !account.password.equals(form.get("password"))) {
            throw new Failure(1001, "账号或密码错误");
        }
        return tokenModel(account);
    }

    private Object sendSmsCode(Map<String, String> form) throws Failure {
        String mobile = form.get("mobile");
        if (accountsOf(mobile).isEmpty()) {
            throw new Failure(1004, "该手机号未绑定账号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("epassport stand-in: SMS code for " + mobile + " is " + code);
        return Collections.singletonMap("result", true);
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

    private Object mobileLogin(Map<String, String> form) throws Failure {
        List<Account> accounts = accountsOf(form.get("mobile"));
        if (!takeSmsCode(form)) {
            throw new Failure(1002, "验证码错误");
        }
        return tokenModel(accounts.get(0));
    }

    /**
     * Ends the token's session; a token that has no session here is already logged out.
     */
    private Object logout(Map<String, String> form) {
        tokens.remove(form.get("accessToken"));
        return Collections.singletonMap("result", true);
    }

    private Object accountList(Map<String, String> form) throws Failure {
        List<Account> accounts = accountsOf(form.get("mobile"));
        if (!takeSmsCode(form)) {
            throw new Failure(1002, "验证码错误");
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
        return Collections.singletonMap("list", list);
    }

    private Object resetPasswordByTicket(Map<String, String> form) throws Failure {
        String login = tickets.remove(form.get("ticket"));
        String password = form.get("password");
        if (login == null) {
            throw new Failure(1003, "凭证已失效，请重新验证");
        }
        if (password == null || password.isEmpty()) {
            throw new Failure(1005, "密码不能为空");
        }
        accountsByLogin.get(login).password = password;
        return Collections.singletonMap("result", true);
    }

    private Object loginByWx(Map<String, String> form) throws Failure {
        String code = form.get("code");
        for (Account account : accountsByLogin.values()) {
            if (code != null && code.equals(account.wxIdentity)) {
                return tokenModel(account);
            }
        }
        throw new Failure(1201, "请绑定账号");
    }

    /**
     * The account of the token, or null when the token is not one this stand-in gave out.
     */
    private Account accountOfToken(Map<String, String> form) {
        String login = tokens.get(form.get("accessToken"));
        return login == null ? null : accountsByLogin.get(login);
    }

    private Object bindWx(Map<String, String> form) throws Failure {
        Account account = accountOfToken(form);
        if (account == null) {
            throw new Failure(401, "登录已失效");
        }
        String code = form.get("code");
        if (code == null || code.isEmpty()) {
            throw new Failure(1006, "微信授权失败");
        }
        account.wxIdentity = code;
        return Collections.singletonMap("result", true);
    }

    private Object unbindWx(Map<String, String> form) throws Failure {
        Account account = accountOfToken(form);
        if (account == null) {
            throw new Failure(401, "登录已失效");
        }
        if (account.wxIdentity == null) {
            throw new Failure(1007, "未绑定微信");
        }
        account.wxIdentity = null;
        return Collections.singletonMap("result", true);
    }

    private Object bindInfo(Map<String, String> form) throws Failure {
        Account account = accountOfToken(form);
        if (account == null) {
            throw new Failure(401, "登录已失效");
        }
        List<Map<String, Object>> bindings = new ArrayList<>();
        if (account.wxIdentity != null) {
            Map<String, Object> binding = new LinkedHashMap<>();
            binding.put("thirdCategory", "WECHAT_MOBILE_APP");
            binding.put("nickName", account.name);
            bindings.add(binding);
        }
        return Collections.singletonMap("thirdBindingInfo", bindings);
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
