package com.sankuai.ngboss.ui.line;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A switch row whose description may run to several lines, ending in a link text.
 */
public class NGSwitchLineMoreDesView extends NGSwitchLineView {
    public NGSwitchLineMoreDesView(Context context) {
        this(context, null);
    }

    public NGSwitchLineMoreDesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        descriptionView.setMaxLines(Integer.MAX_VALUE);
    }
}
