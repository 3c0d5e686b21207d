/*
 * Two-tab header kept in step with a ViewPager: tapping a tab moves the pager and recolours the
 * tabs, and page changes in the pager recolour them too. Taps do nothing until setViewPager is
 * called with a pager that has an adapter. That call registers one page listener, matches colours
 * to the current page, copies page titles onto the tabs, and hides the second tab and the divider
 * for a single page. The selected tab is disabled, so tapping it again has no effect.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.EpassportResIds;

public class TabIndicator extends LinearLayout {

    /**
     * Fixed at two: index 0 is the left tab and 1 the right.
     */
    private TextView[] tabs = new TextView[2];
    private ViewPager.OnPageChangeListener pageListener;
    private ViewPager viewPager;
    private View middleDivider;

    public TabIndicator(Context context) {
        super(context);
        initViews();
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), EpassportResIds.layout.epassport_pretty_tab_indicator, this);
        tabs[0] = (TextView) findViewById(EpassportResIds.id.left_tab);
        tabs[1] = (TextView) findViewById(EpassportResIds.id.right_tab);
        middleDivider = findViewById(EpassportResIds.id.middle_divider);

        bindTabClick(0);
        bindTabClick(1);
    }

    public TextView getTab(int index) {
        // Indexes outside 0..1 give null, which callers treat as nothing to do.
        if (index < 0 || index > 1) {
            return null;
        }
        return tabs[index];
    }

    private void bindTabClick(final int index) {
        TextView tab = getTab(index);
        if(tab == null){
            return;
        }
        tab.setOnClickListener((view)-> onTabClick(index,view));
    }

    private void onTabClick(int index, View view) {
        // Taps are ignored until setViewPager has attached a pager with an adapter.
        if(pageListener == null || viewPager == null){
            return;
        }
        // Colours are set here and again through the pager's own callback; repeating this is
        // harmless because the values are the same.
        pageListener.onPageSelected(index);
        viewPager.setCurrentItem(index, true);
        updateTabColors(index);
    }

    public void setViewPager(ViewPager viewPager) {
        // The pager is stored even when it is null or has no adapter, but in that case no listener
        // is created.
        this.viewPager = viewPager;
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // Removes the earlier listener from this pager, so setting the same pager twice leaves
        // only one listener.
        if (pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        createPageListener();
        viewPager.addOnPageChangeListener(pageListener);
        pageListener.onPageSelected(viewPager.getCurrentItem());
        int count = viewPager.getAdapter().getCount();
        if(count == 1){
            middleDivider.setVisibility(GONE);
            tabs[1].setVisibility(GONE);
        }
        for (int i = 0; i < count; i++) {
            CharSequence title = viewPager.getAdapter().getPageTitle(i);
            // Only the first two titles fit; an empty title keeps the tab's text from the layout.
            if (!TextUtils.isEmpty(title) && tabs.length > i) {
                tabs[i].setText(title);
            }
        }
    }

    private void createPageListener(){
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) { }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) { }

            @Override
            public void onPageSelected(int position) {
                if (!isTabCountValid()) {
                    return;
                }
                updateTabColors(position);
            }
        };
    }

    private void updateTabColors(int selectPageId) {
        TextView selectTab = getTab(selectPageId);
        // 1 - index gives the other tab, so 0 pairs with 1 and 1 with 0; any other position yields
        // a null tab and leaves the colours unchanged.
        TextView unSelectTab = getTab(1 - selectPageId);
        if (selectTab == null || unSelectTab == null) {
            return;
        }
        selectTab.setTextColor(getResources().getColor(EpassportResIds.color.epassport_pw_text));
        selectTab.setEnabled(false);
        unSelectTab.setTextColor(getResources().getColor(EpassportResIds.color.epassport_status_bar_color));
        unSelectTab.setEnabled(true);
    }

    private boolean isTabCountValid(){
        if(viewPager.getAdapter() == null){
            return false;
        }
        int count = viewPager.getAdapter().getCount();
        // Colours are updated only for pagers with one or two pages.
        return count > 0 && count <= 2;
    }

    public void setTabTextColors(int color) {

    }

    public void setSelectedTabIndicatorColor(int backgroundColorId) {

    }
}
