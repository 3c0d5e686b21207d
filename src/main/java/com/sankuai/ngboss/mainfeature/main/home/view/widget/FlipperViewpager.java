/*
 * Auto-rotating banner built around a BannerViewPager, with a row of dot indicators and a
 * FlipScroller put in by reflection to fix the scroll speed. Callers first pass their items
 * through wrapList, which pads them with a copy of the last item in front and the first item at
 * the end, then set an adapter built from that padded list. Page callbacks keep currentPosition in
 * step, move the selected dot, and jump without animation from either padding page to its real
 * twin, giving an endless loop. One delayed runnable advances the page every flipInterval ms;
 * touch, attach, detach and visibility changes start or stop it through setFlipping.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 轮播图
 */
public class FlipperViewpager<T> extends FrameLayout implements ViewPager.OnPageChangeListener {
    private BannerViewPager bannerPager;
    private PagerAdapter adapter;
    private boolean autoFlip = true;
    /**
     * When false, wrapList builds no indicators and onPageSelected leaves the dots alone.
     */
    private boolean infinite = true;
    private FlipScroller scroller;
    private int scrollTime = 800;
    private int flipInterval = 5000;

    private int bannerCount = 0;
    private int indicatorSelectedResId = AppResources.DrawableRes.ng_gray_radius;
    private int indicatorUnselectedResId = AppResources.DrawableRes.ng_white_radius;
    LinearLayout indicatorLayout;
    private int indicatorWidth;
    private int indicatorHeight;
    private List<ImageView> indicatorViews = new ArrayList<>();
    /**
     * Padded-list position of the last selected page, kept so onPageSelected can map it back to a
     * dot index; the initial 1 matches dot 0, which addIndicators selects.
     */
    private int previousPosition = 1;
    /**
     * Position in the padded list: 1..bannerCount are real items, while 0 and bannerCount+1 are
     * the padding copies.
     */
    private int currentPosition = 1;
    private int layoutResId = AppResources.LayoutIds.ng_home_view_pager_flipper;

    /**
     * Guards against posting flipRunnable twice; see setFlipping.
     */
    private boolean flipping = false;

    private final Runnable flipRunnable =  new Runnable() {
        @Override
        public void run() {
            // Steps through padded positions and wraps to 1 after bannerCount+1: with 3 banners,
            // 1→2→3→4, then 4 % 4 + 1 = 1, and 0 also gives 1.
            currentPosition = currentPosition % (bannerCount + 1) + 1;
            // Landing on 1 means the pager sits on a padding page that shows the same item, so it
            // jumps there without animation and reposts at once, animating on to 2 instead of
            // waiting another interval.
            if (currentPosition == 1) {
                bannerPager.setCurrentItem(currentPosition, false);
                post(flipRunnable);
            } else {
                bannerPager.setCurrentItem(currentPosition);
                postDelayed(flipRunnable, flipInterval);
            }
        }
    };


    public FlipperViewpager(Context context) {
        super(context);
        initView();
    }

