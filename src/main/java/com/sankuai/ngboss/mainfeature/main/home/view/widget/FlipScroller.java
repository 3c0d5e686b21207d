/*
 * Scroller whose animation length comes only from its own duration field (800 ms unless
 * setDuration changes it): both startScroll overloads drop any duration the caller passes, so a
 * pager using it always scrolls at one fixed speed.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.widget;

import android.content.Context;
import android.widget.Scroller;

/**
 * @desc: 轮播图动画处理类
 */
public class FlipScroller extends Scroller {
    private int duration = 800;

    public FlipScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
