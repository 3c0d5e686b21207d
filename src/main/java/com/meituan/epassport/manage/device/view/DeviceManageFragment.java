/*
 * Shows a paged list of devices logged into the account and lets the user sign out any device
 * other than the current one. Paging matches the log screen: onRefresh and loadMore call the
 * presenter with the token, a cursor timestamp and PAGE_SIZE, and showDevices or showError stop
 * the spinners and update the devices list the adapter reads. A first-page response also fills the
 * count line from the server's total and shows the title row. Each row's offline button opens a
 * confirmation dialog whose confirm action calls presenter.logoutByDevice with the device uuid;
 * the presenter answers with onDeviceKicked, which reloads from the first page, or showKickError.
 */
package com.meituan.epassport.manage.device.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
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
import com.meituan.epassport.manage.device.contract.DeviceManageView;
import com.meituan.epassport.manage.device.model.DeviceManageInfo;
import com.meituan.epassport.manage.device.presenter.DeviceManagePresenter;

import java.util.ArrayList;
import java.util.List;

public class DeviceManageFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadListener, DeviceManageView {

    private EpassportRecyclerRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DeviceAdapter adapter;
    private TextView onlineCountView;
    private ConstraintLayout titleLayout;
    /**
     * Sent with every request; a response shorter than this is taken as the last page.
     */
    private static int PAGE_SIZE = 20;

    /**
     * Backing list for the adapter, replaced on a first-page response and appended to on later
     * pages.
     */
    private List<DeviceManageInfo.loginDeviceInfo> devices;
    /**
     * Cursor for the next request: 0 on refresh, otherwise the login timestamp of the last device
     * received.
     */
    private long lastTimestamp;
    /**
     * 0 after a refresh and raised by loadMore; decides replacing versus appending and which
     * spinner to stop on error.
     */
    private int page;
    private String tips;
    private DeviceManagePresenter presenter;

    public static DeviceManageFragment newInstance() {
        return new DeviceManageFragment();
    }

    public DeviceManageFragment() {
        devices = new ArrayList<>();
        lastTimestamp = 0;
        page = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DeviceManagePresenter(this);
        // Read from the host activity's intent before the view exists and applied in
        // onViewCreated.
        tips = getActivity().getIntent().getStringExtra("device_manage_tips");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(ManageResources.LayoutIds.epassport_fragment_device_manage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleActionBar actionBar = view.findViewById(ManageResources.ViewIds.action_bar);
        actionBar.initBackButton();
        TextView tipsText = view.findViewById(ManageResources.ViewIds.device_manage_tips);
        if (TextUtils.isEmpty(tips)) {
            tipsText.setVisibility(View.GONE);
        } else {
            tipsText.setText(tips);
            tipsText.setVisibility(View.VISIBLE);
        }

        titleLayout = view.findViewById(ManageResources.ViewIds.cl_device_title);
        onlineCountView = view.findViewById(ManageResources.ViewIds.tv_online_size);
        refreshLayout = view.findViewById(ManageResources.ViewIds.device_swipe_refresh);
        recyclerView = view.findViewById(ManageResources.ViewIds.device_recyclerview);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        adapter = new DeviceAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        loadFirstPage();
        // Load-more starts switched off; showDevices turns it on when a page with entries arrives.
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
        // Resetting the cursor and page makes the next response replace the list and refresh the
        // count.
        page = 0;
        lastTimestamp = 0;
        presenter.loadLoginDevice(EPassportSdkManager.getToken(), lastTimestamp, PAGE_SIZE);
    }

    @Override
    public void loadMore() {
        // A non-zero page makes showDevices append; the cursor from the last response is reused.
        page += 1;
        refreshLayout.setLoadEnable(true);
        presenter.loadLoginDevice(EPassportSdkManager.getToken(), lastTimestamp, PAGE_SIZE);
    }

    @Override
    public void showDevices(DeviceManageInfo deviceManageInfo) {
        // Responses arriving after the activity is gone are dropped so no views are touched.
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }

        // Both spinners are stopped because this response may answer either a refresh or a
        // load-more.
        refreshLayout.setLoading(false);
        refreshLayout.setRefreshing(false);

        if (deviceManageInfo != null && deviceManageInfo.getLoginDevices() != null && deviceManageInfo.getLoginDevices().size() > 0) {
            refreshLayout.setLoadEnable(true);
            if (page == 0) {
                devices.clear();
                // The count comes from the response's total, not from the size of the loaded list,
                // and is set only on the first page.
                onlineCountView.setText(getString(ManageResources.StringIds.epassport_device_manage_num, deviceManageInfo.getTotal()));
            }
            titleLayout.setVisibility(View.VISIBLE);
            List<DeviceManageInfo.loginDeviceInfo> logs = deviceManageInfo.getLoginDevices();
            devices.addAll(logs);
            adapter.setItemCount(devices.size());
            // The last device's login timestamp becomes the cursor for the next loadMore.
            lastTimestamp = logs.get(logs.size() - 1).getLoginTimestamp();
            // A full page of 20 keeps load-more on; 7 entries marks the end and switches it off.
            if (logs.size() < PAGE_SIZE) {
                refreshLayout.setNoMore();
                refreshLayout.setLoadEnable(false);
            }
        } else {
            // An empty later page only marks the end; an empty first page also hides the title row
            // and clears the list.
            if (page != 0) {
                refreshLayout.setNoMore();
                refreshLayout.setLoadEnable(false);
            } else {
                showToast("暂无数据");
                titleLayout.setVisibility(View.GONE);
                devices.clear();
                adapter.setItemCount(devices.size());
            }
        }
    }

