/*
 * Keeps the recent-login list as one JSON string, read and replaced whole.
 */
package com.meituan.epassport.base.datastore;

public interface LoginHistoryStore extends DataStore {

    String getHistoryAccounts();

    void setHistoryAccounts(String jsonAccountList);
}
