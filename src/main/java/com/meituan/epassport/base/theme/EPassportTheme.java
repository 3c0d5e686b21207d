package com.meituan.epassport.base.theme;

import android.content.Context;

/**
 * The look the passport screens take; the app asks for the default one.
 */
public class EPassportTheme {

    private final boolean defaultTheme;

    private EPassportTheme(boolean defaultTheme) {
        this.defaultTheme = defaultTheme;
    }

    public static class Builder {

        private boolean defaultTheme;

        public Builder(Context context) {
        }

        public Builder setDefaultTheme(boolean defaultTheme) {
            this.defaultTheme = defaultTheme;
            return this;
        }

        public EPassportTheme build() {
            return new EPassportTheme(defaultTheme);
        }
    }
}
