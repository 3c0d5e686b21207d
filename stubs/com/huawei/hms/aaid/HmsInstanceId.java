/*
 * Stand-in for Huawei Mobile Services' push token holder. HMS is not on this machine, so every
 * token request fails with ApiException.
 */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS not available");
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS not available");
    }
}
