package com.meituan.epassport.base.datastore;

/**
 * One versioned store of the SDK. A store whose recorded version is older than its type is
 * upgraded once when it opens.
 */
public interface DataStore {

    int getStoreVersion();

    void setStoreVersion(int version);

    void onUpgrade(int oldVersion, int newVersion);

    int getStoreType();

    void commit();

    void clear();
}
