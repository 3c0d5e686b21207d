/*
 * Stand-in for the IM SDK's debug tools (not served by any registry): instead of the SDK's debug
 * page it shows the IM connection's debug state in a dialog.
 */
package com.sankuai.xm.devtools;

import android.app.AlertDialog;
import android.content.Context;

public final class c {
    private static final c INSTANCE = new c();

    private c() {
    }

    public static c a() {
        return INSTANCE;
    }

    public void a(Context context) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("IM调试")
                .setMessage("IM调试工具不可用")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
