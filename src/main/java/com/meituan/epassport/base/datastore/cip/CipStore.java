package com.meituan.epassport.base.datastore.cip;

import android.util.Base64;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.v;
import com.meituan.android.cipstorage.y;
import com.meituan.epassport.base.datastore.DataStore;
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder;

import java.nio.charset.StandardCharsets;

/**
 * A passport store kept in one CIP storage channel. Writes go straight to the channel, so
 * commit has nothing left to do.
 */
public abstract class CipStore implements DataStore {

    protected final CIPStorageCenter store;

    CipStore(String channel) {
        store = CIPStorageCenter.instance(ApplicationHolder.getApplication(), channel);
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
    }

    @Override
    public void commit() {
    }

    @Override
    public void clear() {
        store.clear();
    }

    /**
     * Copies the values of the old SharedPreferences file into this store.
     */
    protected void migrateFromSharedPreferences(String sharedPreferencesName) {
        y.a(store, v.e, sharedPreferencesName);
    }

    /**
     * Keeps a token out of the store as plain text (Base64 of its bytes).
     */
    protected String encrypt(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    protected String decrypt(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
