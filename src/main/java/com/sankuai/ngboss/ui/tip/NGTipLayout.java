/*
 * Builds its content in code: a padded band holding a single TextView whose text setText replaces.
 */
package com.sankuai.ngboss.ui.tip;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip bar over a form: one line of notice text on a light yellow band.
 */
public class NGTipLayout extends LinearLayout {
    private final TextView textView;

    public NGTipLayout(Context context) {
        this(context, null);
    }

    public NGTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#FFF7E6"));
        // 12dp in px at the current density, with half of it above and below, for example 24 px at
        // the sides and 12 px top and bottom at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#FF6000"));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
