/*
 * Stand-in for the WeChat enterprise-payment SDK. Payment can't be had here: every payment
 * answers unpaid (pay_status FAILED).
 */
package com.tencent.msepay.sdk.openapi;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class MSEPayAPIFactory {

    public interface ResultCallback {
        void onReceiveResult(int resultCode, Map<String, String> resultData);
    }

    public interface MSEPayAPI {
        void start(String payUrl, ResultCallback callback);
    }

    public static MSEPayAPI createMSEPayAPI(Activity activity, String appId) {
        return (payUrl, callback) -> {
            Map<String, String> result = new HashMap<>();
            result.put("pay_status", "FAILED");
            callback.onReceiveResult(-1, result);
        };
    }
}
