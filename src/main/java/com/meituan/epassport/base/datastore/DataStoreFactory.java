package com.meituan.epassport.base.datastore;

/**
 * Hands out the passport SDK's stores.
 */
public interface DataStoreFactory {

    AccountPreferences getAccountPreferences();

    UserStore getUserStore();

    LoginHistoryStore getLoginHistoryStore();

    HistoryAccountStore getHistoryAccountStore();

    IntPreferenceStore getIntPreferenceStore();
}
