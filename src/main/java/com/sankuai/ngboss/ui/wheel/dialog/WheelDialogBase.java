/*
 * Creates a dialog with no title bar, and each time it starts, sets up its window. The window gets
 * a transparent background, sits against the bottom edge, spans the full width and is only as tall
 * as its content.
 */
package com.sankuai.ngboss.ui.wheel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that rises from the bottom of the screen, full width.
 */
public class WheelDialogBase extends Dialog {
    public WheelDialogBase(Context context) {
        super(context);
        // The title feature has to be requested before any content is set, so both constructors
        // request it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public WheelDialogBase(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Replacing the theme's window background leaves only the content's own drawing
            // visible around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
