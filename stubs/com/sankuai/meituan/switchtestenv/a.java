/*
 * Stand-in for the maker's test-environment switcher (a developer tool that sends chosen hosts
 * to a test environment), under the names the code calls: b(context) sets it up, a(context, url)
 * gives the url to use instead, or null for none. No test environment is chosen here, so every
 * url stays as it is.
 */
package com.sankuai.meituan.switchtestenv;

import android.content.Context;

public final class a {

    private a() {
    }

    public static void b(Context context) {
    }

    public static String a(Context context, String url) {
        return null;
    }
}
