/*
 * A ViewPager whose paging can be switched off with setLocked. It also swallows
 * IllegalArgumentException thrown by the base touch handling, treating such events as unhandled.
 * While locked, neither interception nor touch handling consumes events.
 */
package com.meituan.sankuai.cep.component.nativephotokit.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that can be locked and discards the IllegalArgumentException
 * thrown while handling touch events.
 */
public class HackyViewPager extends ViewPager {

    /**
     * 默认支持左右滑动
     */
    private boolean locked = false;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while locked never steals the gesture, so child views keep receiving it.
        if (locked) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Reports the event as not intercepted instead of letting the exception propagate.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Short-circuit evaluation means the base class never sees the event while locked.
            return !locked && super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 第一个参数传入false，就可以设置ViewPager支持滑动
     *
     * @param locked locked为false时，支持左右滑动
     */
    public void setLocked(boolean locked) {
        // true stops swiping; false, the default, allows it.
        this.locked = locked;
    }
}