    @Override
    public void showError(Throwable e) {
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }

        // page tells which spinner the failed request started.
        if (page != 0) {
            refreshLayout.setLoading(false);
        } else {
            refreshLayout.setRefreshing(false);
        }

        // The throwable is mapped to an ApiError; a toast appears only when that error asks to be
        // shown.
        ApiError error = ErrorHandler.getInstance().handle(e);
        if (error != null && error.shouldShow()) {
            showToast(error.getErrorMessage());
        }
    }

    @Override
    public void onDeviceKicked() {
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }
        showToast("踢出设备成功");
        // Reloads from the first page so the list and the count are fetched again after the
        // sign-out.
        onRefresh();
    }

    @Override
    public void showKickError(Throwable e) {
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }
        // Kick failures touch no spinner, since no list load was started; they only toast.
        ApiError error = ErrorHandler.getInstance().handle(e);
        if (error != null && error.shouldShow()) {
            showToast(error.getErrorMessage());
        }
    }

    private class DeviceAdapter extends BaseRecyclerAdapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new DeviceViewHolder(
                    LayoutInflater.from(getActivity())
                            .inflate(ManageResources.LayoutIds.epassport_device_manage_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (devices != null && devices.size() > 0) {
                DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
                DeviceManageInfo.loginDeviceInfo device = devices.get(position);
                deviceHolder.nameView.setText(TextUtils.isEmpty(device.getDeviceModel()) ? "未知设备" : device.getDeviceModel());
                // Platform and login time are filled into string resources with placeholders.
                deviceHolder.typeView.setText(getString(ManageResources.StringIds.epassport_device_manage_type, device.getPlatform()));
                deviceHolder.loginTimeView.setText(getString(ManageResources.StringIds.epassport_device_manage_time, device.getLoginTime()));

                // Device type 1 gets the phone icon; any other value gets the other icon.
                if (device.getDeviceType() == 1) {
                    deviceHolder.deviceIcon.setBackgroundResource(ManageResources.DrawableIds.epassport_device_phone);
                } else {
                    deviceHolder.deviceIcon.setBackgroundResource(ManageResources.DrawableIds.epassport_device_mac);
                }

                // The current device shows a tag instead of the offline button; holders are
                // reused, so both branches set both views.
                if (device.isCurrentDevice()) {
                    deviceHolder.offlineButton.setVisibility(View.GONE);
                    deviceHolder.currentDeviceTag.setVisibility(View.VISIBLE);
                    deviceHolder.currentDeviceTag.setTextColor(ThemeColors.instance.getThemeColor());
                    // The cast expects the tag's background to be a GradientDrawable; its 1 px
                    // outline takes the theme color.
                    GradientDrawable drawable = (GradientDrawable) deviceHolder.currentDeviceTag.getBackground();
                    drawable.setStroke(1, ThemeColors.instance.getThemeColor());
                } else {
                    deviceHolder.currentDeviceTag.setVisibility(View.GONE);
                    deviceHolder.offlineButton.setVisibility(View.VISIBLE);
                }

                // A new listener is set on each bind so it captures the device for this row, not
                // one from a recycled holder.
                deviceHolder.offlineButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm label sits on the negative button, which runs logout; the
                        // positive button has no listener and only closes the dialog.
                        new AlertDialog.Builder(DeviceManageFragment.this.getContext())
                                .setTitle("确认下线该设备吗？")
                                .setMessage("下线后，对应设备需要重新登录才可使用，请知晓。")
                                .setNegativeButton("确认", (dialog, which) -> logout(device, dialog, which))
                                .setPositiveButton("取消", null).show();
                    }

                    private void logout(DeviceManageInfo.loginDeviceInfo device, DialogInterface dialog, int which) {
                        // Only the token and the device's uuid are sent; the dialog arguments go
                        // unused.
                        presenter.logoutByDevice(EPassportSdkManager.getToken(), device.getUuid());
                    }
                });
            }
        }

        private class DeviceViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;
            TextView currentDeviceTag;
            TextView typeView;
            TextView loginTimeView;
            TextView offlineButton;
            ImageView deviceIcon;
            LinearLayout container;

            DeviceViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(ManageResources.ViewIds.ll_device_top);
                currentDeviceTag = itemView.findViewById(ManageResources.ViewIds.tv_current_device);
                nameView = itemView.findViewById(ManageResources.ViewIds.tv_device_name);
                typeView = itemView.findViewById(ManageResources.ViewIds.tv_device_type);
                loginTimeView = itemView.findViewById(ManageResources.ViewIds.tv_login_time);
                offlineButton = itemView.findViewById(ManageResources.ViewIds.tv_offline_btn);
                deviceIcon = itemView.findViewById(ManageResources.ViewIds.iv_device_icon);
            }
        }
    }
}
