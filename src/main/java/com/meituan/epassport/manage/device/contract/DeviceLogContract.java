/*
 * Login-log presenter lifecycle: subscribe, optionally from cache, and unsubscribe; the pause and
 * hide hooks are no-ops by default.
 */
package com.meituan.epassport.manage.device.contract;

public interface DeviceLogContract {

    void subscribe();

    void subscribe(boolean useRxCache);

    void unsubscribe();

    default void onPause() {
    }

    default void onHiddenChanged(boolean hidden) {
    }
}
