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

    /**
     * Scrolls so that the child (a view anywhere inside) starts at the top of the visible area.
     */
    public void scrollToChild(View child) {
        int top = 0;
        View view = child;
        while (view != null && view != this) {
            top += view.getTop();
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == this) {
            smoothScrollTo(0, top);
        }
    }

    public void scrollToView(View view) {
        scrollToChild(view);
    }
}
