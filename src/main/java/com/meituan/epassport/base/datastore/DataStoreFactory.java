package com.meituan.epassport.base.datastore;

/**
 * Gives the stores that AccountDataStore reads and writes.
 */
public interface DataStoreFactory {

    AccountPreferences getAccountPreferences();

    UserStore getUserStore();

    HistoryAccountStore getHistoryAccountStore();

    LoginHistoryStore getLoginHistoryStore();

    IntPreferenceStore getIntPreferenceStore();
}
