/*
 * Collects the view holders built for one list, along with its bundle name, DSL key and layout
 * cost, and turns them into cache hit figures. Sections are added one at a time through
 * addSection, and a hit is any section whose fromCache flag is set. reportMetric gets the monitor
 * and the bundle version from the CacheMetricsSource held by TurboCacheManager. It does nothing
 * when that source or its monitor is null.
 */
package com.meituan.android.mrn.component.list.cache

import android.content.Context
import java.util.Locale
import com.facebook.common.logging.a
import com.meituan.android.mrn.component.list.turbo.view.TurboListView

class TurboCacheWatcher {
    /**
     * Insertion order is kept, so section_list_view_type lists view types in the order the
     * sections were added.
     */
    private val sections = mutableListOf<TurboListView.TurboViewHolder>()
    private var bundleDslKey: Int = 0
    private var bundleName: String = ""
    private var layoutCost: Long = 0L

    fun setBundleDslKey(key: Int) {
        bundleDslKey = key
    }

    fun setLayoutCost(cost: Long) {
        layoutCost = cost
    }

    fun setBundleName(name: String) {
        bundleName = name
    }

    fun addSection(viewHolder: TurboListView.TurboViewHolder) {
        sections += viewHolder
    }

    fun logCacheStatus(context: Context) {
        try {
            val count = sections.filter { it.fromCache }.size
            a.b("TURBO-LIST", "当前列表项总数 ：${sections.size} , 命中缓存数 $count , 命中率${formatRate(count, sections.size)}")
            TurboCacheManager.isCacheReady()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCacheHitRate(): Float {
        return try {
            val count = sections.filter {
                it.fromCache
            }.size
            // Rounds the ratio to two decimals through a US-locale string so that toFloat can
            // parse it back: 3 hits out of 7 gives 0.4286, which becomes 0.43. With no sections
            // 0/0 is NaN, which formats and parses back as NaN.
            String.format(Locale.US, "%.2f", count.toFloat() / sections.size).toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0F
        }
    }

    @Suppress("SameParameterValue")
    fun formatRate(a: Int, b: Int, point: Int = 2): String {
        // Scales to a percentage with point decimals in the default locale: formatRate(3, 4) gives
        // "75.00%".
        return String.format("%." + point + "f%%", a.toDouble() / b * 100)
    }

    fun reportMetric() {
        try {
            val monitor = TurboCacheManager.getWatcher()?.getMonitor()
            if (monitor != null) {
                monitor.a("bundle", bundleName)
                monitor.a("bundle_dsl_key", "$bundleDslKey")
                monitor.a("is_cache_open", if (TurboCacheManager.isCacheOpen()) "1" else "0")
                // A bundle with no matching open count, which gives 0, is reported as a cold
                // start.
                monitor.a("is_cold_start", if (TurboCacheManager.getOpenCount(bundleName) == 0) "1" else "0")
                monitor.a("bundle_version", TurboCacheManager.getWatcher()?.getBundleVersion(bundleName) ?: "")
                monitor.a("section_list_count", "${sections.size}")
                monitor.a("section_list_cache_count", "${sections.filter { it.fromCache }.size}")
                monitor.a("section_list_cache_rate", "${getCacheHitRate()}")
                monitor.a("section_list_open_count", "${TurboCacheManager.getOpenCount(bundleName)}")
                monitor.a("section_list_view_type", sections.map { it.itemViewType }.joinToString(separator = ","))
                // Both flags compare the rounded rate, so a rate of exactly 0.30 counts as low.
                monitor.a("is_empty_rate", if (getCacheHitRate() == 0F) "1" else "0")
                monitor.a("is_low_rate", if (getCacheHitRate() <= 0.3F) "1" else "0")

                // The upper-case keys carry the same figures as lists of floats, with one
                // view-type entry for each section.
                monitor.a("SECTION_LIST_COUNT", listOf(sections.size.toFloat()))
                monitor.a("SECTION_LIST_CACHE_COUNT", listOf(sections.filter { it.fromCache }.size.toFloat()))
                monitor.a("SECTION_LIST_CACHE_RATE", listOf(getCacheHitRate()))
                monitor.a("SECTION_LIST_VIEW_TYPE", sections.map { it.itemViewType.toFloat() })
                monitor.a("SECTION_LIST_OPEN_COUNT", listOf(TurboCacheManager.getOpenCount(bundleName).toFloat()))
                monitor.a("SECTION_LIST_CACHE_ON_LAYOUT_COST", listOf(layoutCost.toFloat()))
                monitor.a()
                a.b("TURBO-LIST", "$bundleName : TurboCacheWatcher reportMetric success")

            }
        } catch (e: Throwable) {
            e.printStackTrace()
            a.d("TURBO-LIST", "reportMetric get error ${e.message}")
        }
    }
}
