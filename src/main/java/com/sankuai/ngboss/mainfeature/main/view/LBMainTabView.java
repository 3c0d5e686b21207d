/*
 * A horizontal bottom bar with four tabs (home, user center, order, ordering) that keeps at most
 * one tab selected and reports each selection to a listener. Taps arrive through onClick and code
 * can call selectTab; both end in updateSelection, which deselects all four views, marks the
 * chosen one and notifies the listener. Orientation and gravity are set once in initView, and the
 * public setters are disabled so they stay fixed.
 */
package com.sankuai.ngboss.mainfeature.main.view;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.ui.utils.ClickUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LBMainTabView extends LinearLayout implements View.OnClickListener {

    private View homeView;
    private View usercenterView;
    private View orderView;
    private View orderingView;

    /**
     * Uses MainTabView's listener type, but the int it receives is one of this class's TabPosition
     * values; the numbers overlap, e.g. 3 is the user-center tab here but the workbench tab in
     * MainTabView.
     */
    private MainTabView.TabSelectListener tabSelectListener = null;

    public LBMainTabView(Context context) {
        super(context);
        initView(context);
    }

    public LBMainTabView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LBMainTabView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public View getOrderView() {
        return orderView;
    }

    /**
     * LinearLayout's constructor applies an XML orientation through this method, so the no-op
     * keeps the bar horizontal whatever the layout or a caller asks; initView sets the real value
     * through super.
     */
    @Override
    public void setOrientation(int orientation) {
        // 固定是horizontal;
    }

    /**
     * Gravity from attributes or callers is ignored the same way; initView sets CENTER through
     * super.
     */
    @Override
    public void setGravity(int gravity) {
        // 居中;
    }

    private void initView(Context context) {
        super.setOrientation(LinearLayout.HORIZONTAL);
        super.setGravity(Gravity.CENTER);
        // Inflating with this view as root attaches the tabs as children, so the lookups below
        // search them; all four ids must exist in the layout or the listener setup throws.
        inflate(context, R.layout.ng_view_lb_main_tab, this);
        homeView = findViewById(R.id.tab_home);
        usercenterView = findViewById(R.id.tab_usercenter);
        orderView = findViewById(R.id.tab_order);
        orderingView = findViewById(R.id.tab_ordering);

        homeView.setOnClickListener(this);
        usercenterView.setOnClickListener(this);
        orderView.setOnClickListener(this);
        orderingView.setOnClickListener(this);
        // The ordering tab is made visible here whatever visibility the layout file gives it.
        setTabVisibility(TabPosition.TAB_ORDERING, true);
    }

    /**
     * 设置底部tab可见
     *
     * @param tabId   tab id
     * @param visible visible
     */
    public void setTabVisibility(@TabPosition int tabId, boolean visible) {
        // A value outside the four constants matches no case and changes nothing.
        switch (tabId) {
            case TabPosition.TAB_HOME:
                homeView.setVisibility(visible ? VISIBLE : GONE);
                break;
            case TabPosition.TAB_USERCENTER:
                usercenterView.setVisibility(visible ? VISIBLE : GONE);
                break;
            case TabPosition.TAB_ORDER:
                orderView.setVisibility(visible ? VISIBLE : GONE);
                break;
            case TabPosition.TAB_ORDERING:
                orderingView.setVisibility(visible ? VISIBLE : GONE);
                break;
        }
    }

    public void selectTab(@TabPosition int tab) {
        updateSelection(tab);
    }

    @Override
    public void onClick(View v) {
        // While ClickUtils.isFastClick() reports true a tap is dropped; selectTab is not a tap.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tab_home) {
            updateSelection(TabPosition.TAB_HOME);
        } else if (id == R.id.tab_order) {
            updateSelection(TabPosition.TAB_ORDER);
        } else if (id == R.id.tab_usercenter) {
            updateSelection(TabPosition.TAB_USERCENTER);
        } else if (id == R.id.tab_ordering) {
            updateSelection(TabPosition.TAB_ORDERING);
        }
    }


    /**
     * Every tab is deselected first so at most one stays selected; an unknown value leaves none
     * selected yet is still passed to the listener, which is also called when the tab was already
     * selected.
     */
    private void updateSelection(@TabPosition int tab) {
        usercenterView.setSelected(false);
        orderView.setSelected(false);
        orderingView.setSelected(false);
        homeView.setSelected(false);

        switch (tab) {
            case TabPosition.TAB_HOME:
                homeView.setSelected(true);
                break;
            case TabPosition.TAB_ORDER:
                orderView.setSelected(true);
                break;
            case TabPosition.TAB_USERCENTER:
                usercenterView.setSelected(true);
                break;
            case TabPosition.TAB_ORDERING:
                LogHelper.info("点击叫号取餐入口");
                orderingView.setSelected(true);
                break;
            default:
                break;
        }

        if (tabSelectListener != null) {
            tabSelectListener.onTabSelected(tab);
        }
    }


    public void setTabSelectListener(MainTabView.TabSelectListener listener) {
        tabSelectListener = listener;
    }

    /**
     * SOURCE retention means the annotation only guides lint checks; at runtime any int can be
     * passed. Value 1 is not used here.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TabPosition.TAB_HOME, TabPosition.TAB_USERCENTER, TabPosition.TAB_ORDER, TabPosition.TAB_ORDERING})
    public @interface TabPosition {

        // 首页
        int TAB_HOME = 0;
        int TAB_USERCENTER = 3;
        // 订单
        int TAB_ORDER = 2;
        //叫号取餐
        int TAB_ORDERING = 4;
    }
}
