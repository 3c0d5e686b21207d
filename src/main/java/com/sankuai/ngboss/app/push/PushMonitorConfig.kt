package com.sankuai.ngboss.app.push

import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv

/**
 * Gives the monitoring library a reporter factory and extra parameters read from RuntimeEnv on
 * each call.
 */
class PushMonitorConfig : com.sankuai.ng.business.monitor.analysis.MonitorConfig {

    override fun getReporterFactory(): com.sankuai.ng.business.monitor.analysis.e {
        return com.sankuai.ng.monitor.analysis.android.b()
    }

    override fun isTechportal(): Boolean {
        return false
    }

    override fun getExtraParams(): java.util.HashMap<String, Any?> {
        val extraParams = HashMap<String, Any?>()
        // Falls back to an empty string when no merchant is selected; agency_id uses the same
        // fallback.
        val poiId = RuntimeEnv.getInstance().currentMerchant?.poiId ?: ""
        extraParams.put("", poiId)
        val userId = RuntimeEnv.getInstance().userId
        extraParams.put("user_id", userId)
        val appVersion = RuntimeEnv.getInstance().versionName
        extraParams.put("AppVersion", appVersion)
        // Always fixed at 0.
        extraParams.put("hotel_id", 0)
        extraParams.put("agency_id", RuntimeEnv.getInstance().currentMerchant?.poiId ?: "")
        return extraParams
    }
}
