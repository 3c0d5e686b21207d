package com.meituan.epassport.base.theme;

import android.content.Context;

/**
 * The look that the host gives the SDK's own screens; the default theme unless told otherwise.
 */
public class EPassportTheme {

    private final boolean defaultTheme;

    private EPassportTheme(boolean defaultTheme) {
        this.defaultTheme = defaultTheme;
    }

    public boolean isDefaultTheme() {
        return defaultTheme;
    }

    public static class Builder {

        private boolean defaultTheme = true;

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
