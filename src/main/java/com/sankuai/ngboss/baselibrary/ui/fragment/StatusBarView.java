package com.sankuai.ngboss.baselibrary.ui.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.ng.common.utils.StatusBarUtils;

/**
 * A spacer as tall as the status bar, for pages that draw under a transparent status bar.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), StatusBarUtils.getStatusBarHeight(getContext()));
    }
}
