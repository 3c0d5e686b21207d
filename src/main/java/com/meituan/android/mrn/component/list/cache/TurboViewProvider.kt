/*
 * Plugs the shared cache into RecyclerView's view lookup for one bundle and DSL key. For a
 * requested type it takes the cached holder of that type with the largest key, regardless of the
 * adapter position. It returns that holder's itemView, or null, in which case RecyclerView falls
 * back to its own sources.
 */
package com.meituan.android.mrn.component.list.cache

import android.support.v7.widget.RecyclerView
import android.view.View
import com.facebook.common.logging.a

class TurboViewProvider(private val bundleName: String, private val dslKey: Int) : RecyclerView.ViewCacheExtension() {

    override fun getViewForPositionAndType(recycler: RecyclerView.Recycler?, position: Int, viewType: Int): View? {
        val cache = TurboCacheManager.getCache(bundleName, dslKey)
        val viewHolder = cache?.getViewHolder(viewType, -1)
        if (viewHolder == null) {
            a.b("TURBO-LIST", "getViewForPositionAndType  == null   current dsl key :  $dslKey  type : $viewType   $position  $bundleName")
            // On a miss the whole cache layout is dumped to show which bundles, DSL keys and view
            // types are present.
            a.b("TURBO-LIST", "CACHE - DATA" + TurboCacheManager.getLogString())
        } else {
            a.b("TURBO-LIST", "getViewForPositionAndType  GET")
        }
        return viewHolder?.itemView
    }
}
