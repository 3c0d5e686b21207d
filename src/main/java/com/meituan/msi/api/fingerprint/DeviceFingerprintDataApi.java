/*
 * Exposes one API method that fetches device fingerprint data from MTGuard and hands it back both
 * through the callback and as the return value.
 */
package com.meituan.msi.api.fingerprint;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.ApiCallback;

/**
 * 获取设备指纹数据接口，数据由 MTGuard 提供
 */
public class DeviceFingerprintDataApi implements IMsiApi {

    @MsiApiMethod(name = "getDeviceFingerprintData", response = FingerprintResponse.class)
    public FingerprintResponse getDeviceFingerprintData(ApiCallback callback) {
        // Passes null as the only argument, and the returned string goes into the response
        // unchanged, with no null check.
        String deviceFingerprintData = MTGuard.deviceFingerprintData(null);
        FingerprintResponse response = new FingerprintResponse();
        response.deviceFingerprintData = deviceFingerprintData;
        // Success is reported before the method returns, so the callback and the caller get the
        // same response object.
        callback.onSuccess(response);
        return response;
    }
}
