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
     * The WeChat mini program in which a legal person authorises the company's electronic licence.
     */
    public static final String ELICENSE_MINI_PROGRAM = "gh_elicense";

    /**
     * The calls that the handlers answer, each at PREFIX + name.
     */
    public static final String[] CALLS = {"accountLogin", "sendLoginSmsCode", "sendLoginVoiceCode",
            "mobileLogin", "mobileSwitchLogin", "logout", "findAccAndPasswordSendSms", "findAccAndPasswordGetAccountList",
            "findAccAndPasswordResetPassword", "loginByWX", "bindWX", "bindWechat", "unBindWX", "getBindInfo",
            "getCurrentAccountInfo", "resetPassword", "modifyName", "resetLoginName", "modifyAccountInfo",
            "sendBindSmsCode", "mobileBind", "findPasswordSendSms", "findPasswordVerifySms",
            "findPasswordResetPassword", "rmsSendSignUpSmsCode", "rmsVerifySignUpSmsCode", "rmsSignUp",
            "rmsCheckSigned", "rmsCreateSubAccount", "getLoginDevice", "logoutByDevice", "getLoginLog", "refreshToken",
            "registerSubAccount", "getSubAccountInfo", "merchantModifySubAccount",
            "sendSignUpSmsCode", "accountSignUp", "getCustomerAcctInfosByAcc", "getRequestCode", "getLegalPersonInfo",
            "verifyLegalPersonInfo", "infoSubmit", "getCustomerAcctInfos", "getFindCategory", "getFindVerify",
            "submitVerifiyInfo", "sendNewPhoneSmsCode", "submitNewPhone", "sendCustomerSmsCode", "uploadFile", "getELicense"};

    /**
     * A call that the service refuses, with the code and message of its answer.
     */
    public static final class Failure extends Exception {
        public final int code;
        /** What the answer carries beside the code, or null. */
        public final Object data;

        Failure(int code, String message) {
            this(code, message, null);
        }

        Failure(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    private final SecureRandom random = new SecureRandom();

    private final Map<String, Account> accountsByLogin = new LinkedHashMap<>();

    private final Map<String, String> smsCodes = new HashMap<>();

    private final Map<String, String> tickets = new HashMap<>();

    private final Map<String, String> tokens = new HashMap<>();

    /**
     * When each token was given out: the login's device session.
     */
    private final Map<String, Long> tokenTimes = new HashMap<>();

    /**
     * Every login, oldest first: {login, time}.
     */
    private final List<Object[]> loginLog = new ArrayList<>();

    /**
     * The refresh token given with each access token.
     */
    private final Map<String, String> refreshTokens = new HashMap<>();

    private final java.util.Set<String> verifiedMobiles = new java.util.HashSet<>();

    /**
     * Each request code given out for recovering an account (by its id), and the response code
     * that its legal person's check gave.
     */
    private final Map<String, String> recoveries = new HashMap<>();

    private final Map<String, String> legalChecks = new HashMap<>();

    /**
     * Each face check asked for (request code → account id), and the accounts whose legal person
     * passed one and may now bind a new phone.
     */
    private final Map<String, String> faceChecks = new HashMap<>();

    private final java.util.Set<String> verifiedAccounts = new java.util.HashSet<>();

    /**
     * Each electronic-licence authorisation asked for (sequence → account id), and the sequences
     * that the legal person has authorised in the WeChat mini program.
     */
    private final Map<String, String> licenceRequests = new HashMap<>();

    private final java.util.Set<String> authorisedLicences = new java.util.HashSet<>();

    /**
     * The pictures uploaded (an agent's papers), by file id.
     */
    private final Map<String, byte[]> uploads = new HashMap<>();

    public EpassportHandlers() {
        addAccount(new Account(10001, "boss01", "Boss@2024", "13800000001", "老板"));
        // boss01's merchant: its legal person recovers the account when the phone is out of service.
        accountsByLogin.get("boss01").legalPerson = new String[]{"王大明", "110101199001011234", "91110108MA01BOSS1X"};
    }

    private void addAccount(Account account) {
        accountsByLogin.put(account.login, account);
    }

    /**
     * Opens another account, e.g. a second one on a mobile that already has one.
     */
    public synchronized void addAccount(String login, String password, String mobile, String name) {
        addAccount(new Account(10001 + accountsByLogin.size(), login, password, mobile, name));
    }

    /**
     * Marks what the account must change at its next login (needChangeLogin, needChangeName,
     * needChangeContact, needChangeRepetition, needChangePassword); a change of the field clears it.
     */
    public synchronized void mustChange(String login, String... flags) {
        java.util.Collections.addAll(accountsByLogin.get(login).needChange, flags);
    }

    /**
     * Renames the legal person of the login's merchant, e.g. to a one-character name.
     */
    public synchronized void nameLegalPerson(String login, String name) {
        accountsByLogin.get(login).legalPerson[0] = name;
    }

    /**
     * The legal person of the company with the credit code authorises its electronic licence in
     * the WeChat mini program, for each authorisation asked for by the company's account.
     */
    public synchronized void authoriseLicence(String creditCode) {
        for (Account account : accountsByLogin.values()) {
            for (Map.Entry<String, String> request : licenceRequests.entrySet()) {
                if (account.legalPerson != null && account.legalPerson[2].equals(creditCode)
                        && String.valueOf(account.id).equals(request.getValue())) {
                    authorisedLicences.add(request.getKey());
                }
            }
        }
    }

    /**
     * The data that the call answers with the given form.
     */
    public synchronized Object call(String name, Map<String, String> form) throws Failure {
        return call(name, form, Collections.emptyMap());
    }

    /**
     * The data that the call answers with the given form and the files that it uploads, by field.
     */
    public synchronized Object call(String name, Map<String, String> form, Map<String, byte[]> files) throws Failure {
        switch (name) {
            case "accountLogin":
                return accountLogin(form);
            case "sendLoginSmsCode":
            case "sendLoginVoiceCode":
            case "findAccAndPasswordSendSms":
                return sendSmsCode(form);
            case "mobileLogin":
                return mobileLogin(form);
            case "mobileSwitchLogin":
                return mobileSwitchLogin(form);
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
            case "getCurrentAccountInfo":
                return Collections.singletonMap("bizAccount", bizAccount(signedIn(form)));
            case "resetPassword":
                return resetPassword(form);
            case "modifyName":
            case "resetLoginName":
            case "modifyAccountInfo":
                return modifyAccount(form);
            case "sendBindSmsCode":
                return sendCode(form.get("mobile"));
            case "mobileBind":
                return mobileBind(form);
            case "findPasswordSendSms":
                return sendCode(accountOfLogin(form).mobile);
            case "findPasswordVerifySms":
                return verifyLoginSms(form, false);
            case "findPasswordResetPassword":
                return findPasswordReset(form);
            case "rmsSendSignUpSmsCode":
                sendCode(form.get("mobile"));
                return Collections.singletonMap("sign", !accountsOf(form.get("mobile")).isEmpty());
            case "rmsVerifySignUpSmsCode":
                return verifySignUpCode(form);
            case "rmsSignUp":
                return signUp(form);
            case "rmsCheckSigned":
                return checkSigned(form);
            case "rmsCreateSubAccount":
                return createSubAccount(form);
            case "getLoginDevice":
                return loginDevices(form);
            case "logoutByDevice":
                return logoutDevice(form);
            case "getLoginLog":
                return loginLogPage(form);
            case "refreshToken":
                return refreshToken(form);
            case "sendSignUpSmsCode":
                if (!accountsOf(form.get("mobile")).isEmpty()) {
                    throw new Failure(1015, "该手机号已注册");
                }
                return sendCode(form.get("mobile"));
            case "accountSignUp":
                return accountSignUp(form);
            case "registerSubAccount":
                return createSubAccount(form);
            case "getSubAccountInfo":
                return subAccountInfo(form);
            case "merchantModifySubAccount":
                return modifySubAccount(form);
            case "getCustomerAcctInfosByAcc":
                return customerAccounts(form);
            case "getRequestCode":
                String requestCode = UUID.randomUUID().toString();
                recoveries.put(requestCode, form.get("accountId"));
                return Collections.singletonMap("requestCode", requestCode);
            case "getLegalPersonInfo":
                return Collections.singletonMap("name", accountOfRecovery(form).legalPerson[0]);
            case "verifyLegalPersonInfo":
                return verifyLegalPerson(form);
            case "infoSubmit":
                String checked = legalChecks.remove(form.get("requestCode"));
                if (checked == null || !checked.equals(form.get("responseCode"))) {
                    throw new Failure(1021, "请先验证法人信息");
                }
                recoveries.remove(form.get("requestCode"));
                return "审核中";
            case "getCustomerAcctInfos":
                return merchantAccounts(form);
            case "getFindCategory":
                return findCategories(merchantAccount(form.get("accountId")));
            case "getFindVerify":
                if ("COMPANY_LEGAL_PERSON_TELICENSE".equals(form.get("findCategory"))) {
                    return askLicence(form);
                }
                return askFaceCheck(form);
            case "getELicense":
                return licence(form.get("sequence"));
            case "sendCustomerSmsCode":
                merchantAccount(form.get("accountId"));
                return sendCode(form.get("mobile"));
            case "uploadFile":
                return upload(files.get("file"));
            case "submitVerifiyInfo":
                verifyWay(merchantAccount(form.get("accountId")), form);
                verifiedAccounts.add(form.get("accountId"));
                // The way's check passed: the answer sends the page on to the new phone.
                throw new Failure(2002, "身份验证通过");
            case "sendNewPhoneSmsCode":
                verifiedAccount(form);
                return sendCode(form.get("loginPhone"));
            case "submitNewPhone":
                return submitNewPhone(form);
            default:
                throw new Failure(404, "未知的接口 " + name);
        }
    }

    /**
     * Whether the token is one given out here whose session has neither ended nor outlived its
     * expireIn (seven days).
     */
    public synchronized boolean isLive(String token) {
        Long given = tokenTimes.get(token);
        return tokens.containsKey(token) && given != null && System.currentTimeMillis() - given < 7L * 24 * 3600 * 1000;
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

    /**
     * Only a mobile with accounts gets a code, so the answer says that it has one ("exist").
     */
    private Object sendSmsCode(Map<String, String> form) throws Failure {
        String mobile = form.get("mobile");
        if (accountsOf(mobile).isEmpty()) {
            throw new Failure(1004, "该手机号未绑定账号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("epassport stand-in: SMS code for " + mobile + " is " + code);
        Map<String, Object> answer = new HashMap<>();
        answer.put("result", true);
        answer.put("exist", true);
        return answer;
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
        if (accounts.size() > 1) {
            // The phone has several accounts: the user picks one, which signs in by its ticket.
            List<Map<String, Object>> choices = new ArrayList<>();
            for (Account account : accounts) {
                String ticket = UUID.randomUUID().toString();
                tickets.put(ticket, account.login);
                Map<String, Object> choice = new LinkedHashMap<>();
                choice.put("login", account.login);
                choice.put("name", account.name);
                choice.put("ticket", ticket);
                choices.add(choice);
            }
            throw new Failure(1046, "该手机号关联多个账号，请选择要登录的账号", Collections.singletonMap("needAcctSwitch", choices));
        }
        return tokenModel(accounts.get(0));
    }

    private Object mobileSwitchLogin(Map<String, String> form) throws Failure {
        Account account = accountsByLogin.get(tickets.remove(String.valueOf(form.get("ticket"))));
        if (account == null) {
            throw new Failure(1003, "登录已过期，请重新验证");
        }
        return tokenModel(account);
    }

    /**
     * Ends the token's session; a token that has no session here is already logged out.
     */
    private Object logout(Map<String, String> form) {
        tokens.remove(form.get("accessToken"));
        tokenTimes.remove(form.get("accessToken"));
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

    /**
     * The account of the session: the form's token (a login that binds its phone first sends it
     * as "token"), else its accessToken; a token that is not one given out here fails.
     */
    private Account signedIn(Map<String, String> form) throws Failure {
        String login = tokens.get(form.get("token"));
        if (login == null) {
            login = tokens.get(form.get("accessToken"));
        }
        if (login == null) {
            throw new Failure(401, "登录已失效");
        }
        return accountsByLogin.get(login);
    }

    private Account accountOfLogin(Map<String, String> form) throws Failure {
        Account account = accountsByLogin.get(form.get("login"));
        if (account == null) {
            throw new Failure(1008, "账号不存在");
        }
        return account;
    }

    private Map<String, Object> bizAccount(Account account) {
        Map<String, Object> biz = new LinkedHashMap<>();
        biz.put("id", account.id);
        biz.put("login", account.login);
        biz.put("maskLogin", account.login.length() <= 2 ? account.login
                : account.login.charAt(0) + "***" + account.login.charAt(account.login.length() - 1));
        biz.put("name", account.name);
        biz.put("loginPhone", account.mobile);
        biz.put("loginPhoneInterCode", 86);
        biz.put("maskMobile", account.mobile.isEmpty() ? "" : account.mobile.substring(0, 3) + "****" + account.mobile.substring(7));
        return biz;
    }

    private Object sendCode(String mobile) throws Failure {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Failure(1009, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("epassport stand-in: SMS code for " + mobile + " is " + code);
        return Collections.singletonMap("result", true);
    }

    private Object resetPassword(Map<String, String> form) throws Failure {
        Account account = signedIn(form);
        if (!account.password.equals(form.get("oldPassword"))) {
            throw new Failure(1010, "原密码错误");
        }
        String password = form.get("newPassword");
        if (password == null || password.isEmpty()) {
            throw new Failure(1005, "密码不能为空");
        }
        account.password = password;
        account.needChange.remove("needChangePassword");
        return Collections.singletonMap("result", true);
    }

    /**
     * Changes the fields given (name, contact, login or newLogin); a login already taken fails.
     */
    private Object modifyAccount(Map<String, String> form) throws Failure {
        Account account = signedIn(form);
        String newLogin = form.containsKey("newLogin") ? form.get("newLogin") : form.get("login");
        if (form.containsKey("newLogin") && account.login.equals(newLogin)) {
            throw new Failure(1011, "新账号名与当前账号名相同");
        }
        if (newLogin != null && !newLogin.isEmpty() && !newLogin.equals(account.login)) {
            if (accountsByLogin.containsKey(newLogin)) {
                throw new Failure(1012, "该账号名已被占用");
            }
            accountsByLogin.remove(account.login);
            for (Map.Entry<String, String> token : tokens.entrySet()) {
                if (token.getValue().equals(account.login)) {
                    token.setValue(newLogin);
                }
            }
            account.login = newLogin;
            accountsByLogin.put(newLogin, account);
            account.needChange.removeAll(java.util.Arrays.asList("needChangeLogin", "needChangeRepetition"));
        }
        if (form.get("name") != null && !form.get("name").isEmpty()) {
            account.name = form.get("name");
            account.needChange.remove("needChangeName");
        }
        if (form.get("contact") != null && !form.get("contact").isEmpty()) {
            account.contact = form.get("contact");
            account.needChange.remove("needChangeContact");
        }
        return Collections.singletonMap("result", true);
    }

    private Object mobileBind(Map<String, String> form) throws Failure {
        Account account = signedIn(form);
        if (!takeSmsCode(form)) {
            throw new Failure(1002, "验证码错误");
        }
        for (Account other : accountsByLogin.values()) {
            if (other != account && other.mobile.equals(form.get("mobile"))) {
                throw new Failure(1012, "该手机号已绑定其他账号");
            }
        }
        account.mobile = form.get("mobile");
        return Collections.singletonMap("result", true);
    }

    /**
     * Checks the SMS code sent to the login's phone; consume uses it up.
     */
    private Object verifyLoginSms(Map<String, String> form, boolean consume) throws Failure {
        Account account = accountOfLogin(form);
        String code = smsCodes.get(account.mobile);
        if (code == null || !code.equals(form.get("smsCode"))) {
            throw new Failure(1002, "验证码错误");
        }
        if (consume) {
            smsCodes.remove(account.mobile);
        }
        return Collections.singletonMap("result", true);
    }

    private Object findPasswordReset(Map<String, String> form) throws Failure {
        verifyLoginSms(form, true);
        String password = form.get("password");
        if (password == null || password.isEmpty()) {
            throw new Failure(1005, "密码不能为空");
        }
        accountOfLogin(form).password = password;
        return Collections.singletonMap("result", true);
    }

    /**
     * A live access token with its own refresh token is swapped for a new pair; the old session
     * ends.
     */
    private Object refreshToken(Map<String, String> form) throws Failure {
        String old = form.get("accessToken");
        String login = tokens.get(old);
        if (login == null || !refreshTokens.containsKey(old) || !refreshTokens.get(old).equals(form.get("refreshToken"))) {
            throw new Failure(401, "登录已失效");
        }
        tokens.remove(old);
        tokenTimes.remove(old);
        refreshTokens.remove(old);
        Map<String, Object> model = tokenModel(accountsByLogin.get(login));
        return Collections.singletonMap("token", model.get("accessToken"));
    }

    private Object verifySignUpCode(Map<String, String> form) throws Failure {
        if (!takeSmsCode(form)) {
            throw new Failure(1002, "验证码错误");
        }
        verifiedMobiles.add(form.get("mobile"));
        return Collections.singletonMap("result", true);
    }

    /**
     * A mobile verified by SMS signs up once: its account logs in with the mobile as login.
     */
    private Object signUp(Map<String, String> form) throws Failure {
        String mobile = form.get("mobile");
        if (!verifiedMobiles.contains(mobile)) {
            throw new Failure(1014, "请先验证手机号");
        }
        if (!accountsOf(mobile).isEmpty() || accountsByLogin.containsKey(mobile)) {
            throw new Failure(1015, "该手机号已注册");
        }
        String password = form.get("password");
        if (password == null || password.isEmpty()) {
            throw new Failure(1005, "密码不能为空");
        }
        verifiedMobiles.remove(mobile);
        Account account = new Account(nextId(), mobile, password, mobile, mobile);
        addAccount(account);
        return Collections.singletonMap("token", newToken(account));
    }

    /**
     * The mobile's SMS code signs up a new account, with the mobile as login.
     */
    private Object accountSignUp(Map<String, String> form) throws Failure {
        String mobile = form.get("mobile");
        if (!accountsOf(mobile).isEmpty() || accountsByLogin.containsKey(mobile)) {
            throw new Failure(1015, "该手机号已注册");
        }
        if (!takeSmsCode(form)) {
            throw new Failure(1002, "验证码错误");
        }
        Account account = new Account(nextId(), mobile, UUID.randomUUID().toString().substring(0, 12), mobile, mobile);
        addAccount(account);
        return tokenModel(account);
    }

    private Object checkSigned(Map<String, String> form) throws Failure {
        List<Account> accounts = accountsOf(form.get("mobile"));
        if (!takeSmsCode(form)) {
            throw new Failure(1002, "验证码错误");
        }
        if (accounts.isEmpty()) {
            throw new Failure(1013, "该手机号未注册");
        }
        return Collections.singletonMap("token", newToken(accounts.get(0)));
    }

    /**
     * A sub-account of the signed-in account, by login name or else by mobile; its first password
     * is random and handed over encoded as "encrypt".
     */
    private Object createSubAccount(Map<String, String> form) throws Failure {
        Account parent = signedIn(form);
        String login = form.get("login") != null ? form.get("login") : form.get("mobile");
        if (login == null || login.isEmpty()) {
            throw new Failure(1016, "请输入账号或手机号");
        }
        if (accountsByLogin.containsKey(login)) {
            throw new Failure(1011, "该账号名已被占用");
        }
        String password = form.get("password") != null && !form.get("password").isEmpty()
                ? form.get("password") : UUID.randomUUID().toString().substring(0, 12);
        Account account = new Account(nextId(), login, password,
                form.get("mobile") == null ? "" : form.get("mobile"), form.get("name") == null ? login : form.get("name"));
        account.parentLogin = parent.login;
        addAccount(account);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bizAcct", bizAccount(account));
        data.put("encrypt", java.util.Base64.getEncoder().encodeToString(password.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        return data;
    }

    /**
     * A sub-account of the signed-in account, by its id.
     */
    private Account subAccount(Map<String, String> form) throws Failure {
        Account parent = signedIn(form);
        int id = intOf(form.get("bizAcctId"), -1);
        for (Account account : accountsByLogin.values()) {
            if (account.id == id && parent.login.equals(account.parentLogin)) {
                return account;
            }
        }
        throw new Failure(1018, "子账号不存在");
    }

    private Object subAccountInfo(Map<String, String> form) throws Failure {
        Account account = subAccount(form);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("loginName", account.login);
        info.put("remarks", account.remarks);
        info.put("phone", account.mobile);
        info.put("interCode", "86");
        return Collections.singletonMap("bizAcctInfoTO", info);
    }

    /**
     * Changes what the form marks as set: remarks, password, login phone.
     */
    private Object modifySubAccount(Map<String, String> form) throws Failure {
        Account account = subAccount(form);
        if ("true".equals(form.get("isSetRemarks"))) {
            account.remarks = form.get("remarks");
        }
        if ("true".equals(form.get("isSetPassword"))) {
            if (form.get("password") == null || form.get("password").isEmpty()) {
                throw new Failure(1005, "密码不能为空");
            }
            account.password = form.get("password");
        }
        if ("true".equals(form.get("isSetLoginPhone"))) {
            account.mobile = form.get("loginPhone") == null ? "" : form.get("loginPhone");
        }
        return Collections.singletonMap("result", true);
    }

    /**
     * The account of the login, or of the session when none is named, with its merchant.
     */
    private Object customerAccounts(Map<String, String> form) throws Failure {
        Account account = form.get("login") == null || form.get("login").isEmpty() ? signedIn(form) : accountOfLogin(form);
        return Collections.singletonMap("customerAcctInfos", Collections.singletonList(customerInfo(account)));
    }

    private static Map<String, Object> customerInfo(Account account) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("acctId", String.valueOf(account.id));
        info.put("login", account.login);
        info.put("phone", account.mobile);
        info.put("customerId", String.valueOf(account.id));
        info.put("customerName", account.name);
        info.put("customerType", "1");
        return info;
    }

    /**
     * The accounts of the merchants that the signing identity names: a company by its credit code
     * (customerType 2, sent as customerName), a person by name and ID number (customerType 1).
     */
    private Object merchantAccounts(Map<String, String> form) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Account account : accountsByLogin.values()) {
            String[] person = account.legalPerson;
            if (person != null && ("2".equals(form.get("customerType")) ? person[2].equals(form.get("customerName"))
                    : person[0].equals(form.get("customerName")) && person[1].equals(form.get("customerCode")))) {
                found.add(customerInfo(account));
            }
        }
        return Collections.singletonMap("customerAcctInfos", found);
    }

    /**
     * The account with this id whose merchant has a legal person on record.
     */
    private Account merchantAccount(String id) throws Failure {
        for (Account account : accountsByLogin.values()) {
            if (String.valueOf(account.id).equals(id) && account.legalPerson != null) {
                return account;
            }
        }
        throw new Failure(1019, "验证已失效，请重新验证");
    }

    /**
     * The ways that a company (the legal person's face, electronic licence or phone; an agent with
     * the company's papers) or a person (face; name and ID number) can be verified, with the name
     * masked.
     */
    private static Object findCategories(Account account) {
        String name = account.legalPerson[0];
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("company", java.util.Arrays.asList("COMPANY_LEGAL_PERSON_FACE", "COMPANY_LEGAL_PERSON_TELICENSE",
                "COMPANY_LEGAL_PERSON_MOBILE", "COMPANY_AGENT_MOBILE"));
        data.put("person", java.util.Arrays.asList("PERSONAL_LEGAL_PERSON_FACE", "PERSONAL_LEGAL_PERSON_MOBILE"));
        data.put("legalPersonName", name.charAt(0) + "*" + (name.length() > 2 ? name.substring(name.length() - 1) : ""));
        return data;
    }

    /**
     * The legal person given (if any) must be the merchant's; the answer asks for a face check
     * (2031) under a new request code.
     */
    private Object askFaceCheck(Map<String, String> form) throws Failure {
        Account account = merchantAccount(form.get("accountId"));
        if (form.containsKey("legalPersonName")) {
            legalPerson(account, form.get("legalPersonName"), form.get("legalPersonIDNumber"));
        }
        String requestCode = UUID.randomUUID().toString();
        faceChecks.put(requestCode, form.get("accountId"));
        throw new Failure(2031, "请进行人脸验证", Collections.singletonMap("needVerify",
                Collections.singletonMap("verifyRequestCode", requestCode)));
    }

    /**
     * The company's electronic licence is authorised in the WeChat mini program: the answer (2029)
     * names the mini program and the page that it opens for a new sequence.
     */
    private Object askLicence(Map<String, String> form) throws Failure {
        merchantAccount(form.get("accountId"));
        String sequence = UUID.randomUUID().toString();
        licenceRequests.put(sequence, form.get("accountId"));
        Map<String, Object> qrCode = new LinkedHashMap<>();
        qrCode.put("sequence", sequence);
        qrCode.put("miniProgramId", ELICENSE_MINI_PROGRAM);
        qrCode.put("qrCodeStr", "pages/authorize/index?sequence=" + sequence);
        throw new Failure(2029, "请在微信小程序中授权电子营业执照", Collections.singletonMap("elicenseQrCode", qrCode));
    }

    /**
     * The licence of the sequence, once its legal person has authorised it (2051 until then).
     */
    private Object licence(String sequence) throws Failure {
        merchantAccount(licenceRequests.get(sequence));
        if (!authorisedLicences.contains(sequence)) {
            throw new Failure(2051, "未获取电子营业执照信息");
        }
        return Collections.singletonMap("result", true);
    }

    private static void legalPerson(Account account, String name, String idNumber) throws Failure {
        if (!account.legalPerson[0].equals(name) || !account.legalPerson[1].equals(idNumber)) {
            throw new Failure(1020, "法人信息有误");
        }
    }

    /**
     * The check of the way chosen (findCategory): the person's name and ID number; the legal
     * person with the code sent to the phone given; an agent, with the code sent to the agent's
     * phone and the uploaded business licence and authorisation; the electronic licence authorised
     * for the sequence; else the face check asked for.
     */
    private void verifyWay(Account account, Map<String, String> form) throws Failure {
        switch (String.valueOf(form.get("findCategory"))) {
            case "PERSONAL_LEGAL_PERSON_MOBILE":
                legalPerson(account, form.get("personName"), form.get("personIDNumber"));
                return;
            case "COMPANY_LEGAL_PERSON_MOBILE":
                legalPerson(account, form.get("legalPersonName"), form.get("legalPersonIDNumber"));
                takeCode(form.get("legalPersonMobile"), form.get("smsCode"));
                return;
            case "COMPANY_AGENT_MOBILE":
                legalPerson(account, form.get("legalPersonName"), form.get("legalPersonIDNumber"));
                if (form.get("agentName") == null || form.get("agentName").isEmpty()
                        || form.get("agentIDNumber") == null || !form.get("agentIDNumber").matches("\\d{17}[\\dXx]")) {
                    throw new Failure(1023, "代理人信息有误");
                }
                if (!uploaded(form.get("licenseId"), form.get("licenseUrl")) || !uploaded(form.get("changeBookId"), form.get("changeBookUrl"))) {
                    throw new Failure(1024, "请上传营业执照和授权书");
                }
                takeCode(form.get("agentMobile"), form.get("smsCode"));
                return;
            case "COMPANY_LEGAL_PERSON_TELICENSE":
                if (!String.valueOf(licenceRequests.get(form.get("sequence"))).equals(form.get("accountId"))
                        || !authorisedLicences.remove(form.get("sequence"))) {
                    throw new Failure(2051, "未获取电子营业执照信息");
                }
                licenceRequests.remove(form.get("sequence"));
                return;
            default:
                if (!String.valueOf(faceChecks.remove(String.valueOf(form.get("requestCode")))).equals(form.get("accountId"))
                        || form.get("responseCode") == null || form.get("responseCode").isEmpty()) {
                    throw new Failure(1019, "验证已失效，请重新验证");
                }
        }
    }

    /**
     * The code sent to the mobile is used up; a wrong or missing one fails.
     */
    private void takeCode(String mobile, String code) throws Failure {
        if (mobile == null || smsCodes.get(mobile) == null || !smsCodes.get(mobile).equals(code)) {
            throw new Failure(1002, "验证码错误");
        }
        smsCodes.remove(mobile);
    }

    /**
     * Keeps an uploaded picture; the answer names the file by its id and address.
     */
    private Object upload(byte[] picture) throws Failure {
        if (picture == null || picture.length == 0) {
            throw new Failure(1022, "图片上传失败，请重试");
        }
        String id = UUID.randomUUID().toString();
        uploads.put(id, picture);
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("fileId", id);
        file.put("fileUrl", PREFIX + "files/" + id);
        return Collections.singletonMap("file", file);
    }

    private boolean uploaded(String id, String url) {
        return id != null && uploads.containsKey(id) && (PREFIX + "files/" + id).equals(url);
    }

    private Account verifiedAccount(Map<String, String> form) throws Failure {
        if (!verifiedAccounts.contains(form.get("accountId"))) {
            throw new Failure(1019, "验证已失效，请重新验证");
        }
        return merchantAccount(form.get("accountId"));
    }

    /**
     * The code sent to the new phone binds it to the verified account; a phone that another
     * account holds needs forceBind 1.
     */
    private Object submitNewPhone(Map<String, String> form) throws Failure {
        Account account = verifiedAccount(form);
        String phone = form.get("loginPhone");
        if (smsCodes.get(phone) == null || !smsCodes.get(phone).equals(form.get("smsCode"))) {
            throw new Failure(1002, "验证码错误");
        }
        if (!"1".equals(form.get("forceBind")) && !accountsOf(phone).isEmpty()) {
            throw new Failure(1018, "该手机号已绑定其他账号，是否继续绑定");
        }
        smsCodes.remove(phone);
        verifiedAccounts.remove(form.get("accountId"));
        account.mobile = phone;
        return Collections.singletonMap("result", true);
    }

    /**
     * The account whose recovery the request code stands for (getLegalPersonInfo sends the code
     * as its one value, accessToken).
     */
    private Account accountOfRecovery(Map<String, String> form) throws Failure {
        return merchantAccount(recoveries.get(form.containsKey("requestCode") ? form.get("requestCode") : form.get("accessToken")));
    }

    /**
     * The legal person's name and ID number must be the merchant's; the phone is the one to bind.
     */
    private Object verifyLegalPerson(Map<String, String> form) throws Failure {
        Account account = accountOfRecovery(form);
        if (!account.legalPerson[0].equals(form.get("name")) || !account.legalPerson[1].equals(form.get("identityId"))) {
            throw new Failure(1020, "法人信息有误");
        }
        if (form.get("phone") == null || !form.get("phone").matches("1\\d{10}")) {
            throw new Failure(1009, "手机号格式不正确");
        }
        String responseCode = UUID.randomUUID().toString();
        legalChecks.put(form.get("requestCode"), responseCode);
        return Collections.singletonMap("responseCode", responseCode);
    }

    private int nextId() {
        int max = 0;
        for (Account account : accountsByLogin.values()) {
            max = Math.max(max, account.id);
        }
        return max + 1;
    }

    private String newToken(Account account) {
        return (String) ((Map<?, ?>) tokenModel(account).get("accessToken")).get("accessToken");
    }

    private static int intOf(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long longOf(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(long time) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date(time));
    }

    /**
     * The account's sessions, newest first, older than loginTimestamp (0: from the newest), a page
     * of pageSize; the caller's own session is the current device.
     */
    private Object loginDevices(Map<String, String> form) throws Failure {
        Account account = signedIn(form);
        String current = form.get("accessToken");
        List<Map.Entry<String, Long>> sessions = new ArrayList<>();
        for (Map.Entry<String, Long> entry : tokenTimes.entrySet()) {
            if (account.login.equals(tokens.get(entry.getKey()))) {
                sessions.add(entry);
            }
        }
        sessions.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        long before = longOf(form.get("loginTimestamp"));
        int pageSize = intOf(form.get("pageSize"), 20);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map.Entry<String, Long> session : sessions) {
            if ((before > 0 && session.getValue() >= before) || page.size() >= pageSize) {
                continue;
            }
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("uuid", Integer.toHexString(session.getKey().hashCode()));
            device.put("deviceModel", "Android");
            device.put("platform", "Android");
            device.put("loginTime", format(session.getValue()));
            device.put("loginTimestamp", session.getValue());
            device.put("deviceType", 1);
            device.put("currentDevice", session.getKey().equals(current));
            page.add(device);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", sessions.size());
        data.put("loginDevices", page);
        return data;
    }

    private Object logoutDevice(Map<String, String> form) throws Failure {
        Account account = signedIn(form);
        String uuid = form.get("uuid");
        for (String token : new ArrayList<>(tokens.keySet())) {
            if (account.login.equals(tokens.get(token)) && Integer.toHexString(token.hashCode()).equals(uuid)) {
                tokens.remove(token);
                tokenTimes.remove(token);
                return Collections.singletonMap("result", true);
            }
        }
        throw new Failure(1017, "设备已下线");
    }

    private Object loginLogPage(Map<String, String> form) throws Failure {
        Account account = signedIn(form);
        long before = longOf(form.get("loginTimestamp"));
        int pageSize = intOf(form.get("pageSize"), 20);
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = loginLog.size() - 1; i >= 0 && page.size() < pageSize; i--) {
            Object[] entry = loginLog.get(i);
            long time = (Long) entry[1];
            if (!account.login.equals(entry[0]) || (before > 0 && time >= before)) {
                continue;
            }
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("deviceModel", "Android");
            log.put("deviceType", 1);
            log.put("loginType", "账号登录");
            log.put("lastLoginDay", format(time).substring(0, 10));
            log.put("lastLoginTime", format(time).substring(11));
            log.put("loginTimestamp", time);
            page.add(log);
        }
        return Collections.singletonMap("loginLogs", page);
    }

    /**
     * The login name and mobile of the account with this id, for the app server's account page;
     * null for none.
     */
    public synchronized String[] loginAndMobileOf(int id) {
        for (Account account : accountsByLogin.values()) {
            if (account.id == id) {
                return new String[]{account.login, account.mobile};
            }
        }
        return null;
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
        long now = System.currentTimeMillis();
        tokenTimes.put(token, now);
        loginLog.add(new Object[]{account.login, now});
        Map<String, Object> bizAcct = new LinkedHashMap<>();
        bizAcct.put("id", account.id);
        bizAcct.put("login", account.login);
        // An account made by name only has no mobile to mask.
        bizAcct.put("maskMobile", account.mobile == null || account.mobile.length() < 11 ? ""
                : account.mobile.substring(0, 3) + "****" + account.mobile.substring(7));
        bizAcct.put("name", account.name);
        bizAcct.put("contact", account.mobile);
        bizAcct.put("bgSources", Collections.singletonList(account.bgSource));
        Map<String, Object> accessToken = new LinkedHashMap<>();
        accessToken.put("accessToken", token);
        String refresh = UUID.randomUUID().toString().replace("-", "");
        refreshTokens.put(token, refresh);
        accessToken.put("refreshToken", refresh);
        accessToken.put("expireIn", 7 * 24 * 3600);
        accessToken.put("refreshIn", 24 * 3600);
        Map<String, Object> needChange = new LinkedHashMap<>();
        for (String flag : new String[]{"needChangePassword", "needChangeLogin", "needChangeName", "needChangeContact", "needChangeRepetition"}) {
            needChange.put(flag, account.needChange.contains(flag));
        }
        // An account with no phone is asked to bind one.
        needChange.put("needBindMobile", account.mobile == null || account.mobile.isEmpty());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bizAcct", bizAcct);
        data.put("accessToken", accessToken);
        data.put("needChange", needChange);
        return data;
    }

    private static final class Account {
        final int id;
        String login;
        String password;
        String mobile;
        String name;
        String contact;
        String parentLogin;
        String remarks;
        final int bgSource = 1;
        String wxIdentity;
        final java.util.Set<String> needChange = new java.util.HashSet<>();
        /** The legal person of the account's merchant: name, ID number; the merchant's credit code. */
        String[] legalPerson;

        Account(int id, String login, String password, String mobile, String name) {
            this.id = id;
            this.login = login;
            this.password = password;
            this.mobile = mobile;
            this.name = name;
        }
    }
}
