/*
 * Holds cached RecyclerView view holders keyed by int in a SparseArray, and hands them out or
 * removes them under the instance lock.
 */
package com.meituan.android.mrn.component.list.cache

import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import com.facebook.common.logging.a

data class TurboCacheData(val dataMap: SparseArray<RecyclerView.ViewHolder> = SparseArray()) {
    // A position of -1 selects the entry with the largest key
    @Synchronized
    fun getItem(position: Int): RecyclerView.ViewHolder? {
        a.b("TURBO-LIST", "TurboCacheData - GET - position $position ; size ${dataMap.size()}")
        // Any exception from the array is swallowed and returned as null, so callers cannot tell
        // it apart from a missing key.
        return try {
            if (position == -1) {
                if (dataMap.size() > 0) {
                    // SparseArray keeps its keys sorted ascending, so the last index holds the
                    // largest key: with keys 2, 5 and 9 this returns the holder at 9.
                    dataMap.valueAt(dataMap.size() - 1)
                } else null
            } else {
                dataMap[position]
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // A position of -1 removes the entry with the largest key
    @Synchronized
    fun removeItem(position: Int): RecyclerView.ViewHolder? {
        a.b("TURBO-LIST", "TurboCacheData - REMOVE - $position")
        return try {
            if (position == -1) {
                if (dataMap.size() > 0) {
                    // The last index is turned back into a key because takeAt looks entries up by
                    // key, not by index.
                    val k = dataMap.keyAt(dataMap.size() - 1)
                    dataMap.takeAt(k)
                } else {
                    null
                }
            } else {
                dataMap.takeAt(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads the entry and then removes it; for a missing key this yields null and the remove
     * changes nothing.
     */
    private fun <T> SparseArray<T>.takeAt(key: Int): T {
        val v = get(key)
        remove(key)
        return v
    }
}
