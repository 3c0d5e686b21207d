package com.sankuai.ngboss.ui.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling container of the long edit forms.
 */
public class NgScrollView extends ScrollView {
    public NgScrollView(Context context) {
        super(context);
    }

    public NgScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
