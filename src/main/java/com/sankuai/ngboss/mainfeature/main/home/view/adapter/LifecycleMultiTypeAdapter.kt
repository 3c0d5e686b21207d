/*
 * Extends MultiTypeAdapter so that every registered binder deriving from BaseItemViewBinder is
 * told which RecyclerView the adapter was attached to or detached from. Binders of other types are
 * skipped. Both hooks call the superclass first and then walk the type pool by index.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.support.v7.widget.RecyclerView
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 在挂载到 RecyclerView 和从 RecyclerView 移除时，通知已注册的 BaseItemViewBinder
 */
class LifecycleMultiTypeAdapter : MultiTypeAdapter() {
    /**
     * 挂载到 RecyclerView 时通知各 BaseItemViewBinder
     *
     * @param recyclerView
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val size = typePool.size()
        // Only binders registered before the adapter is attached receive the attach call; a binder
        // registered later misses it until the next attach.
        for (i in 0 until size) {
            val itemViewBinder = typePool.getItemViewBinder(i)
            if (itemViewBinder is BaseItemViewBinder<*, *>) {
                itemViewBinder.attachRecyclerView(recyclerView)
            }
        }
    }

    /**
     * 从 RecyclerView 移除时通知各 BaseItemViewBinder
     *
     * @param recyclerView
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        val size = typePool.size()
        for (i in 0 until size) {
            val itemViewBinder = typePool.getItemViewBinder(i)
            if (itemViewBinder is BaseItemViewBinder<*, *>) {
                itemViewBinder.detachRecyclerView(recyclerView)
            }
        }
    }
}
