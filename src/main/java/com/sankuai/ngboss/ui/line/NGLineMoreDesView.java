package com.sankuai.ngboss.ui.line;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A value row whose description may run to several lines.
 */
public class NGLineMoreDesView extends NGSingleLineView {
    public NGLineMoreDesView(Context context) {
        this(context, null);
    }

    public NGLineMoreDesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        descriptionView.setMaxLines(Integer.MAX_VALUE);
    }
}
