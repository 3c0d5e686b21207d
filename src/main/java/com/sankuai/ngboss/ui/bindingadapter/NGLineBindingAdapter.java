/*
 * Data binding adapters that map the nglinetext, nglinehint and nglineicon attributes onto
 * NGLineView setters. A null text or hint leaves the view's current value in place, while the icon
 * is always passed through, null included.
 */
package com.sankuai.ngboss.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;

import com.sankuai.ngboss.ui.line.NGLineView;

public class NGLineBindingAdapter {
    @BindingAdapter("nglinetext")
    public static void bindText(NGLineView view, String text) {
        if (text == null) {
            return;
        }
        view.setText(text);
    }

    @BindingAdapter("nglinehint")
    public static void bindHint(NGLineView view, String hint) {
        if (hint == null) {
            return;
        }
        view.setHint(hint);
    }

    @BindingAdapter({"nglineicon"})
    public static void bindIcon(NGLineView view, Drawable drawable) {
        view.setIcon(drawable);
    }
}
