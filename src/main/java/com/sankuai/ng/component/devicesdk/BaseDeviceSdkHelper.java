/*
 * Holds process-wide SDK state in static fields that DeviceManager reads when it builds requests.
 * The environment config and the RxJava transformer are set by a platform subclass's init, and the
 * host app may register two optional callbacks. unbindPoi only logs, then hands off to the
 * DeviceManager singleton, which reports through the given callback.
 */
package com.sankuai.ng.component.devicesdk;

import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ng.component.devicesdk.callback.IntCallback;
import com.sankuai.ng.component.devicesdk.callback.NetworkCallback;
import com.sankuai.ng.component.devicesdk.callback.StringCallback;
import com.sankuai.ng.component.devicesdk.env.EnvConfig2;

import io.reactivex.ObservableTransformer;

/**
 * Shared SDK state filled in by a platform helper's init. The environment and transformer getters
 * throw until that has run; the callback getters give null until a caller sets them.
 */
public class BaseDeviceSdkHelper {
    protected static EnvConfig2 sdkEnvironment;
    protected static ObservableTransformer schedulerTransform;

    private static StringCallback dxMappingCallback;

    private static IntCallback pingStatusCallback;

    /**
     * 获取环境配置
     */
    public static EnvConfig2 getSdkEnvironment() {
        if (sdkEnvironment != null) {
            return sdkEnvironment;
        }

        // Throwing here means any unbind or sync started before init fails with
        // IllegalArgumentException before a request is built.
        throw new IllegalArgumentException("mSdkEnvironment is null !");
    }

    /**
     * 设置RxJavaTransformer
     */
    protected static void setSchedulerTransform(ObservableTransformer transform) {
        // Protected, so outside this package only subclasses, such as the Android helper during
        // init, can install the transformer.
        schedulerTransform = transform;
    }

    public static ObservableTransformer getSchedulerTransform() {
        if (schedulerTransform != null) {
            return schedulerTransform;
        }
        throw new IllegalArgumentException("mSchedulerTransform is null !");
    }

    /**
     * dxMappingId回调
     */
    public static StringCallback getDxMappingCallback() {
        return dxMappingCallback;
    }

    public static void setDxMappingCallback(StringCallback callback) {
        dxMappingCallback = callback;
    }

    /**
     * Null until set; DeviceManager checks for null before passing each updated heartbeat bit
     * history to this callback.
     */
    public static IntCallback getPingStatusCallback() {
        return pingStatusCallback;
    }

    public static void setPingStatusCallback(IntCallback callback) {
        pingStatusCallback = callback;
    }

    /**
     * 解绑设备与门店的关系
     */
    public static void unbindPoi(NetworkCallback callback) {
        LogHelper.monitor("BaseDeviceSdkHelper", "[unbindPoi] 解绑设备信息与门店信息的关系");
        DeviceManager.getInstance().unbindPoi(callback);
    }
}
