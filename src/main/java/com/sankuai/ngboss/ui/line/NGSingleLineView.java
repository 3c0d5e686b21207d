package com.sankuai.ngboss.ui.line;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A form row showing a value (or its hint), usually tapped to choose it.
 */
public class NGSingleLineView extends NGLineView {
    public NGSingleLineView(Context context) {
        this(context, null);
    }

    public NGSingleLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
