/*
 * Static facade over the account stores, all reached through one shared factory. The current
 * account lives in AccountPreferences. Other logins' users and token models live in a UserStore
 * keyed by login. Recent logins are kept as a JSON list in a LoginHistoryStore, login/password
 * pairs in a history account store, and counters in an IntPreferenceStore. Saving a user or token
 * model writes the current account and moves its login to the front of the recent list. switchUser
 * parks the current account in the user store before replacing it.
 */
package com.meituan.epassport.base.datastore;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.epassport.base.datastore.cip.DataStoreImpl;
import com.meituan.epassport.base.network.model.AccessToken;
import com.meituan.epassport.base.network.model.AccountInfo;
import com.meituan.epassport.base.network.model.NeedChangeModel;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.utils.LogUtils3;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AccountDataStore {

    /**
     * Every method goes through this one factory, so all reads and writes share the same stores.
     */
    private static DataStoreFactory factory = DataStoreImpl.INSTANCE;

    public static String getLogin2() {
        return factory.getAccountPreferences().getLogin();
    }

    public static String getAccessToken() {
        return factory.getAccountPreferences().getAccessToken();
    }

    public static String getRefreshToken() {
        return factory.getAccountPreferences().getRefreshToken();
    }

    public static String getName() {
        return factory.getAccountPreferences().getName();
    }

    public static String getContact() {
        return factory.getAccountPreferences().getContact();
    }

    public static String getMaskMobile() {
        return factory.getAccountPreferences().getMaskMobile();
    }

    public static List<Integer> getBgSources() {
        return factory.getAccountPreferences().getBgSources();
    }

    public static int getRefreshIn() {
        return factory.getAccountPreferences().getRefreshIn();
    }

    public static int getExpireIn() {
        return factory.getAccountPreferences().getExpireIn();
    }

    public static void setLogin(String login) {
        factory.getAccountPreferences().setLogin(login);
    }

    public static void setName(String name) {
        factory.getAccountPreferences().setName(name);
    }

    public static void setAccessToken(String accessToken) {
        factory.getAccountPreferences().setAccessToken(accessToken);
    }

    /**
     * Writes only the four token fields; the account fields and need-change flags keep their
     * stored values.
     */
    public static void saveAccessToken(AccessToken accessToken) {
        AccountPreferences preferences = factory.getAccountPreferences();
        preferences.setAccessToken(accessToken.getAccessToken());
        preferences.setRefreshToken(accessToken.getRefreshToken());
        preferences.setExpireIn(accessToken.getExpireIn());
        preferences.setRefreshIn(accessToken.getRefreshIn());
    }

    /**
     * Each of the three parts is written only when present, so a missing part leaves its stored
     * values unchanged. A null model writes nothing.
     */
    public static void saveTokenModel(TokenBaseModel tokenBaseModel) {
        if (tokenBaseModel == null) {
            return;
        }

        AccountPreferences accountPreferences = factory.getAccountPreferences();

        AccountInfo accountInfo = tokenBaseModel.getBizAcct();
        if (accountInfo != null) {
            accountPreferences.setBizAcctId(accountInfo.getId());
            accountPreferences.setLogin(accountInfo.getLogin());
            accountPreferences.setMaskMobile(accountInfo.getMaskMobile());
            accountPreferences.setName(accountInfo.getName());
            accountPreferences.setContact(accountInfo.getContact());
            accountPreferences.setBgSources(accountInfo.getBgSources());
            addLoginAccountToHistory(accountInfo.getLogin());
        }

        AccessToken accessToken = tokenBaseModel.getAccessToken();
        if (accessToken != null) {
            accountPreferences.setAccessToken(accessToken.getAccessToken());
            accountPreferences.setRefreshToken(accessToken.getRefreshToken());
            accountPreferences.setExpireIn(accessToken.getExpireIn());
            accountPreferences.setRefreshIn(accessToken.getRefreshIn());
        }

        NeedChangeModel needChangeModel = tokenBaseModel.getNeedChange();
        if (needChangeModel != null) {
            accountPreferences.setNeedChangePassword(needChangeModel.isNeedChangePassword());
            accountPreferences.setNeedChangeLogin(needChangeModel.isNeedChangeLogin());
            accountPreferences.setNeedChangeName(needChangeModel.isNeedChangeName());
            accountPreferences.setNeedChangeContact(needChangeModel.isNeedChangeContact());
            accountPreferences.setNeedBindMobile(needChangeModel.isNeedBindMobile());
            accountPreferences.setNeedChangeRepetition(needChangeModel.isNeedChangeRepetition());
        }

        // Committed once, after all three parts have been written.
        accountPreferences.commit();
    }

    /**
     * Copies every identity and token field into the current account, commits, and then records
     * the login as most recent. The need-change flags are not touched.
     */
    public static void saveUser(User user) {
        if (user == null) {
            return;
        }

        AccountPreferences preferences = factory.getAccountPreferences();
        preferences.setBizAcctId(user.getBizAcctId());
        preferences.setLogin(user.getLogin());
        preferences.setMaskMobile(user.getMaskMobile());
        preferences.setName(user.getName());
        preferences.setContact(user.getContact());
        preferences.setBgSources(user.getBgSources());
        preferences.setAccessToken(user.getAccessToken());
        preferences.setRefreshToken(user.getRefreshToken());
        preferences.setExpireIn(user.getExpireIn());
        preferences.setRefreshIn(user.getRefreshIn());
        preferences.commit();
        addLoginAccountToHistory(user.getLogin());
    }

    /**
     * Never returns null, and none of its three parts is null: each part is rebuilt from whatever
     * the current account preferences hold, even when nothing was saved.
     */
    public static TokenBaseModel getTokenModel() {
        AccountPreferences accountPreferences = factory.getAccountPreferences();
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setId(accountPreferences.getBizAcctId());
        accountInfo.setLogin(accountPreferences.getLogin());
        accountInfo.setMaskMobile(accountPreferences.getMaskMobile());
        accountInfo.setName(accountPreferences.getName());
        accountInfo.setContact(accountPreferences.getContact());
        accountInfo.setBgSources(accountPreferences.getBgSources());
        AccessToken accessToken = new AccessToken(accountPreferences.getAccessToken(), accountPreferences.getRefreshToken(), accountPreferences.getExpireIn(), accountPreferences.getRefreshIn());
        NeedChangeModel needChangeModel = new NeedChangeModel();
        needChangeModel.setNeedChangePassword(accountPreferences.isNeedChangePassword());
        needChangeModel.setNeedChangeLogin(accountPreferences.isNeedChangeLogin());
        needChangeModel.setNeedChangeName(accountPreferences.isNeedChangeName());
        needChangeModel.setNeedChangeContact(accountPreferences.isNeedChangeContact());
        needChangeModel.setNeedBindMobile(accountPreferences.isNeedBindMobile());
        needChangeModel.setNeedChangeRepetition(accountPreferences.isNeedChangeRepetition());
        TokenBaseModel tokenBaseModel = new TokenBaseModel();
        tokenBaseModel.setBizAcct(accountInfo);
        tokenBaseModel.setAccessToken(accessToken);
        tokenBaseModel.setNeedChange(needChangeModel);
        return tokenBaseModel;
    }

    /**
     * Builds a fresh User from the current account's identity and token fields; the need-change
     * flags are not included.
     */
    public static User getUser() {
        User user = new User();
        AccountPreferences preferences = factory.getAccountPreferences();
        user.setBizAcctId(preferences.getBizAcctId());
        user.setLogin(preferences.getLogin());
        user.setMaskMobile(preferences.getMaskMobile());
        user.setName(preferences.getName());
        user.setContact(preferences.getContact());
        user.setBgSources(preferences.getBgSources());
        user.setAccessToken(preferences.getAccessToken());
        user.setRefreshToken(preferences.getRefreshToken());
        user.setExpireIn(preferences.getExpireIn());
        user.setRefreshIn(preferences.getRefreshIn());
        return user;
    }

    /**
     * Keyed by the model's login; nothing is stored when the account part is missing or its login
     * is empty.
     */
    public static void storeTokenModelByLogin(TokenBaseModel tokenBaseModel) {
        String account = null;
        if (tokenBaseModel.getBizAcct() != null) {
            account = tokenBaseModel.getBizAcct().getLogin();
        }
        if (TextUtils.isEmpty(account)) {
            return;
        }
        factory.getUserStore().saveTokenModel(account, tokenBaseModel);
    }

    /**
     * Keyed by the user's own login; the current account is not changed.
     */
    public static void storeUserByLogin(User user) {
        factory.getUserStore().saveUser(user.getLogin(), user);
    }

    public static User getUserByLogin(String login) {
        return factory.getUserStore().getUser(login);
    }

    public static void removeUser(String login) {
        factory.getUserStore().removeUser(login);
    }

    /**
     * Returns the saved users plus the current account under its own login, which replaces any
     * saved entry with the same login.
     */
    public static Map<String, User> getUserMap() {
        Map<String, User> map = factory.getUserStore().getAllUsers();
        User user = getUser();
        map.put(user.getLogin(), user);
        return map;
    }

    /**
     * The order matters: the current account is first copied into the user store under its login
     * and then overwritten by the new user. Reversing the calls would lose the old account.
     */
    public static void switchUser(User user) {
        storeUserByLogin(getUser());
        saveUser(user);
    }

    /**
     * Looks up the login/password pair written by saveHistoryAccount.
     */
    public static HistoryAccountInfo getHistoryAccountInfo(String login) {
        return factory.getHistoryAccountStore().getHistoryAccountInfo(login);
    }

    /**
     * Stores the login and password together under the login as key.
     */
    public static void saveHistoryAccount(String login, String password) {
        HistoryAccountInfo historyAccountInfo = new HistoryAccountInfo(login, password);
        factory.getHistoryAccountStore().saveHistoryAccountInfo(login, historyAccountInfo);
    }

    public static void removeHistoryAccount(String login) {
        factory.getHistoryAccountStore().removeHistoryAccountInfo(login);
    }

    /**
     * Moves the login to the front of the stored history list, keeping at most five entries.
     */
    public static void addLoginAccountToHistory(String login) {
        if (TextUtils.isEmpty(login)) {
            return;
        }
        String jsonAccountList = factory.getLoginHistoryStore().getHistoryAccounts();
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        try {
            List<String> accounts = gson.fromJson(jsonAccountList, type);
            // Gson yields null when nothing is stored, so the list then starts empty.
            if (accounts == null) {
                accounts = new LinkedList<>();
            }
            // Removing the login first makes a repeated login move to the front instead of
            // appearing twice.
            if (accounts.contains(login)) {
                accounts.remove(login);
            }
            accounts.add(0, login);
            // Example: with [a, b, c, d, e] stored, adding c gives [c, a, b, d, e]. Adding f then
            // gives [f, c, a, b, d, e], and subList(0, 5) keeps [f, c, a, b, d], dropping the
            // oldest.
            jsonAccountList = gson.toJson(accounts.size() > 5 ? accounts.subList(0, 5) : accounts);
            factory.getLoginHistoryStore().setHistoryAccounts(jsonAccountList);
        } catch (Exception e) {
            LogUtils3.logException("saveLoginAccountToHistory", e);
        }
    }

    /**
     * Returns the logins newest first, or null when nothing is stored or the JSON cannot be
     * parsed.
     */
    public static List<String> getAllHistoryAccounts() {
        String jsonAccountList = factory.getLoginHistoryStore().getHistoryAccounts();
        if (TextUtils.isEmpty(jsonAccountList)) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> currentUserList = null;
        try {
            currentUserList = gson.fromJson(jsonAccountList, type);
        } catch (Exception e) {
            LogUtils3.logException("getAllHistoryAccounts", e);
        }
        return currentUserList;
    }

    /**
     * Clears only the current account; saved users and both histories are kept.
     */
    public static void clearCurrentAccount() {
        factory.getAccountPreferences().clear();
    }

    /**
     * Clears only the saved per-login users, leaving the current account in place.
     */
    public static void clearUsers() {
        factory.getUserStore().clear();
    }

    /**
     * These counters pass straight through to the IntPreferenceStore, with no bounds or reset
     * logic here.
     */
    public static int getLoginFailCount() {
        return factory.getIntPreferenceStore().getLoginFailCount();
    }

    public static void setLoginFailCount(int loginFailCount) {
        factory.getIntPreferenceStore().setLoginFailCount(loginFailCount);
    }

    public static int getSmsCount() {
        return factory.getIntPreferenceStore().getSmsCount();
    }

    public static void setSmsCount(int smsCount) {
        factory.getIntPreferenceStore().setSmsCount(smsCount);
    }

    public static int getVerifyCount() {
        return factory.getIntPreferenceStore().getVerifyCount();
    }

    public static void setVerifyCount(int verifyCount) {
        factory.getIntPreferenceStore().setVerifyCount(verifyCount);
    }

    public static int getCaptchaCount() {
        return factory.getIntPreferenceStore().getCaptchaCount();
    }

    public static void setCaptchaCount(int captchaCount) {
        factory.getIntPreferenceStore().setCaptchaCount(captchaCount);
    }
}
