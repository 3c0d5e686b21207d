package com.meituan.epassport.base.theme.color;

import android.content.Context;
import android.util.TypedValue;

import com.meituan.epassport.base.EPassportSdkManager;

/**
 * The colours of the SDK's widgets, taken from the host's theme.
 */
public class ThemeColors {

    /**
     * The host theme's accent colour (colorAccent), or dark grey when it has none.
     */
    public static int getThemeColor() {
        Context context = EPassportSdkManager.getContext();
        TypedValue value = new TypedValue();
        if (context != null && context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)) {
            return value.data;
        }
        return 0xFF333333;
    }
}
