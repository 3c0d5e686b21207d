/*
 * Stand-in for the wallet SDK's hybrid-entrance config (not served by any registry): the app
 * hands in its business name (a), the entrance's default image (b) and the server environment (c).
 */
package com.meituan.android.mwallet.hybridentrance;

public interface a {
    String a();

    int b();

    int c();
}
