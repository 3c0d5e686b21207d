package com.sankuai.ngboss.mainfeature.main.workbench.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the workbench's element pages, under its tab layout.
 */
public class WorkBenchViewPager extends ViewPager {

    public WorkBenchViewPager(Context context) {
        super(context);
    }

    public WorkBenchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
