/*
 * Stand-in for the web-container SDK's (KNB) factory of web view wrappers; every type gives the
 * one android.webkit-backed wrapper.
 */
package com.sankuai.meituan.android.knb;

public final class KNBWebCompactFactory {

    public static KNBWebCompat getKNBCompact(int type) {
        return new KNBWebCompat();
    }
}
