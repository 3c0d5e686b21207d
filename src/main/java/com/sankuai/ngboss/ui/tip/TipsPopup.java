/*
 * Wraps a TextView holding the given text in a PopupWindow that sizes itself to that text and is
 * shown below the anchor given at construction.
 */
package com.sankuai.ngboss.ui.tip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A one-line hint that pops up under a view; a tap outside or on it closes it, and the dismiss
 * listener hears that.
 */
public class TipsPopup extends PopupWindow {
    private final View anchor;

    public TipsPopup(View anchor, Context context, String text, OnDismissListener onDismissListener) {
        super(context);
        this.anchor = anchor;
        TextView tip = new TextView(context);
        tip.setText(text);
        tip.setTextColor(Color.WHITE);
        // These are raw pixels, not dp, so the margin looks smaller on denser screens.
        tip.setPadding(24, 16, 24, 16);
        tip.setBackgroundColor(Color.parseColor("#CC333333"));
        tip.setOnClickListener(v -> dismiss());
        setContentView(tip);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside touches is what lets a tap outside the popup
        // close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Being focusable, the popup takes key events, so the back key also closes it.
        setFocusable(true);
        setOnDismissListener(onDismissListener);
    }

    public void show() {
        showAsDropDown(anchor);
    }
}
