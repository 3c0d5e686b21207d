package com.meituan.msi.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the MSI container SDK's dialog base: a plain platform Dialog on the given context.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
