/* Stand-in for the app-upgrade SDK's check error ("d"). */
package com.meituan.android.upgrade;

public class d extends Exception {

    public d(String message) {
        super(message);
    }
}
