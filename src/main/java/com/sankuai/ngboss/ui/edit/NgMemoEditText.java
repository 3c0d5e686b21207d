/*
 * Gives the note input a static switch between editing and a read-only state that greys the text
 * and can answer a tap with a tip toast.
 */
package com.sankuai.ngboss.ui.edit;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

/**
 * A multi-line note input. When it may not be edited, a tap explains why.
 */
public class NgMemoEditText extends AppCompatEditText {
    public NgMemoEditText(Context context) {
        super(context);
    }

    public NgMemoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setEditable(NgMemoEditText view, boolean editable, String tip) {
        view.setFocusable(editable);
        view.setFocusableInTouchMode(editable);
        view.setTextColor(editable ? Color.parseColor("#222222") : Color.parseColor("#BBBBBB"));
        // setEnabled is left alone, so a read-only view still takes taps. An editable state or an
        // empty tip clears the listener.
        view.setOnClickListener(editable || TextUtils.isEmpty(tip) ? null
                : v -> Toast.makeText(v.getContext(), tip, Toast.LENGTH_SHORT).show());
    }
}
