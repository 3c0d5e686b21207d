/*
 * Keeps a parsed JSON copy of one config store entry, either as an array or as an object, and
 * reports changes to an optional listener. loadConfig records the key, the kind and the listener
 * under the object lock. When syncLoad is true it also registers a ConfigService callback that
 * calls reload on every config change. It then reloads once. reload reads the string, returns if
 * it matches the last content, otherwise parses it, falls back to empty JSON when parsing fails,
 * and notifies the listener.
 */
package com.sankuai.xm.base.util;

import com.sankuai.xm.base.callback.DataCallback;
import com.sankuai.xm.base.entity.DataEntity;
import com.sankuai.xm.base.service.ConfigService;
import com.sankuai.xm.base.service.ServiceManager;
import com.sankuai.xm.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocalConfig {
    protected boolean isArray;
    protected String key = "";
    protected ConfigListener listener;
    protected String lastContent = "";
    /**
     * These are volatile so callers outside the lock see the latest parsed value. A successful
     * parse replaces only the one that matches isArray.
     */
    protected volatile JSONArray arrayConfig = new JSONArray();
    protected volatile JSONObject objectConfig = new JSONObject();

    public void loadConfig(String key, boolean isArray, boolean syncLoad) {
        loadConfig(key, isArray, syncLoad, null);
    }

    public void loadConfig(String key, boolean isArray, boolean syncLoad, ConfigListener listener) {
        if (syncLoad) {
            // re-register so config changes trigger a reload
            ConfigService service = ServiceManager.getService(ConfigService.class);
            // Removing the previous callback first stops repeated loadConfig calls from stacking
            // callbacks, each of which would trigger its own reload.
            if (callback != null) {
                service.removeListener(callback);
            }
            service.addListener(callback = new DataCallback<String>() {

                @Override
                public void onData(DataEntity<String> data) {
                    reload();
                }
            });
        }
        // Key, kind and listener are set together under the same lock that reload holds, so reload
        // never sees a half-updated set.
        synchronized (this) {
            this.key = key;
            this.isArray = isArray;
            this.listener = listener;
        }
        // This runs whether or not syncLoad is true, so the entry is read at least once even with
        // no change callback.
        reload();
    }

    private DataCallback<String> callback;

    private synchronized void reload() {
        try {
            String config = ServiceManager.getConfigStore().get(key);
            if (StringUtil.isEqual(config, lastContent)) {
                return;
            }

            try {
                if (isArray) {
                    arrayConfig = new JSONArray(config);
                } else {
                    objectConfig = new JSONObject(config);
                }
            } catch (Exception e) {
                // On a parse failure both the array and the object are reset. lastContent still
                // records the bad string and the listener is still told.
                arrayConfig = new JSONArray();
                objectConfig = new JSONObject();
            }
            lastContent = config;
            notifyListener();
        } catch (Exception e) {
            // Errors from reading the store or from the listener are logged here, not thrown.
            LogUtil.error(e, "LocalConfigBase::load");
        }
    }

    /**
     * This is only called from the synchronized reload, so the listener runs while this object is
     * locked.
     */
    protected void notifyListener() throws Exception {
        if (listener != null) {
            listener.onConfigChanged(lastContent, objectConfig, arrayConfig);
        }
    }

    public interface ConfigListener {
        void onConfigChanged(String strValue, JSONObject jsonObject, JSONArray jsonArray);
    }
}
