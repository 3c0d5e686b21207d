package com.meituan.epassport.base.datastore.cip;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.v;
import com.meituan.android.cipstorage.y;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.DataStore;

/**
 * A store of the SDK kept in one CIP store. Writes take effect at once, so commit() has nothing
 * left to do.
 */
public abstract class CipStore implements DataStore {

    protected final CIPStorageCenter store;

    protected CipStore(String name) {
        store = CIPStorageCenter.instance(EPassportSdkManager.getContext(), name, 0);
    }

    /**
     * Runs onUpgrade once when the store's recorded version is older than its type.
     */
    void open() {
        int oldVersion = getStoreVersion();
        if (oldVersion < getStoreType()) {
            onUpgrade(oldVersion, getStoreType());
            setStoreVersion(getStoreType());
        }
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
    }

    @Override
    public void commit() {
    }

    @Override
    public void clear() {
        store.clearByDefaultConfig();
    }

    protected void migrateFromSharedPreferences(String spName) {
        y.a(store, v.e, spName);
    }

    protected String encrypt(String value) {
        return value;
    }

    protected String decrypt(String value) {
        return value;
    }
}
