/*
 * Hands out the SDK's CIP-backed stores from one enum singleton, creating each on its first
 * request and caching it. Every getter is synchronized and first calls checkContext, which drops
 * all cached stores when the SDK's current context is not the one they were opened with, so the
 * next request reopens them. The version store is simply constructed, while each other store goes
 * through open, which makes sure the version store exists before the new store's open() runs.
 */
package com.meituan.epassport.base.datastore.cip;

import android.content.Context;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.AccountPreferences;
import com.meituan.epassport.base.datastore.DataStoreFactory;
import com.meituan.epassport.base.datastore.HistoryAccountStore;
import com.meituan.epassport.base.datastore.IntPreferenceStore;
import com.meituan.epassport.base.datastore.LoginHistoryStore;
import com.meituan.epassport.base.datastore.UserStore;

/**
 * Opens each CIP store on first use; the version store opens first, since the others record
 * their versions in it. The stores belong to the context that the SDK was installed with, and
 * are opened again when it is installed with another.
 */
public enum DataStoreImpl implements DataStoreFactory {
    INSTANCE;

    private VersionCache versionCache;
    private AccountCache accountCache;
    private RelatedAccountCache relatedAccountCache;
    private HistoryAccountCache historyAccountCache;
    private LoginHistoryCache loginHistoryCache;
    /**
     * Compared by identity in checkContext, so any different Context object clears every cache,
     * even one from the same app.
     */
    private Context openedWith;

    /**
     * Runs first in each getter, inside the lock. On the first call the caches are already null,
     * so a reset only records the context.
     */
    private void checkContext() {
        Context context = EPassportSdkManager.getContext();
        if (context != openedWith) {
            openedWith = context;
            versionCache = null;
            accountCache = null;
            relatedAccountCache = null;
            historyAccountCache = null;
            loginHistoryCache = null;
        }
    }

    @Override
    public synchronized IntPreferenceStore getIntPreferenceStore() {
        checkContext();
        if (versionCache == null) {
            versionCache = new VersionCache();
        }
        return versionCache;
    }

    @Override
    public synchronized AccountPreferences getAccountPreferences() {
        checkContext();
        if (accountCache == null) {
            accountCache = open(new AccountCache());
        }
        return accountCache;
    }

    @Override
    public synchronized UserStore getUserStore() {
        checkContext();
        if (relatedAccountCache == null) {
            relatedAccountCache = open(new RelatedAccountCache());
        }
        return relatedAccountCache;
    }

    @Override
    public synchronized HistoryAccountStore getHistoryAccountStore() {
        checkContext();
        if (historyAccountCache == null) {
            historyAccountCache = open(new HistoryAccountCache());
        }
        return historyAccountCache;
    }

    @Override
    public synchronized LoginHistoryStore getLoginHistoryStore() {
        checkContext();
        if (loginHistoryCache == null) {
            loginHistoryCache = open(new LoginHistoryCache());
        }
        return loginHistoryCache;
    }

    /**
     * Reached only from the synchronized getters. The call to getIntPreferenceStore re-enters the
     * same monitor, which Java locks allow. Its checkContext changes nothing, because the caller
     * has just run it.
     */
    private <T extends CipStore> T open(T cache) {
        getIntPreferenceStore();
        cache.open();
        return cache;
    }
}
