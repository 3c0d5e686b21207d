package com.sankuai.ngboss.baselibrary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Base of the app's dialogs: no title bar and a transparent window, so the content layout draws
 * its own background.
 */
public class BaseDialog2 extends Dialog {
    public BaseDialog2(Context context) {
        this(context, 0);
    }

    public BaseDialog2(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The context views inside the dialog are made with.
     */
    protected Context getDialogContext() {
        return getContext();
    }
}
