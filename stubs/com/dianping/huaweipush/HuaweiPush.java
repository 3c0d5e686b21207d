/*
 * Stand-in for the Huawei push channel. Huawei's push service is not on this machine: starting it
 * only logs that it is unavailable.
 */
package com.dianping.huaweipush;

import android.content.Context;
import android.util.Log;

public final class HuaweiPush {

    private HuaweiPush() {
    }

    public static void startHWPushService(Context context) {
        Log.i("HuaweiPush", "Huawei push service not available");
    }
}
