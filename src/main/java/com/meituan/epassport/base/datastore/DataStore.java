package com.meituan.epassport.base.datastore;

/**
 * One persistent store of the passport SDK. Each store carries a version; when it is older than
 * the SDK's, onUpgrade moves the data of the old format over.
 */
public interface DataStore {

    int getStoreVersion();

    void setStoreVersion(int version);

    void onUpgrade(int oldVersion, int newVersion);

    int getStoreType();

    /**
     * Makes the writes so far durable.
     */
    void commit();

    void clear();
}
