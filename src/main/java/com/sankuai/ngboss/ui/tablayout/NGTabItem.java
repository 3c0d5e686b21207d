/*
 * Holds the text, icon and layout resource read from XML attributes through the support design
 * library's TabItem styleable; the values are read once in the constructor and are final, so
 * package code can read them but not change them.
 */
package com.sankuai.ngboss.ui.tablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * A tab item which allows specification of text and icon.
 */
public final class NGTabItem extends View {
    final CharSequence text;

    final Drawable icon;

    final int layoutResId;

    public NGTabItem(Context context) {
        this(context, null);
    }

    public NGTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs,
                android.support.design.R.styleable.TabItem);
        text = a.getText(android.support.design.R.styleable.TabItem_android_text);
        icon = a.getDrawable(android.support.design.R.styleable.TabItem_android_icon);
        // Stays 0 when the attribute is absent.
        layoutResId = a.getResourceId(
                android.support.design.R.styleable.TabItem_android_layout, 0);
        // Recycled after all three reads, because the typed array must not be used once recycled.
        a.recycle();
    }
}
