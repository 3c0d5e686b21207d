/*
 * Stores related accounts in the CIP store "epassport_cip_related_account" as a map from
 * caller-chosen keys to JSON-serialized User objects. saveTokenModel first converts a
 * TokenBaseModel to a User, so both save methods leave the same format that getUser and
 * getAllUsers parse. Versioning goes through AccountDataStore's captcha-count pair, and a version
 * of 0 triggers migration from the "sp_epassport_related_account" shared preferences.
 */
package com.meituan.epassport.base.datastore.cip;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.datastore.User;
import com.meituan.epassport.base.datastore.UserStore;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.utils.JsonUtils;
import com.meituan.epassport.base.utils.ModelUtils;

import java.util.HashMap;
import java.util.Map;

public class RelatedAccountCache extends CipStore implements UserStore {

    RelatedAccountCache() {
        super("epassport_cip_related_account");
    }

    @Override
    public void saveTokenModel(String key, TokenBaseModel model) {
        store.setString(key, JsonUtils.toJson(ModelUtils.toUser(model)));
    }

    @Override
    public void saveUser(String key, User model) {
        store.setString(key, JsonUtils.toJson(model));
    }

    @Override
    public User getUser(String key) {
        String accountString = store.getString(key, "");
        return JsonUtils.fromJson(accountString, User.class);
    }

    @Override
    public void removeUser(String key) {
        store.remove(key);
    }

    @Override
    public Map<String, User> getAllUsers() {
        // Builds a map from every stored entry whose value is a String that parses to a non-null
        // User. Any other entry is skipped, and a null or empty store gives an empty map.
        Map<String, ?> data = store.getAll();
        if (data == null || data.size() == 0) {
            return new HashMap<>(0);
        }
        Map<String, User> localAccounts = new HashMap<>();
        for (Map.Entry<String, ?> user : data.entrySet()) {
            if (user.getValue() instanceof String) {
                User model = JsonUtils.fromJson((String) user.getValue(), User.class);
                if (model != null) {
                    // The store key is kept as the map key, so it can be passed straight back to
                    // getUser or removeUser.
                    localAccounts.put(user.getKey(), model);
                }
            }
        }
        return localAccounts;
    }

    @Override
    public int getStoreVersion() {
        return AccountDataStore.getCaptchaCount();
    }

    @Override
    public void setStoreVersion(int version) {
        AccountDataStore.setCaptchaCount(version);
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
        if (oldVersion == 0) {
            migrateFromSharedPreferences("sp_epassport_related_account");
        }
    }

    @Override
    public int getStoreType() {
        return 1;
    }
}
