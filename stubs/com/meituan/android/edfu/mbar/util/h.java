/*
 * Stand-in for the barcode-scanner SDK's settings (under the names the code calls): the app id
 * that a scanner page is opened with, made by its builder (h.a: a(appId), then a() builds).
 */
package com.meituan.android.edfu.mbar.util;

public class h {

    private final String appId;

    private h(String appId) {
        this.appId = appId;
    }

    public static class a {

        private String appId;

        public a a(String appId) {
            this.appId = appId;
            return this;
        }

        public h a() {
            return new h(appId);
        }
    }
}
