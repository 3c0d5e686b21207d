/*
 * Groups cached holders by view type, with one TurboCacheData per type. A holder is handed out
 * only when its view has no parent, and it is then removed so it cannot be handed out twice.
 */
package com.meituan.android.mrn.component.list.cache

import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import com.facebook.common.logging.a

class TurboViewTypeCache {
    private val cacheByViewType: SparseArray<TurboCacheData> = SparseArray()

    fun getViewHolder(viewType: Int, position: Int): RecyclerView.ViewHolder? {
        val data = cacheByViewType[viewType]
        a.b("TURBO-LIST", "getViewHolder type :$viewType - size :  ${data?.dataMap?.size()}  - position : $position")
        var viewHolder: RecyclerView.ViewHolder? = data?.getItem(position) ?: return null
        // A holder that is still attached stays in the cache and the call returns null, so a later
        // call can still get it once it is detached.
        viewHolder = if (viewHolder?.isHolderSafe() == true) viewHolder else null
        viewHolder ?: return null
        data.removeItem(position)
        return viewHolder
    }

    // A holder whose view is still attached to a parent cannot be reused
    fun RecyclerView.ViewHolder.isHolderSafe(): Boolean {
        if (itemView?.parent != null) {
            a.b("TURBO-LIST", "TurboCacheProvider - isViewHolderSateSafe - false")
        }
        return itemView?.parent == null
    }

    fun getLogString(): String {
        return try {
            val sb = StringBuilder()
            // Lists only the view type keys, not how many holders each one has; types 1 and 4 give
            // "1 4 viewType size : 2".
            for (i in 0 until cacheByViewType.size()) {
                sb.append(cacheByViewType.keyAt(i)).append(" ")
            }
            sb.append("viewType size : " + cacheByViewType.size()).append("\n").toString()
        } catch (e: Exception) {
            e.printStackTrace()
            a.d("TURBO-LIST", "TurboCacheProvider# getLogString() get error ${e.message}")
            ""
        }
    }

}