    public FlipperViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FlipperViewpager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates with the layoutResId value held at construction time; calling setLayoutResId
        // afterwards does not re-inflate.
        View root = LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        indicatorLayout = root.findViewById(AppResources.ViewIds.ll_circle_indicator);
        bannerPager = root.findViewById(AppResources.ViewIds.vp_banner_pager);
        bannerPager.addOnPageChangeListener(this);
        indicatorWidth = (int) getContext().getResources().getDimension(AppResources.DimenRes.dp_10);
        indicatorHeight = (int) getContext().getResources().getDimension(AppResources.DimenRes.dp_5);
        // Runs after bannerPager is found, because the reflected field is set on that instance.
        injectScroller();
    }


    private void addIndicators() {
        clearIndicators();
        for (int i = 0; i < bannerCount; i++) {
            ImageView iv = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
            // The height passed to the constructor is replaced by WRAP_CONTENT below, so only
            // indicatorWidth fixes the dot's size.
            lp.weight = -1;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            // Dot 0 starts selected, matching the initial previousPosition of 1.
            if (i == 0) {
                iv.setImageResource(indicatorSelectedResId);
            } else {
                iv.setImageResource(indicatorUnselectedResId);
            }
            indicatorViews.add(iv);
            indicatorLayout.addView(iv, lp);
        }
    }

    private void clearIndicators() {
        indicatorViews.clear();
        indicatorLayout.removeAllViews();
    }

    private void injectScroller() {
        try {
            // Writes the FlipScroller into the ViewPager field named m on bannerPager; any failure
            // is logged and leaves that field as it was.
            Field sField = ViewPager.class.getDeclaredField("m");
            sField.setAccessible(true);
            // Created before the set, so scroller is non-null whenever the field lookup succeeded,
            // which lets setScrollTime update it later.
            scroller = new FlipScroller(getContext());
            scroller.setDuration(scrollTime);
            sField.set(bannerPager, scroller);
        } catch (Exception e) {
            Log.e("FlipperViewpager", e.getMessage());
        }
    }

    public void setIndicatorSelectedResId(int indicatorSelectedResId) {
        this.indicatorSelectedResId = indicatorSelectedResId;
    }

    /**
     * 轮播事件处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press pauses rotation, and a release, cancel or outside touch restarts it with a full
        // interval; the event is still passed on so the pager can be dragged.
        if (autoFlip) {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_OUTSIDE: {
                    startFlip();
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    stopFlip();
                    break;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 指示器滑动事件处理
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Kept in padded coordinates for flipRunnable and for the edge jumps in
        // onPageScrollStateChanged.
        currentPosition = position;
        if (bannerCount > 1 && infinite) {
            // Maps a padded position to a dot index: with 3 banners, 0→2, 1→0, 3→2, 4→0, so a
            // padding page lights the dot of the item it copies.
            position = (position - 1 + bannerCount) % bannerCount;
            previousPosition = (previousPosition - 1 + bannerCount) % bannerCount;
            // Unselect comes before select, so the selected image wins when both indexes are
            // equal.
            indicatorViews.get(previousPosition).setImageResource(indicatorUnselectedResId);
            indicatorViews.get(position).setImageResource(indicatorSelectedResId);
            // Stored back in padded form, because the next call converts it again.
            previousPosition = position + 1;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // Once the animation stops on a padding page, jump silently to its real twin: 0
                // goes to bannerCount and bannerCount+1 goes to 1; with 3 banners, 4 goes to 1.
                if (currentPosition == 0) {
                    bannerPager.setCurrentItem(bannerCount, false);
                } else if (currentPosition == bannerCount + 1) {
                    bannerPager.setCurrentItem(1, false);
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                // Same jump at drag start, so a user who grabs a padding page can keep swiping in
                // either direction.
                if (currentPosition == bannerCount + 1) {
                    bannerPager.setCurrentItem(1, false);
                } else if (currentPosition == 0) {
                    bannerPager.setCurrentItem(bannerCount, false);
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
        }

    }

    public void startFlip() {
        // Nothing starts before wrapList has set bannerCount above 1, so attaching the view before
        // data arrives starts no rotation.
        if (autoFlip && bannerCount > 1) {
            setFlipping(true);
        }
    }

    public void stopFlip() {
        setFlipping(false);
    }

    public int getFlipInterval() {
        return flipInterval;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes any pending flipRunnable, so nothing runs after the view leaves the window.
        stopFlip();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startFlip();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startFlip();
        } else {
            stopFlip();
        }
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            super.setNestedScrollingEnabled(enabled);
        } else {
            ViewCompat.setNestedScrollingEnabled(bannerPager, enabled);
        }
    }

    public void setFlipInterval(int flipInterval) {
        this.flipInterval = flipInterval;
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        // A null adapter is stored but never reaches the pager, which keeps its previous adapter.
        if (adapter != null) {
            bannerPager.setAdapter(adapter);
        }
    }

    public List<T> wrapList(List<T> source) {
        if (source == null || source.isEmpty()) {
            // Null or empty input comes back as the same object, and bannerCount keeps its old
            // value.
            return source;
        }

        List<T> target = new ArrayList<>();
        target.addAll(source);
        bannerCount = source.size();
        if (bannerCount > 1) {
            // Pads [A,B,C] into [C,A,B,C,A]; the real items sit at 1..bannerCount, which is why
            // positions start at 1.
            target.add(0, source.get(bannerCount - 1));
            target.add(source.get(0));
            if (infinite) {
                addIndicators();
            }
        } else {
            // A single item gets no padding and no dots, and startFlip stays off because
            // bannerCount is 1.
            clearIndicators();
        }

        return target;
    }

    public void resetToFirstPage() {
        if (bannerCount > 1) {
            // Smooth-scrolls to padded position 1, the first real item.
            bannerPager.setCurrentItem(1);
        }
    }

    public int getScrollTime() {
        return scrollTime;
    }

    public void setScrollTime(int scrollTime) {
        this.scrollTime = scrollTime;
        // scroller is null when the field lookup failed; then only the stored value changes.
        if (scroller != null) {
            scroller.setDuration(scrollTime);
        }
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public BannerViewPager getBannerViewPager() {
        return bannerPager;
    }

    public int getBannerPosition() {
        // Padded position, not the data index: for positions 1..bannerCount, the index into the
        // source list is position minus 1.
        return currentPosition;
    }

    public int getBannerCount() {
        return bannerCount;
    }

    private void setFlipping(boolean flipping) {
        // Acts only on a real change, so repeated startFlip calls from attach, visibility and
        // touch never queue the runnable twice; the first flip comes after a full interval.
        if (flipping != this.flipping) {
            if (flipping) {
                postDelayed(flipRunnable, flipInterval);
            } else {
                removeCallbacks(flipRunnable);
            }
            this.flipping = flipping;
        }
    }

    public void setmIndicatorSelectedResId(int mIndicatorSelectedResId) {
        this.indicatorSelectedResId = mIndicatorSelectedResId;
    }

    public void setmIndicatorUnselectedResId(int mIndicatorUnselectedResId) {
        this.indicatorUnselectedResId = mIndicatorUnselectedResId;
    }

}
