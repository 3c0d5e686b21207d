/*
 * Stand-in for the status-bar helper under its shrunk name, as one page calls it: a is
 * setFullScreen.
 */
package com.dianping.util;

import android.content.Context;
import android.view.Window;

public class i extends StatusBarUtils {

    public static void a(Context context, Window window) {
        setFullScreen(context, window);
    }
}
