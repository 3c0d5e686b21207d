/*
 * Keeps the login-history account list as one opaque string under "history_list" in the CIP store
 * "epassport_cip_login_history_account", returning an empty string when none was saved. Its
 * version goes through AccountDataStore's sms-count pair, and at version 0 onUpgrade passes the
 * store, v.e and the name "account_manager_sp" to y.a.
 */
package com.meituan.epassport.base.datastore.cip;

import com.meituan.android.cipstorage.v;
import com.meituan.android.cipstorage.y;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.datastore.LoginHistoryStore;

public class LoginHistoryCache extends CipStore implements LoginHistoryStore {

    LoginHistoryCache() {
        super("epassport_cip_login_history_account");
    }

    @Override
    public void setHistoryAccounts(String accounts) {
        store.setString("history_list", accounts);
    }

    @Override
    public String getHistoryAccounts() {
        return store.getString("history_list", "");
    }

    @Override
    public int getStoreVersion() {
        return AccountDataStore.getSmsCount();
    }

    @Override
    public void setStoreVersion(int version) {
        AccountDataStore.setSmsCount(version);
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
        if (oldVersion == 0) {
            y.a(store,v.e, "account_manager_sp");
        }
    }

    @Override
    public int getStoreType() {
        return 1;
    }
}
