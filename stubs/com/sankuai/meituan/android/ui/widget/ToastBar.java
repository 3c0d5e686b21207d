package com.sankuai.meituan.android.ui.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Stand-in for the in-house UI kit's toast bar: a platform Toast with the text, at the bottom
 * (position 1) or the centre, lifted by the bottom margin; duration 0 is short, else long.
 */
public class ToastBar {

    private final View anchor;
    private final CharSequence text;
    private final int duration;
    private int position;
    private int marginBottom;

    private ToastBar(View anchor, CharSequence text, int duration) {
        this.anchor = anchor;
        this.text = text;
        this.duration = duration;
    }

    public static ToastBar make(View anchor, CharSequence text, int duration) {
        return new ToastBar(anchor, text, duration);
    }

    public ToastBar setPosition(int position) {
        this.position = position;
        return this;
    }

    /** A platform toast shows its text on as many lines as it needs. */
    public ToastBar setMaxLines(int maxLines) {
        return this;
    }

    public ToastBar setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public void show() {
        Toast toast = Toast.makeText(anchor.getContext(), text, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        if (position == 1) {
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, marginBottom);
        } else {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
