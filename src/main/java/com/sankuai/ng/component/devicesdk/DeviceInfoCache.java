/*
 * Static in-memory copies of device identifiers. The union id and device id getters fall back to
 * PreferenceUtil while the field still holds its empty value, and keep what they read.
 */
package com.sankuai.ng.component.devicesdk;

import com.sankuai.ng.component.devicesdk.util.PreferenceUtil;

public class DeviceInfoCache {

    /**
     * 内存缓存，为空时从Preference读取
     */
    private static String unionId;

    private static int deviceId;

    private static int bindPoiId;

    private static String dxMappingId;

    public static void setUnionId(String unionId) {
        DeviceInfoCache.unionId = unionId;
    }

    public static String getUnionId() {
        if (unionId == null || "".equals(unionId)) {
            unionId = PreferenceUtil.get("unionId", "");
        }
        return unionId;
    }

    public static void setDeviceId(int deviceId) {
        DeviceInfoCache.deviceId = deviceId;
    }

    public static int getDeviceId() {
        // 0 means unset, so after setDeviceId(0) the next call rereads preferences; clearing the
        // id therefore also needs the "deviceId" key removed, leaving the default 0.
        if (deviceId == 0) {
            deviceId = PreferenceUtil.get("deviceId", 0);
        }
        return deviceId;
    }

    public static void setBindPoiId(int bindPoiId) {
        DeviceInfoCache.bindPoiId = bindPoiId;
    }

    public static void setDxMappingId(String dxMappingId) {
        DeviceInfoCache.dxMappingId = dxMappingId;
    }
}
