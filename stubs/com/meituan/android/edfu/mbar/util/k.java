/*
 * Stand-in for the barcode-scanner SDK's scan result (under the names the code calls): a() is
 * the decoded text.
 */
package com.meituan.android.edfu.mbar.util;

public class k {

    private final String text;

    public k(String text) {
        this.text = text;
    }

    public String a() {
        return text;
    }
}
