/*
 * Shows a paged, pull-to-refresh list of login log entries, grouped under a date header at the
 * first entry of each day. onRefresh and loadMore both ask the presenter for a page with the
 * token, a cursor timestamp and PAGE_SIZE. The presenter answers through showLogs or showError,
 * which stop the spinners and merge results into loginLogs, the list the inner adapter reads by
 * position. Paging is cursor-based: lastTimestamp holds the login timestamp of the last entry
 * received, while page only decides whether a response replaces or extends the list. lastDay
 * carries across pages, so a day split over two pages gets just one header.
 */
package com.meituan.epassport.manage.device.view;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.error.ApiError;
import com.meituan.epassport.base.error.ErrorHandler;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.ActivityUtils;
import com.meituan.epassport.base.widgets.loadrefreshlayout.BaseRecyclerAdapter;
import com.meituan.epassport.base.widgets.loadrefreshlayout.EpassportRecyclerRefreshLayout;
import com.meituan.epassport.base.widgets.loadrefreshlayout.OnLoadListener;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.device.contract.DeviceLogView;
import com.meituan.epassport.manage.device.model.DeviceLogInfo;
import com.meituan.epassport.manage.device.presenter.DeviceLogPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class DeviceLogFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadListener, DeviceLogView {

    private EpassportRecyclerRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LogAdapter adapter;
    /**
     * Sent with every request; a response shorter than this is taken as the last page.
     */
    private static int PAGE_SIZE = 20;

    /**
     * Backing list for the adapter: replaced by a first-page response and appended to by later
     * pages.
     */
    private List<DeviceLogInfo.loginLogInfo> loginLogs;
    /**
     * Cursor for the next request: 0 on refresh, otherwise the login timestamp of the last entry
     * already received.
     */
    private long lastTimestamp;
    /**
     * 0 after a refresh and raised by each loadMore; it only chooses between replacing and
     * appending, and which spinner to stop on error.
     */
    private int page;
    /**
     * Day of the last entry marked by markShowDate, kept across pages and reset on refresh so a
     * new list starts a fresh run of headers.
     */
    private String lastDay;
    private String tips;
    private DeviceLogPresenter presenter;

    public static DeviceLogFragment newInstance() {
        return new DeviceLogFragment();
    }

    public DeviceLogFragment() {
        loginLogs = new ArrayList<>();
        lastTimestamp = 0;
        page = 0;
        lastDay = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DeviceLogPresenter(this);
        // Read from the host activity's intent before the view exists, then applied in
        // onViewCreated.
        tips = getActivity().getIntent().getStringExtra("device_log_tips");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(ManageResources.LayoutIds.epassport_fragment_device_log, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleActionBar actionBar = view.findViewById(ManageResources.ViewIds.action_bar);
        actionBar.initBackButton();
        TextView tipsText = view.findViewById(ManageResources.ViewIds.device_log_tips);
        if (TextUtils.isEmpty(tips)) {
            tipsText.setVisibility(View.GONE);
        } else {
            tipsText.setText(tips);
            tipsText.setVisibility(View.VISIBLE);
        }

        refreshLayout = view.findViewById(ManageResources.ViewIds.device_swipe_refresh);
        recyclerView = view.findViewById(ManageResources.ViewIds.device_recyclerview);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        adapter = new LogAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        loadFirstPage();
        // Load-more starts switched off; showLogs turns it on when a page with entries arrives.
        disableLoadMore();
    }

    private void disableLoadMore() {
        refreshLayout.setLoadEnable(false);
    }

    private void loadFirstPage() {
        onRefresh();
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.onHiddenChanged(hidden);
    }

    @Override
    public void onRefresh() {
        // Resetting all paging state makes the request start from the newest entries and makes
        // showLogs replace the list.
        page = 0;
        lastDay = "";
        lastTimestamp = 0;
        presenter.loadLoginLog(EPassportSdkManager.getToken(), lastTimestamp, PAGE_SIZE);
    }

    @Override
    public void loadMore() {
        // A non-zero page makes showLogs append; the cursor from the previous response is reused
        // as is.
        page += 1;
        refreshLayout.setLoadEnable(true);
        presenter.loadLoginLog(EPassportSdkManager.getToken(), lastTimestamp, PAGE_SIZE);
    }

    // Only the first entry of each day shows the date header.
    private void markShowDate(List<DeviceLogInfo.loginLogInfo> showList) {
        // Compares against lastDay carried over from earlier calls: pages [A day1, B day1] then [C
        // day1, D day2] mark only A and D.
        for (DeviceLogInfo.loginLogInfo log : showList) {
            if (!lastDay.equals(log.getLastLoginDay())) {
                log.setShowDate(true);
                lastDay = log.getLastLoginDay();
            } else {
                log.setShowDate(false);
            }
        }
    }

    @Override
    public void showLogs(DeviceLogInfo deviceLogs) {
        // Responses that arrive after the activity is gone are dropped so no views are touched.
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }

        // Both spinners are stopped because this response may answer either a refresh or a
        // load-more.
        refreshLayout.setLoading(false);
        refreshLayout.setRefreshing(false);

        if (deviceLogs != null && deviceLogs.getLoginLogs() != null && deviceLogs.getLoginLogs().size() > 0) {
            refreshLayout.setLoadEnable(true);
            // A first-page response replaces whatever was shown before.
            if (page == 0) {
                loginLogs.clear();
            }
            List<DeviceLogInfo.loginLogInfo> logs = deviceLogs.getLoginLogs();
            markShowDate(logs);
            loginLogs.addAll(logs);
            adapter.setItemCount(loginLogs.size());
            // The last entry's timestamp becomes the cursor for the next loadMore.
            lastTimestamp = logs.get(logs.size() - 1).getLoginTimestamp();
            // A full page of 20 leaves load-more on; a page of 7 marks the end and switches it
            // off.
            if (logs.size() < PAGE_SIZE) {
                refreshLayout.setNoMore();
                refreshLayout.setLoadEnable(false);
            }
        } else {
            // An empty later page only means the end was reached; an empty first page clears the
            // list and shows a toast.
            if (page != 0) {
                refreshLayout.setNoMore();
                refreshLayout.setLoadEnable(false);
            } else {
                showToast("暂无数据");
                loginLogs.clear();
                adapter.setItemCount(loginLogs.size());
            }
        }
    }

    @Override
    public void showError(Throwable e) {
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }

        // page tells which spinner this failed request started.
        if (page != 0) {
            refreshLayout.setLoading(false);
        } else {
            refreshLayout.setRefreshing(false);
        }

        // The handler maps the throwable to an ApiError; a toast appears only when that error asks
        // to be shown.
        ApiError error = ErrorHandler.getInstance().handle(e);
        if (error != null && error.shouldShow()) {
            showToast(error.getErrorMessage());
        }
    }

    private class LogAdapter extends BaseRecyclerAdapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new LogViewHolder(
                    LayoutInflater.from(getActivity())
                            .inflate(ManageResources.LayoutIds.epassport_device_log_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LogViewHolder logHolder = (LogViewHolder) holder;

            // position indexes loginLogs directly, so the adapter's item count must match its
            // size, which every change in showLogs keeps.
            DeviceLogInfo.loginLogInfo log = loginLogs.get(position);
            logHolder.nameView.setText(TextUtils.isEmpty(log.getDeviceModel()) ? "未知设备" : log.getDeviceModel());
            logHolder.typeView.setText(log.getLoginType());
            logHolder.timeView.setText(log.getLastLoginTime());
            // Device type 1 gets the phone icon; any other value gets the other icon.
            if (log.getDeviceType() == 1) {
                logHolder.deviceIcon.setBackgroundResource(ManageResources.DrawableIds.epassport_device_phone);
            } else {
                logHolder.deviceIcon.setBackgroundResource(ManageResources.DrawableIds.epassport_device_mac);
            }

            // Holders are reused, so both branches set the header's visibility.
            if (!log.isShowDate()) {
                logHolder.container.setVisibility(View.GONE);
            } else {
                logHolder.container.setVisibility(View.VISIBLE);
                if (isToday(log.getLoginTimestamp())) {
                    logHolder.timeIcon.setBackgroundResource(ManageResources.DrawableIds.epassport_device_date_selected);
                    // The selected date icon is tinted with the theme color.
                    logHolder.timeIcon.getBackground().setColorFilter(ThemeColors.instance.getThemeColor(), PorterDuff.Mode.SRC_IN);
                    logHolder.dateView.setText("今天");
                } else {
                    logHolder.timeIcon.setBackgroundResource(ManageResources.DrawableIds.epassport_device_date_normal);
                    logHolder.dateView.setText(log.getLastLoginDay());
                }
            }
        }

        private class LogViewHolder extends RecyclerView.ViewHolder {

            TextView dateView;
            TextView nameView;
            TextView typeView;
            TextView timeView;
            ImageView timeIcon;
            ImageView deviceIcon;
            LinearLayout container;

            LogViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(ManageResources.ViewIds.ll_device_top);
                dateView = itemView.findViewById(ManageResources.ViewIds.tv_device_date);
                nameView = itemView.findViewById(ManageResources.ViewIds.tv_device_name);
                typeView = itemView.findViewById(ManageResources.ViewIds.tv_login_type);
                timeView = itemView.findViewById(ManageResources.ViewIds.tv_login_time);
                timeIcon = itemView.findViewById(ManageResources.ViewIds.iv_time_icon);
                deviceIcon = itemView.findViewById(ManageResources.ViewIds.iv_device_icon);
            }
        }
    }

    // Timestamp is in seconds; compares whole days since the epoch.
    private boolean isToday(long timestamp) {
        // Converted to seconds to match the unit of the log timestamps.
        long current = System.currentTimeMillis() / 1000;
        TimeZone zone = TimeZone.getDefault();
        // Epoch seconds are shifted by the local UTC offset before integer division, so days are
        // counted from local midnight. "Today" therefore changes at local midnight.
        long localTimestamp = timestamp + zone.getOffset(timestamp * 1000) / 1000;
        long localCurrent = current + zone.getOffset(current * 1000) / 1000;
        // With a UTC+8 offset of 28800 s, timestamp 57600 shifts to 86400 and falls in day 1, not
        // day 0.
        int day = (int) (localTimestamp / (3600 * 24));
        int currentDay = (int) (localCurrent / (3600 * 24));
        return (day == currentDay);
    }
}
