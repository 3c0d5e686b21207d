package com.meituan.epassport.base.datastore.cip;

import com.meituan.epassport.base.datastore.AccountPreferences;
import com.meituan.epassport.base.datastore.DataStore;
import com.meituan.epassport.base.datastore.DataStoreFactory;
import com.meituan.epassport.base.datastore.HistoryAccountStore;
import com.meituan.epassport.base.datastore.IntPreferenceStore;
import com.meituan.epassport.base.datastore.LoginHistoryStore;
import com.meituan.epassport.base.datastore.UserStore;

/**
 * The CIP-backed stores, each made on first use and brought up to the current store version
 * (the version store itself has none).
 */
public class DataStoreImpl implements DataStoreFactory {

    public static final DataStoreImpl INSTANCE = new DataStoreImpl();

    private static final int STORE_VERSION = 1;

    private AccountCache account;
    private RelatedAccountCache users;
    private LoginHistoryCache loginHistory;
    private HistoryAccountCache historyAccounts;
    private VersionCache versions;

    private DataStoreImpl() {
    }

    @Override
    public synchronized AccountPreferences getAccountPreferences() {
        if (account == null) {
            account = upgrade(new AccountCache());
        }
        return account;
    }

    @Override
    public synchronized UserStore getUserStore() {
        if (users == null) {
            users = upgrade(new RelatedAccountCache());
        }
        return users;
    }

    @Override
    public synchronized LoginHistoryStore getLoginHistoryStore() {
        if (loginHistory == null) {
            loginHistory = upgrade(new LoginHistoryCache());
        }
        return loginHistory;
    }

    @Override
    public synchronized HistoryAccountStore getHistoryAccountStore() {
        if (historyAccounts == null) {
            historyAccounts = upgrade(new HistoryAccountCache());
        }
        return historyAccounts;
    }

    @Override
    public synchronized IntPreferenceStore getIntPreferenceStore() {
        if (versions == null) {
            versions = new VersionCache();
        }
        return versions;
    }

    private static <T extends DataStore> T upgrade(T store) {
        int version = store.getStoreVersion();
        if (version < STORE_VERSION) {
            store.onUpgrade(version, STORE_VERSION);
            store.setStoreVersion(STORE_VERSION);
        }
        return store;
    }
}
