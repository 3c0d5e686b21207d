/*
 * A horizontal bottom bar with six tabs (home, workbench, e-restaurant, notification, report, user
 * center) plus an unread-count badge. Taps go from onClick to selectTab, which drops fast repeated
 * taps, deselects every tab, marks the tapped one and notifies the TabSelectListener. setUnReadNum
 * turns a message-count response into a hidden badge, a plain dot or a number capped at "99+".
 * setTabVisibility shows or hides single tabs, and the notification and workbench views are handed
 * out to callers.
 */
package com.sankuai.ngboss.mainfeature.main.view;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ng.common.message.network.MessageCountResponse;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.ui.utils.ClickUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MainTabView extends LinearLayout implements View.OnClickListener {
    private View homeView;
    private View usercenterView;
    private View reportView;
    private View erestaurantView;
    private View workbenchView;
    private View notificationView;
    /**
     * Only setUnReadNum changes this view's visibility, text and background.
     */
    private TextView unreadNumView;

    /**
     * Null until setTabSelectListener is called; selections made before then reach no one.
     */
    private TabSelectListener tabSelectListener = null;

    public MainTabView(Context context) {
        super(context);
        initView(context);
    }

    public MainTabView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainTabView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public View getNotificationView() {
        return notificationView;
    }

    /**
     * LinearLayout's constructor applies an XML orientation through this method, so the no-op
     * keeps the bar horizontal; initView sets the real value through super.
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

    public View getWorkView() {
        return workbenchView;
    }

    private void initView(Context context) {
        super.setOrientation(LinearLayout.HORIZONTAL);
        super.setGravity(Gravity.CENTER);
        // The inflated layout must contain all seven ids looked up below, or the listener setup
        // throws.
        inflate(context, R.layout.ng_view_main_tab, this);
        homeView = findViewById(R.id.tab_home);
        workbenchView = findViewById(R.id.tab_workbench);
        erestaurantView = findViewById(R.id.tab_erestaurant);
        notificationView = findViewById(R.id.tab_notification);
        reportView = findViewById(R.id.tab_report);
        usercenterView = findViewById(R.id.tab_usercenter);
        unreadNumView = findViewById(R.id.ng_notification_unread_num);

        homeView.setOnClickListener(this);
        workbenchView.setOnClickListener(this);
        reportView.setOnClickListener(this);
        usercenterView.setOnClickListener(this);
        erestaurantView.setOnClickListener(this);
        notificationView.setOnClickListener(this);
    }

    /**
     * Null hides the badge. With getSpecialProcessTotal true, any positive total shows an empty
     * round badge instead of a number. Otherwise the total is shown with a cap, e.g. 7 shows "7",
     * 120 shows "99+", and 0 or less hides it. INVISIBLE rather than GONE keeps the badge's space
     * in the layout.
     */
    public void setUnReadNum(MessageCountResponse messageCountResponse) {
        if (messageCountResponse == null) {
            unreadNumView.setVisibility(INVISIBLE);
        } else {
            ELog.info("MainTabView", messageCountResponse.toString());
            if (messageCountResponse.getSpecialProcessTotal()) {
                if (messageCountResponse.getTotal() > 0) {
                    unreadNumView.setVisibility(VISIBLE);
                    // Empty text leaves only the round background visible, so the badge reads as a
                    // dot rather than a count.
                    unreadNumView.setText("");
                    unreadNumView.setBackgroundResource(R.drawable.ng_badge_round_background);
                } else {
                    unreadNumView.setVisibility(INVISIBLE);
                }
            } else {
                if (messageCountResponse.getTotal() > 99) {
                    unreadNumView.setVisibility(VISIBLE);
                    unreadNumView.setText("99+");
                } else if (messageCountResponse.getTotal() > 0) {
                    unreadNumView.setVisibility(VISIBLE);
                    unreadNumView.setText(messageCountResponse.getTotal() + "");
                } else {
                    unreadNumView.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * 设置底部tab可见
     *
     * @param tabId   tab id
     * @param visible visible
     */
    public void setTabVisibility(@TabPosition int tabId, boolean visible) {
        // A value outside the six constants matches no case and changes nothing.
        switch (tabId) {
            case TabPosition.TAB_HOME:
                homeView.setVisibility(visible ? VISIBLE : GONE);
                break;
            case TabPosition.TAB_WORKBENCH:
                workbenchView.setVisibility(visible ? VISIBLE : GONE);
                break;
            case TabPosition.TAB_REPORT:
                reportView.setVisibility(visible ? VISIBLE : GONE);
                break;
            case TabPosition.TAB_USERCENTER:
                usercenterView.setVisibility(visible ? VISIBLE : GONE);
                break;
            case TabPosition.TAB_EREASTAURANT:
                erestaurantView.setVisibility(visible ? VISIBLE : GONE);
                break;
            case TabPosition.TAB_NOTIFICATION:
                notificationView.setVisibility(visible ? VISIBLE : GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Ids that match none of the six tabs fall through without selecting anything.
        int id = v.getId();
        if (id == R.id.tab_home) {
            selectTab(TabPosition.TAB_HOME);
        } else if (id == R.id.tab_workbench) {
            selectTab(TabPosition.TAB_WORKBENCH);
        } else if (id == R.id.tab_report) {
            selectTab(TabPosition.TAB_REPORT);
        } else if (id == R.id.tab_usercenter) {
            selectTab(TabPosition.TAB_USERCENTER);
        } else if (id == R.id.tab_erestaurant) {
            selectTab(TabPosition.TAB_EREASTAURANT);
        } else if (id == R.id.tab_notification) {
            selectTab(TabPosition.TAB_NOTIFICATION);
        }
    }

    /**
     * Private and only reached from onClick, so every selection here passes the fast-click check,
     * unlike LBMainTabView whose selectTab skips it.
     */
    private void selectTab(@TabPosition int tab) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Every tab is cleared first so at most one stays selected; an unknown value leaves none
        // selected but is still passed to the listener.
        usercenterView.setSelected(false);
        workbenchView.setSelected(false);
        reportView.setSelected(false);
        erestaurantView.setSelected(false);
        homeView.setSelected(false);
        notificationView.setSelected(false);
        switch (tab) {
            case TabPosition.TAB_HOME:
                homeView.setSelected(true);
                break;
            case TabPosition.TAB_WORKBENCH:
                workbenchView.setSelected(true);
                break;
            case TabPosition.TAB_REPORT:
                reportView.setSelected(true);
                break;
            case TabPosition.TAB_USERCENTER:
                usercenterView.setSelected(true);
                break;
            case TabPosition.TAB_EREASTAURANT:
                erestaurantView.setSelected(true);
                break;
            case TabPosition.TAB_NOTIFICATION:
                notificationView.setSelected(true);
                break;
            default:
                break;
        }

        // The listener is called on every accepted tap, even when the tab was already selected.
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelected(tab);
        }
    }

    /**
     * Also used by LBMainTabView, which passes its own TabPosition values even though the
     * parameter is annotated with this class's set.
     */
    public interface TabSelectListener {
        void onTabSelected(@TabPosition int pos);
    }

    public void setTabSelectListener(TabSelectListener listener) {
        tabSelectListener = listener;
    }


    /**
     * SOURCE retention means these values are only checked by lint, not at runtime. They cover 0
     * to 5 once each, but are not declared in numeric order.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TabPosition.TAB_HOME, TabPosition.TAB_WORKBENCH, TabPosition.TAB_REPORT, TabPosition.TAB_EREASTAURANT,
            TabPosition.TAB_USERCENTER, TabPosition.TAB_NOTIFICATION})
    public @interface TabPosition {
        // 首页
        int TAB_HOME = 0;

        // 工作台
        int TAB_WORKBENCH = 3;

        // 报表
        int TAB_REPORT = 1;

        // The user-center tab is 4 here but 3 in LBMainTabView, so a value must be read against
        // the class that sent it.
        int TAB_USERCENTER = 4;

        int TAB_EREASTAURANT = 2;
        //消息
        int TAB_NOTIFICATION = 5;
    }
}
