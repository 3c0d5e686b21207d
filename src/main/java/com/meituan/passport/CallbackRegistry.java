/*
 * Reports whether the callback stored under the current key is still present and satisfied.
 * Callbacks are held through weak references, so a registration does not keep its callback alive.
 */
package com.meituan.passport;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {

    private String key;

    protected Map<String, WeakReference<Callback>> listeners = new HashMap<>();

    /**
     * Returns true only when key is non-empty, the map has an entry for it, the entry and its
     * referent are both non-null, and isSatisfied() returns true; a collected callback or any
     * other case gives false.
     */
    public boolean isListenerActive() {
        if (!TextUtils.isEmpty(key) && listeners.containsKey(key)) {
            WeakReference<Callback> reg = listeners.get(key);
            if (reg == null) {
                return false;
            }
            Callback callback = reg.get();
            if (callback == null) {
                return false;
            }
            return callback.isSatisfied();
        } else {
            return false;
        }
    }

    public interface Callback {
        boolean isSatisfied();
    }
}
