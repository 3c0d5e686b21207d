/*
 * Stand-in for the maker's business-monitoring SDK (not served by any registry): reports are
 * written to the Android log as JSON instead of being uploaded.
 */
package com.sankuai.ng.business.common.monitor;

import android.util.Log;

import com.google.gson.Gson;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;

public final class BusinessMonitor {
    private static final BusinessMonitor INSTANCE = new BusinessMonitor();
    private final Gson gson = new Gson();

    private BusinessMonitor() {
    }

    public static BusinessMonitor getInstance() {
        return INSTANCE;
    }

    public void report(CommonBusinessInfo info) {
        if (info != null) {
            Log.i("BusinessMonitor", gson.toJson(info));
        }
    }
}
