/*
 * The logged-in-devices page. Four defaults map presenter-side names to the page's methods: a
 * loaded or failed list goes to showDevices or showError, and a logout success or failure goes to
 * onDeviceKicked or showKickError. List errors and logout errors therefore reach different
 * methods.
 */
package com.meituan.epassport.manage.device.contract;

import android.support.v4.app.FragmentActivity;
import com.meituan.epassport.manage.device.model.DeviceManageInfo;

/**
 * The login-devices page, with the names its presenter reports under.
 */
public interface DeviceManageView {

    void showDevices(DeviceManageInfo deviceManageInfo);

    void showError(Throwable e);

    void onDeviceKicked();

    void showKickError(Throwable e);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();

    default void onLoginDeviceLoaded(DeviceManageInfo info) {
        showDevices(info);
    }

    default void onLoginDeviceFailed(Throwable e) {
        showError(e);
    }

    default void onLogoutSuccess() {
        onDeviceKicked();
    }

    /**
     * Logout failures go to showKickError, never to the list's showError.
     */
    default void onLogoutFailed(Throwable e) {
        showKickError(e);
    }
}
