/*
 * Holds the version numbers of the other CIP stores as integers in the store
 * "cip_epassport_version", each defaulting to 0 when unset. The IntPreferenceStore count methods
 * map onto these keys: login-fail to "account_store_version", sms to
 * "login_history_account_store_version", verify to "history_account_store_version" and captcha to
 * "relative_account_store_version".
 */
package com.meituan.epassport.base.datastore.cip;

import com.meituan.epassport.base.datastore.IntPreferenceStore;

public class VersionCache extends CipStore implements IntPreferenceStore {

    VersionCache() {
        super("cip_epassport_version");
    }

    @Override
    public int getLoginFailCount() {
        return store.getInteger("account_store_version", 0);
    }

    @Override
    public int getSmsCount() {
        return store.getInteger("login_history_account_store_version", 0);
    }

    @Override
    public int getVerifyCount() {
        return store.getInteger("history_account_store_version", 0);
    }

    @Override
    public int getCaptchaCount() {
        return store.getInteger("relative_account_store_version", 0);
    }

    @Override
    public void setLoginFailCount(int count) {
        store.setInteger("account_store_version", count);
    }

    @Override
    public void setSmsCount(int count) {
        store.setInteger("login_history_account_store_version", count);
    }

    @Override
    public void setVerifyCount(int count) {
        store.setInteger("history_account_store_version", count);
    }

    @Override
    public void setCaptchaCount(int count) {
        store.setInteger("relative_account_store_version", count);
    }

    /**
     * This store tracks no version of its own: the setter ignores its argument and getStoreVersion
     * always returns 0.
     */
    @Override
    public void setStoreVersion(int version) {

    }

    @Override
    public int getStoreVersion() {
        return 0;
    }

    @Override
    public int getStoreType() {
        return 0;
    }
}
