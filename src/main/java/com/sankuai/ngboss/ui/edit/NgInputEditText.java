/*
 * Gives the one-line input a static switch: false turns off key focus, touch focus and the enabled
 * state and greys the text; true restores all four.
 */
package com.sankuai.ngboss.ui.edit;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * A one-line input that a missing permission makes read-only (greyed, not focusable).
 */
public class NgInputEditText extends AppCompatEditText {
    public NgInputEditText(Context context) {
        super(context);
    }

    public NgInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setEditable(NgInputEditText view, boolean editable) {
        view.setFocusable(editable);
        view.setFocusableInTouchMode(editable);
        // Disabling also stops taps, so no tip can be shown from this view.
        view.setEnabled(editable);
        view.setTextColor(editable ? Color.parseColor("#222222") : Color.parseColor("#BBBBBB"));
    }
}
