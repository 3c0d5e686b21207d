/*
 * Logged-in-devices presenter: subscribe, optionally from cache, unsubscribe, and log a device out
 * by uuid. logoutByDevice forwards unchanged to logoutDevice; the pause and hide hooks are no-ops
 * by default.
 */
package com.meituan.epassport.manage.device.contract;

public interface DeviceManageContract {

    void subscribe();

    void subscribe(boolean useRxCache);

    void unsubscribe();

    void logoutDevice(String accessToken, String uuid);

    default void logoutByDevice(String accessToken, String uuid) {
        logoutDevice(accessToken, uuid);
    }

    default void onPause() {
    }

    default void onHiddenChanged(boolean hidden) {
    }
}
