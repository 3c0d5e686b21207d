/*
 * Answers the push library's user-info queries by reading the RuntimeEnv singleton afresh on each
 * call, and takes the current time from SntpClock.
 */
package com.sankuai.ngboss.app.push

import com.meituan.android.time.SntpClock
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv

class PushUserInfo : com.sankuai.ng.common.push.config.UserInfoConfig {
    
    override fun getPoiId(): Long {
        val runtimeEnv = RuntimeEnv.getInstance()
        // Returns 0 when there is no current merchant.
        return runtimeEnv.currentMerchant?.poiId ?: 0
    }
    
    override fun getDeviceUuid(): String {
        val runtimeEnv = RuntimeEnv.getInstance()
        return runtimeEnv.deviceUuid
    }
    
    override fun getCurrentTime(): Long {
        return SntpClock.currentTimeMillis()
    }
    
    override fun getUserId(): Int {
        val runtimeEnv = RuntimeEnv.getInstance()
        return runtimeEnv.userId
    }
}
