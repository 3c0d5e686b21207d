/*
 * Lazily creates one shared instance: the nested holder class builds it on first access to
 * getInstance, and the private constructor stops other code from making more.
 */
package com.sankuai.ng.component.devicesdk.android.util;

public class DeviceSdkUtil implements com.sankuai.ng.component.devicesdk.common.IDeviceSdkUtil {

    private DeviceSdkUtil() {
    }

    public static DeviceSdkUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final DeviceSdkUtil INSTANCE = new DeviceSdkUtil();
    }

}
