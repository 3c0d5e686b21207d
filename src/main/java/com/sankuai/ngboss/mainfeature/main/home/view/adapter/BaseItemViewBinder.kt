package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import me.drakeet.multitype.ItemViewBinder

abstract class BaseItemViewBinder<T, VH : RecyclerView.ViewHolder>() : ItemViewBinder<T, VH>() {

    /** The page the list is on; binders that open nothing from their rows are made without one. */
    protected lateinit var mHostView: PageHost

    constructor(hostView: PageHost) : this() {
        mHostView = hostView
    }

    fun getHostView(): PageHost = mHostView

    /**
     * Binders that build their holder through createHolder and bindItem leave onCreateViewHolder
     * and onBindViewHolder to this class.
     */
    open fun createHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        throw UnsupportedOperationException("${javaClass.simpleName} creates its holders in onCreateViewHolder")
    }

    open fun bindItem(holder: VH, item: T) {}

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH = createHolder(inflater, parent)

    override fun onBindViewHolder(holder: VH, item: T) = bindItem(holder, item)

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
