/*
 * Keeps the tabs in a list, each beside its TextView in a horizontal row, plus one selected tab
 * that decides which text gets the selected colour. A tap on a tab and a call to Tab.select both
 * go through selectTab, which records the tab, recolours every tab and then calls the listeners in
 * the order they were added. setupWithViewPager builds tabs from the adapter's page titles and
 * links both ways: a tab moves the pager, and a page change selects its tab. addTab never calls
 * listeners, even when it makes the first tab selected.
 */
package com.sankuai.ngboss.ui.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, one selected at a time; the first tab added is selected. Listeners hear each
 * selection, also of the tab already selected.
 */
public class NGTabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    /**
     * An inner class so that each tab reaches its layout's list and selection; a tab counts for
     * position and selection only once it has been passed to addTab.
     */
    public final class Tab {
        private final TextView view;
        private CharSequence text;

        Tab(Context context) {
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        /**
         * Looked up on each call, so it is -1 for a tab that was never added or that removeAllTabs
         * dropped.
         */
        public int getPosition() {
            return tabs.indexOf(this);
        }

        public boolean isSelected() {
            return selected == this;
        }

        public void select() {
            selectTab(this);
        }
    }

    /**
     * Tab order here matches the order of the child views, since addTab appends to both and
     * removeAllTabs clears both.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public NGTabLayout(Context context) {
        this(context, null);
    }

    public NGTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(getContext());
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
        // Width 0 with weight 1 gives each tab an equal share of the row, 44dp high.
        addView(tab.view, new LayoutParams(0, dp(44), 1));
        // Only the first tab added becomes selected, and quietly: no listener hears this.
        if (selected == null) {
            selected = tab;
        }
        refresh();
    }

    /**
     * Gives every tab its word's width and this width in px around it, half on each side, instead of an
     * equal share of the row.
     */
    public void setTabWidth(float width) {
        for (Tab tab : tabs) {
            // The float is cast before the division, so a width of 25 gives 12 px on each side.
            tab.view.setPadding((int) width / 2, 0, (int) width / 2, 0);
            // Replaces the weighted params from addTab so the tab wraps its text; tabs added
            // afterwards still get the equal share.
            tab.view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, dp(44)));
        }
    }

    public Tab getTabAt(int index) {
        // An index out of range gives null rather than throwing, which the page listener below
        // relies on.
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.getPosition();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    void selectTab(Tab tab) {
        selected = tab;
        refresh();
        // Loops over a copy so that a listener may add listeners while it is being called.
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
    }

    /**
     * One tab per page, titled by the adapter; a tab and its page select each other.
     */
    public void setupWithViewPager(ViewPager pager) {
        // Drops earlier tabs first; with no adapter the row stays empty.
        removeAllTabs();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)));
        }
        addOnTabSelectedListener(tab -> pager.setCurrentItem(tab.getPosition()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                // The isSelected check stops a page change that a tab tap caused from selecting
                // that tab again and calling the listeners a second time.
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
            }
        });
    }

    private void refresh() {
        for (Tab tab : tabs) {
            tab.view.setTextColor(tab == selected ? Color.parseColor("#FF6000") : Color.parseColor("#666666"));
        }
    }

    private int dp(float value) {
        // Converts dp to px, for example 44dp at density 2.0 gives 88 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
