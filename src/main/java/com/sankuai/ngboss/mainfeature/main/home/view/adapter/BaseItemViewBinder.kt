package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.support.v7.widget.RecyclerView
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import me.drakeet.multitype.ItemViewBinder

abstract class BaseItemViewBinder<T, VH : RecyclerView.ViewHolder>(protected val mHostView: PageHost) : ItemViewBinder<T, VH>() {

    open fun attachRecyclerView(recyclerView: RecyclerView) {}
    open fun detachRecyclerView(recyclerView: RecyclerView) {}

    /**
     * Returns the adapter item at [position], or null when the position is out of range
     * or the item cannot be read as [T].
     */
    protected fun getItem(position: Int): T? {
        // Out-of-range positions return null before indexing, so callers never get an
        // IndexOutOfBoundsException here.
        if (position < 0 || position >= adapter.itemCount) {
            return null
        }
        var item: T? = null
        try {
            // T is erased, so this cast checks nothing. A null entry fails at !!, is logged, and
            // null is returned.
            item = adapter.items[position]!! as T
        } catch (e: Exception) {
            ELog.error("BaseItemViewBinder", "class cast exception ", e)
        }
        return item
    }

    companion object
}
