/*
 * Supplies monitor records with merchant, user, device, app, network and time values. The getters
 * read RuntimeEnv, Build, NetworkUtils and the push module each time they are called. The two
 * private fields give fixed fallbacks.
 */
package com.sankuai.ngboss.app.monitor

import android.os.Build
import com.meituan.android.time.SntpClock
import com.sankuai.ng.business.common.monitor.config.e
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.utils.NetworkUtils

class MonitorEnvInfo : e {
    override fun a(): String = RuntimeEnv.getInstance().getMerchantNo()

    /**
     * When there is no current merchant or its poiId is null, this falls back to defaultPoiId,
     * which is 0.
     */
    override fun b(): Int = RuntimeEnv.getInstance().currentMerchant?.poiId?.toInt() ?: defaultPoiId

    override fun c(): Int = RuntimeEnv.getInstance().userId

    /**
     * This always returns "0", whatever the current merchant is.
     */
    override fun d(): String? = defaultPoiId.toString()

    override fun f(): String = RuntimeEnv.getInstance().model

    override fun g(): String = "MEITUAN"

    override fun i(): String = RuntimeEnv.getInstance().versionName

    override fun j(): Int = RuntimeEnv.APP_CODE

    override fun k(): Int = limit

    /**
     * The time comes from SntpClock, not from the device clock.
     */
    override fun n(): Long = SntpClock.currentTimeMillis()

    override fun o(): String = NetworkUtils.getNetworkType().name

    override fun p(): String = com.sankuai.ng.common.push.d.a().e()

    override fun l(): String = Build.VERSION.CODENAME

    override fun m(): String? = Build.VERSION.SDK_INT.toString()

    override fun e(): String = RuntimeEnv.getInstance().deviceUuid

    override fun q(): MutableMap<String, Any> {
        // Each call returns a new empty map, so a caller that fills it changes nothing held here.
        return mutableMapOf()
    }

    override fun h(): String? = null

    private val limit = 600

    private val defaultPoiId = 0
}
