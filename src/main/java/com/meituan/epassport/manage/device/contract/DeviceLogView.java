/*
 * The login-log page. onLoginLogLoaded and onLoginLogFailed are defaults that forward to showLogs
 * and showError, so a page implements only those two, plus the host activity and loading calls.
 */
package com.meituan.epassport.manage.device.contract;

import android.support.v4.app.FragmentActivity;
import com.meituan.epassport.manage.device.model.DeviceLogInfo;

/**
 * The login-log page, with the names its presenter reports under.
 */
public interface DeviceLogView {

    void showLogs(DeviceLogInfo deviceLogs);

    void showError(Throwable e);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();

    default void onLoginLogLoaded(DeviceLogInfo info) {
        showLogs(info);
    }

    default void onLoginLogFailed(Throwable e) {
        showError(e);
    }
}
