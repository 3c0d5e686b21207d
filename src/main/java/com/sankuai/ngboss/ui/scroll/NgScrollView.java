package com.sankuai.ngboss.ui.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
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

    /** Scrolls so that the view, a descendant of this one, starts at the top. */
    public void scrollToView(View view) {
        int top = 0;
        for (View v = view; v != null && v != this; v = (View) v.getParent()) {
            top += v.getTop();
            if (!(v.getParent() instanceof View)) {
                break;
            }
        }
        smoothScrollTo(0, top);
    }
}
