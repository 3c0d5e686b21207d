/*
 * Supplies a monitor object and per-bundle version strings that TurboCacheWatcher reads when it
 * reports metrics.
 */
package com.meituan.android.mrn.component.list.cache

import com.dianping.monitor.impl.m

interface CacheMetricsSource {
    fun getMonitor(): m?

    fun getBundleVersion(bundleName: String): String?
}
