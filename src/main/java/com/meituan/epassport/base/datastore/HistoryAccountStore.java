/*
 * A versioned store that maps each login to its remembered login and password, read, replaced or
 * dropped by login.
 */
package com.meituan.epassport.base.datastore;

/**
 * Remembered passwords, by login.
 */
public interface HistoryAccountStore extends DataStore {

    HistoryAccountInfo getHistoryAccountInfo(String login);

    void saveHistoryAccountInfo(String login, HistoryAccountInfo info);

    void removeHistoryAccountInfo(String login);
}
