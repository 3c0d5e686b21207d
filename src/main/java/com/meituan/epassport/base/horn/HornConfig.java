package com.meituan.epassport.base.horn;

import android.content.Context;

/**
 * The SDK's remote switches (Horn), read from the app's local copy of the remote configuration:
 * the preferences file "epassport_horn". Nothing fetches that copy here, so each switch has its
 * default, off, unless the copy holds it on.
 */
public final class HornConfig {

    private HornConfig() {
    }

    public static boolean isEnabled(Context context, String key) {
        return context != null && context.getSharedPreferences("epassport_horn", Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
