package com.meituan.sankuai.cep.component.nativephotokit.utils;

import android.app.Dialog;

/**
 * Dialog helpers of the photo kit.
 */
public class DialogUtils {

    /**
     * Dismisses a showing dialog; one whose window is already gone (its activity finished) is
     * left as it is.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException ignored) {
            // the window was no longer attached
        }
    }
}
