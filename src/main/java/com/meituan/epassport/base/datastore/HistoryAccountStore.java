package com.meituan.epassport.base.datastore;

/**
 * Logins that signed in on this device, with the password kept when the user chose to.
 */
public interface HistoryAccountStore extends DataStore {

    HistoryAccountInfo getHistoryAccountInfo(String login);

    void saveHistoryAccountInfo(String login, HistoryAccountInfo info);

    void removeHistoryAccountInfo(String login);
}
