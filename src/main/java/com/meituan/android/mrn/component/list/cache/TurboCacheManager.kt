/*
 * Process-wide registry of view caches, keyed first by bundle name and then by an int DSL key,
 * plus open/ready flags, the metrics source and per-bundle open counts that the reporting code
 * reads. Every cache lookup first goes through ensureCacheMap, which re-creates the map empty if
 * it has become null. After that a caller gets a miss rather than a failure.
 */
package com.meituan.android.mrn.component.list.cache

import android.util.ArrayMap
import android.util.SparseArray
import com.facebook.common.logging.a

object TurboCacheManager {

    private var cacheMap: ArrayMap<String, SparseArray<TurboViewTypeCache>>? = ArrayMap()
    private var cacheReady: Boolean = false
    private var cacheOpen: Boolean = false
    private var watcher: CacheMetricsSource? = null
    private var openCounts: ArrayMap<String, Int>? = ArrayMap()

    fun isCacheOpen(): Boolean {
        return cacheOpen
    }

    fun isCacheReady(): Boolean {
        return cacheReady
    }

    fun getWatcher(): CacheMetricsSource? {
        return watcher
    }

    fun getCache(bundleName: String, dslKey: Int): TurboViewTypeCache? {
        ensureCacheMap()
        return cacheMap?.get(bundleName)?.get(dslKey)
    }

    fun hasCache(bundleName: String): Boolean {
        ensureCacheMap()
        // A bundle that is present but has an empty SparseArray counts as having no cache.
        return (cacheMap?.get(bundleName)?.size() ?: 0) > 0
    }

    // Returns the count of the first key that contains the bundle name
    fun getOpenCount(bundleName: String): Int = openCounts?.filterKeys { it.contains(bundleName) }?.values?.firstOrNull() ?: 0

    private fun ensureCacheMap() {
        if (cacheMap == null) {
            a.d("TURBO-LIST", "TurboCacheManager get null field cacheMap , singleton may recycled")
            cacheMap = ArrayMap()
        }
    }

    /**
     * Builds a multi-line dump: for each bundle, every DSL key followed by its view types, then
     * that bundle's DSL total, and finally the bundle total. Any failure yields an empty string
     * instead.
     */
    fun getLogString(): String {
        return try {
            val sb = StringBuilder()
            cacheMap?.forEach {
                sb.append("Bundle name : ").append(it.key).append(" ").append("\n")
                for (i in 0 until it.value.size()) {
                    val dsl = it.value.keyAt(i)
                    sb.append("dsl key : ").append(dsl).append(" ").append("\n")
                    val cache = it.value.valueAt(i)
                    sb.append("view type : ").append(cache.getLogString())
                }
                sb.append("dsl 总数 : " + it.value.size())
                sb.append("\n")
            }
            sb.append("Bundle 总数 : ${cacheMap?.size}").append("\n").toString()
        } catch (e: Exception) {
            e.printStackTrace()
            a.d("TURBO-LIST", "TurboCacheManager#getLogString get error ${e.message}")
            ""
        }
    }
}
