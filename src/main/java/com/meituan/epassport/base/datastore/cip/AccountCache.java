/*
 * Persists the signed-in account's profile, tokens and follow-up flags in the CIP store named
 * "epassport_cip_account", one key per value, implementing AccountPreferences. Each setter writes
 * a single key and its matching getter reads it back, falling back to 0, an empty string or false
 * when the key is absent. Lists go through JSON, and the access token goes through the encrypt and
 * decrypt methods inherited from CipStore. The store's version is read and written through
 * AccountDataStore's login-fail-count accessors, and onUpgrade copies older shared-preference data
 * in when that version is 0.
 */
package com.meituan.epassport.base.datastore.cip;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.datastore.AccountPreferences;
import com.meituan.epassport.base.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountCache extends CipStore implements AccountPreferences {

    /**
     * Package-private, so instances can only be created from within this package.
     */
    AccountCache() {
        super("epassport_cip_account");
    }

    @Override
    public void setBizAcctId(int id) {
        store.setInteger("account_id", id);
    }

    @Override
    public void setLogin(String login) {
        store.setString("account_login", login);
    }

    @Override
    public void setMaskMobile(String maskedMobile) {
        store.setString("account_mask_mobile", maskedMobile);
    }

    @Override
    public void setName(String name) {
        store.setString("account_name", name);
    }

    @Override
    public void setContact(String contact) {
        store.setString("account_contact", contact);
    }

    @Override
    public void setBgSources(List<Integer> bgSources) {
        // Serialized to JSON text, which getBgSources parses back, so a list holding 3 and 7
        // round-trips as a JSON array of those two numbers.
        store.setString("bg_source_list", JsonUtils.toJson(bgSources));
    }

    @Override
    public void setAccessToken(String token) {
        // Only the encrypted form is written, under its own key, so getAccessToken must decrypt
        // what it reads.
        store.setString("account_token_encrypt", encrypt(token));
    }

    @Override
    public void setRefreshToken(String token) {
        store.setString("refresh_token", token);
    }

    @Override
    public void setExpireIn(int expireIn) {
        store.setInteger("expire_in", expireIn);
    }

    @Override
    public void setRefreshIn(int refreshIn) {
        store.setInteger("refresh_in", refreshIn);
    }

    @Override
    public void setNeedChangePassword(boolean needChangePassword) {
        store.setBoolean("need_change_password", needChangePassword);
    }

    @Override
    public void setNeedChangeLogin(boolean needChangeLogin) {
        store.setBoolean("need_change_login", needChangeLogin);
    }

    @Override
    public void setNeedChangeName(boolean needChangeName) {
        store.setBoolean("need_change_name", needChangeName);
    }

    @Override
    public void setNeedChangeContact(boolean needChangeContact) {
        store.setBoolean("need_change_contact", needChangeContact);
    }

    @Override
    public void setNeedBindMobile(boolean needBindMobile) {
        store.setBoolean("need_bind_mobile", needBindMobile);
    }

    @Override
    public void setNeedChangeRepetition(boolean needChangeRepetition) {
        store.setBoolean("need_change_repetition", needChangeRepetition);
    }

    @Override
    public int getBizAcctId() {
        return store.getInteger("account_id", 0);
    }

    @Override
    public String getLogin() {
        return store.getString("account_login", "");
    }

    @Override
    public String getMaskMobile() {
        return store.getString("account_mask_mobile", "");
    }

    @Override
    public String getName() {
        return store.getString("account_name", "");
    }

    @Override
    public String getContact() {
        return store.getString("account_contact", "");
    }

    @Override
    public List<Integer> getBgSources() {
        // An absent or empty value yields an empty ArrayList, while text that parses to null
        // yields Collections.emptyList(), which cannot be modified, so callers should not assume
        // the result can be modified.
        String bgSourcesJson = store.getString("bg_source_list", "");
        List<Integer> bgSources = new ArrayList<>();
        if (!TextUtils.isEmpty(bgSourcesJson)) {
            bgSources = JsonUtils.fromJson(bgSourcesJson, new TypeToken<List<Integer>>() {
            }.getType());
        }
        return bgSources == null ? Collections.emptyList() : bgSources;
    }

    @Override
    public String getAccessToken() {
        // Decrypts whatever is stored, including the default that is returned when no token was
        // ever saved.
        return decrypt(store.getString("account_token_encrypt", ""));
    }

    @Override
    public String getRefreshToken() {
        return store.getString("refresh_token", "");
    }

    @Override
    public int getExpireIn() {
        return store.getInteger("expire_in", 0);
    }

    @Override
    public int getRefreshIn() {
        return store.getInteger("refresh_in", 0);
    }

    @Override
    public boolean isNeedChangePassword() {
        return store.getBoolean("need_change_password", false);
    }

    @Override
    public boolean isNeedChangeLogin() {
        return store.getBoolean("need_change_login", false);
    }

    @Override
    public boolean isNeedChangeName() {
        return store.getBoolean("need_change_name", false);
    }

    @Override
    public boolean isNeedChangeContact() {
        return store.getBoolean("need_change_contact", false);
    }

    @Override
    public boolean isNeedBindMobile() {
        return store.getBoolean("need_bind_mobile", false);
    }

    @Override
    public boolean isNeedChangeRepetition() {
        return store.getBoolean("need_change_repetition", false);
    }

    @Override
    public int getStoreVersion() {
        // The version number is kept outside this store, through AccountDataStore's
        // login-fail-count pair, and setStoreVersion writes it back through the matching setter.
        return AccountDataStore.getLoginFailCount();
    }

    @Override
    public void setStoreVersion(int version) {
        AccountDataStore.setLoginFailCount(version);
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
        // Runs only when the recorded version is 0. AccountDataStore.getAllHistoryAccounts() is
        // called first, and then the "account_manager_sp" shared preferences are copied in by the
        // inherited migrateFromSharedPreferences.
        if (oldVersion == 0) {
            AccountDataStore.getAllHistoryAccounts();
            migrateFromSharedPreferences("account_manager_sp");
        }
    }

    @Override
    public int getStoreType() {
        // Returns 1, as the other account caches in this package do, while VersionCache returns 0.
        return 1;
    }
}
