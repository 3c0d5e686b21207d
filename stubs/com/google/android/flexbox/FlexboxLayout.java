/*
 * Stand-in for Google's FlexboxLayout (com.google.android:flexbox for the support libraries is not
 * served by a registry; the served 3.x is AndroidX): with flexbox's defaults (row direction, no
 * wrap) it lays its children out in one row, which a horizontal LinearLayout does.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FlexboxLayout extends LinearLayout {

    public FlexboxLayout(Context context) {
        this(context, null);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
