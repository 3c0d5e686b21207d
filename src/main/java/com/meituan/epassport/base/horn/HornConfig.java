package com.meituan.epassport.base.horn;

import android.content.Context;

/**
 * The SDK's remote switches (Horn). No remote configuration is fetched here, so each switch has
 * its default: off.
 */
public final class HornConfig {

    private HornConfig() {
    }

    public static boolean isEnabled(Context context, String key) {
        return false;
    }
}
