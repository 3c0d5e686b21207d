package com.sankuai.ngboss.baselibrary.ui.dialog;

import android.content.Context;

/**
 * Base of the app's dialogs (no title bar, transparent window), under the name some dialogs use.
 */
public class BaseDialog extends BaseDialog2 {
    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
