/*
 * Lays out children in a row where each one overlaps its predecessor by the ng_px15 dimension, and
 * draws them in reverse index order so the first child is painted last and sits on top.
 */
package com.sankuai.ngboss.mainfeature.main.workbench.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;

public class CustomOrderLayout extends LinearLayout {
    public CustomOrderLayout(Context context) {
        super(context);
        // The call goes through super because this class overrides setChildrenDrawingOrderEnabled
        // as a final no-op; calling it unqualified would change nothing.
        super.setChildrenDrawingOrderEnabled(true);
    }

    public CustomOrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setChildrenDrawingOrderEnabled(true);
    }

    public CustomOrderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The margin is reset on every measure pass, so children added later also get the overlap.
        // Each child's LayoutParams must be LinearLayout.LayoutParams, or the cast fails.
        int childCnt = getChildCount();
        // every child after the first overlaps its left neighbour
        for (int i = 1; i < childCnt; i++) {
            View child = getChildAt(i);
            LinearLayout.LayoutParams param = (LayoutParams) child.getLayoutParams();
            param.leftMargin = - ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px15);
            child.setLayoutParams(param);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // custom drawing order is always on; callers cannot switch it off
    @Override
    protected final void setChildrenDrawingOrderEnabled(boolean enabled) {
    }

    // draw children in reverse so earlier ones stay on top
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // With 3 children, draw steps 0, 1 and 2 map to child indices 2, 1 and 0.
        return childCount - 1 - i;
    }
}
