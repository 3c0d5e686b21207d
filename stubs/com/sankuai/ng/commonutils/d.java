/*
 * Stand-in for the common utils' time formatter under its short name: a(millis) gives the local
 * time as yyyy-MM-dd HH:mm:ss.SSS.
 */
package com.sankuai.ng.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class d {

    private d() {
    }

    public static String a(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }
}
