/*
 * Keeps one JSON-serialized HistoryAccountInfo per login name in the CIP store
 * "epassport_cip_history_account". Saving overwrites the login's key and removing deletes it. The
 * store's version is not kept among these keys.
 */
package com.meituan.epassport.base.datastore.cip;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.datastore.HistoryAccountInfo;
import com.meituan.epassport.base.datastore.HistoryAccountStore;
import com.meituan.epassport.base.utils.JsonUtils;

/**
 * Remembered passwords, one JSON entry per login.
 */
public class HistoryAccountCache extends CipStore implements HistoryAccountStore {

    HistoryAccountCache() {
        super("epassport_cip_history_account");
    }

    @Override
    public HistoryAccountInfo getHistoryAccountInfo(String login) {
        // The login is the key, so a login with no saved entry reads as the default "" before
        // JsonUtils.fromJson converts it.
        return JsonUtils.fromJson(store.getString(login, ""), HistoryAccountInfo.class);
    }

    @Override
    public void saveHistoryAccountInfo(String login, HistoryAccountInfo info) {
        store.setString(login, JsonUtils.toJson(info));
    }

    @Override
    public void removeHistoryAccountInfo(String login) {
        store.remove(login);
    }

    @Override
    public int getStoreVersion() {
        // The version is AccountDataStore's verify count, a value shared outside this store, so
        // setting it here changes what AccountDataStore reports.
        return AccountDataStore.getVerifyCount();
    }

    @Override
    public void setStoreVersion(int version) {
        AccountDataStore.setVerifyCount(version);
    }

    @Override
    public int getStoreType() {
        return 1;
    }
}
