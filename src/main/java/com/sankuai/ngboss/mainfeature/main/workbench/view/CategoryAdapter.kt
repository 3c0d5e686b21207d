/*
 * Renders each workbench Category as a card showing its title and a nested four-column grid of its
 * Element entries. Each card holder owns a MultiTypeAdapter that hands Element rows to
 * ElementAdapter. It also owns a CategoryDiffCallback that computes the difference and pushes the
 * new list into that adapter. On every bind the category's elements go through submitItems, which
 * diffs them against the list the inner adapter still holds, so only changed cells are rebound.
 * The grid adds bottom spacing under each cell and never scrolls itself, leaving scrolling to the
 * outer list.
 */
package com.sankuai.ngboss.mainfeature.main.workbench.view

import android.content.Context
import android.graphics.Rect
import android.support.v7.util.DiffUtil
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.WorkbenchCardBinding
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.BaseItemViewBinder
import com.sankuai.ngboss.mainfeature.main.workbench.model.Category
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 功能分类
 */
class CategoryAdapter protected constructor(host: PageHost) : BaseItemViewBinder<Category, CategoryAdapter.CategoryViewHolder>(host) {

    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CategoryViewHolder {
        val binding = WorkbenchCardBinding.inflate(inflater, parent, false)
        return CategoryViewHolder(binding)
    }

    /**
     * A null elements list is submitted as empty, which clears any cells left from the category
     * this holder showed before.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, item: Category) {
        holder.mBinding.titleView.text = item.name
        holder.diffAdapter.submitItems(item.elements ?: emptyList())
    }

    inner class CategoryViewHolder(val mBinding: WorkbenchCardBinding) : RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Each holder builds its own inner adapter, so grids in different cards never share item
         * lists.
         */
        private val adapter = MultiTypeAdapter().apply {
            register(Element::class.java, ElementAdapter(mHostView))
        }

        val diffAdapter = CategoryDiffCallback(adapter)

        init {
            val spacing = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px40)

            mBinding.recyclerView.apply {
                setHasFixedSize(true)
                setRecycledViewPool(this@CategoryAdapter.recycledViewPool)
                itemAnimator = null
                isNestedScrollingEnabled = false
                // Both the manager's constructor and setSpanCount set four columns. Together with
                // nested scrolling being off, this leaves all scrolling to the outer list.
                layoutManager = NonScrollGridLayoutManager(context).apply { setSpanCount(4) }
                addItemDecoration(SpacingDecoration(spacing))
                setItemViewCacheSize(8)
                this.adapter = this@CategoryViewHolder.adapter
            }
        }
    }

    class NonScrollGridLayoutManager(context: Context) : GridLayoutManager(context, 4) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }

    class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom = spacing
        }
    }

    class CategoryDiffCallback(private val adapter: MultiTypeAdapter) : DiffUtil.Callback() {
        private var items: List<Any>? = null

        /**
         * The new list is stored before calculateDiff runs, while adapter.items still holds the
         * old one. Replacing adapter.items first would make both sides equal and dispatch nothing.
         * For example, 3 old elements and 5 new ones give list sizes of 3 and 5.
         */
        fun submitItems(newList: List<Any>) {
            items = newList
            val diffResult = DiffUtil.calculateDiff(this)
            adapter.items = newList
            diffResult.dispatchUpdatesTo(adapter)
        }

        override fun getOldListSize(): Int = adapter.itemCount

        override fun getNewListSize(): Int = items?.size ?: 0

        /**
         * Entries match by runtime class only. With Element as the only registered type, every
         * non-null pair matches and areContentsTheSame decides which cells rebind. getOrNull turns
         * an out-of-range position into a non-match.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItems = adapter.items
            val oldItem = oldItems.getOrNull(oldItemPosition)
            val newItem = items?.getOrNull(newItemPosition)
            return oldItem != null && newItem != null && oldItem.javaClass == newItem.javaClass
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItems = adapter.items
            val oldItem = oldItems.getOrNull(oldItemPosition)
            val newItem = items?.getOrNull(newItemPosition)
            return oldItem != null && newItem != null && oldItem == newItem
        }

    }
}
