/*
 * Renders one Result2 business overview section. On success, the elements go into a nested
 * four-column grid, or the description is shown when there are none. On error, one of two fixed
 * layouts or the description is shown, depending on the error code. Each SectionHolder owns a
 * MultiTypeAdapter with ElementAdapter, fed through ElementDiffCallback so that a rebind
 * dispatches only changed positions. Tapping the title opens the business-total report page in a
 * web activity.
 */
package com.sankuai.ngboss.mainfeature.home.view

import android.net.Uri
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.databinding.BusinessOverviewBinding
import com.sankuai.ngboss.mainfeature.ErrorCodeException
import com.sankuai.ngboss.mainfeature.FeatureFailureException
import com.sankuai.ngboss.mainfeature.Result2
import com.sankuai.ngboss.mainfeature.knb.WebNavigator
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.BaseItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class HomeSectionAdapter(hostView: PageHost) :
    BaseItemViewBinder<Result2, HomeSectionAdapter.SectionHolder>(hostView) {

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup) = SectionHolder(
        BusinessOverviewBinding.inflate(
            inflater,
            parent,
            false
        )
    )

    override fun bindItem(holder: SectionHolder, item: Result2) {
        when (item) {
            is Result2.Success -> {
                val list = item.data.elements
                // Both error layouts are hidden first because a recycled holder may have shown one
                // for an earlier error.
                holder.binding.flexLayoutA.visibility = View.GONE
                holder.binding.flexLayoutB.visibility = View.GONE
                // A null list and an empty list are treated alike: the description is shown
                // instead of the tag grid.
                if (list.isNullOrEmpty()) {
                    holder.binding.apply {
                        descView.visibility = View.VISIBLE
                        tagContainer.visibility = View.GONE
                    }
                } else {
                    holder.binding.apply {
                        descView.visibility = View.GONE
                        tagContainer.visibility = View.VISIBLE
                        // The diff runs against the nested adapter's current items, so rebinding
                        // an equal list changes no item views.
                        holder.diffCallback.submitList(list)
                    }
                }
            }
            is Result2.Error -> {
                // Everything is hidden first and at most one view is revealed below. An exception
                // that is neither ErrorCodeException nor FeatureFailureException leaves the whole
                // body hidden.
                holder.binding.apply {
                    tagContainer.visibility = View.GONE
                    flexLayoutA.visibility = View.GONE
                    flexLayoutB.visibility = View.GONE
                    descView.visibility = View.GONE

                }
                val exception = item.exception
                if (exception is ErrorCodeException) {
                    when (exception.errorCode) {
                        // 74401 reveals flexLayoutB, 14402 reveals flexLayoutA, and any other code
                        // falls back to the description.
                        74401 -> {
                            holder.binding.apply {
                                flexLayoutB.visibility = View.VISIBLE
                            }
                        }

                        14402 -> {
                            holder.binding.apply {
                                flexLayoutA.visibility = View.VISIBLE
                            }
                        }

                        else -> {
                            holder.binding.apply {
                                descView.visibility = View.VISIBLE
                            }
                        }
                    }
                } else if (exception is FeatureFailureException) {
                    holder.binding.apply {
                        descView.visibility = View.VISIBLE
                    }
                }
            }
            is Result2.Loading -> {

            }
        }
    }

    /**
     * Declared inner so it can reach the outer binder's getHostView for the nested adapter and for
     * navigation.
     */
    inner class SectionHolder(val binding: BusinessOverviewBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder has its own adapter, so sections never share element lists.
         */
        private val elementAdapter = MultiTypeAdapter().also {
            it.register(Element::class.java, ElementAdapter(hostView = getHostView()))
        }

        val diffCallback = ElementDiffCallback(elementAdapter)

        init {
            binding.titleView.setOnClickListener {
                onReportClick(this, it)
            }
            // The nested grid cannot scroll itself and has nested scrolling off, which leaves
            // scrolling to the outer list. With no item animator, diff updates apply without
            // animation.
            binding.recyclerView.apply {
                setHasFixedSize(true)
                itemAnimator = null
                isNestedScrollingEnabled = false
                // setSpanCount(4) replaces the two columns that SectionGridLayoutManager is
                // constructed with.
                layoutManager = SectionGridLayoutManager(context).apply {
                    setSpanCount(4)
                }
                setItemViewCacheSize(8)
                adapter = elementAdapter
            }
        }

        /**
         * Forwards the title click to the given holder's openReport.
         */
        private fun onReportClick(holder: SectionHolder, view: View) {
            holder.openReport()
        }


        private fun openReport() {
            val reportUrl = WebNavigator.buildRmsUrl("/web/fe.rms-report/h5.html")

            // Sets the URL fragment to businessTotal on the URL returned by buildRmsUrl, replacing
            // any fragment it already had.
            val url = Uri.parse(reportUrl).buildUpon()
                .fragment("businessTotal")
                .build().toString()

            WebNavigator.launchWebActivity(getHostView().hostActivity, url)

        }
    }

    /**
     * Swaps the nested element list and dispatches only the differences. The old list is read from
     * the adapter and the new one from newItems.
     */
    class ElementDiffCallback(private val adapter: MultiTypeAdapter) : DiffUtil.Callback() {

        private var newItems: List<Any>? = null

        /**
         * Order matters. newItems must be set before calculateDiff, which reads it for the new
         * side. adapter.items must be replaced only after the diff, because the old side is read
         * from it. Dispatching last lets rebinds see the new list.
         */
        fun submitList(items: List<Any>) {
            newItems = items
            val diffResult = DiffUtil.calculateDiff(this)
            adapter.items = items
            diffResult.dispatchUpdatesTo(adapter)
        }

        override fun getOldListSize() = adapter.itemCount

        override fun getNewListSize() = newItems?.size ?: 0

        /**
         * Any two items of the same class match, so changed elements at a position show up as
         * content changes rather than moves.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = adapter.items.getOrNull(oldItemPosition)
            val newItem = newItems?.getOrNull(newItemPosition)
            return oldItem != null && newItem != null && oldItem::class.java == newItem::class.java
        }

        /**
         * Contents count as unchanged only when equals() holds between the old and new item.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = adapter.items.getOrNull(oldItemPosition)
            val newItem = newItems?.getOrNull(newItemPosition)
            return oldItem != null && newItem != null && oldItem == newItem
        }
    }

}
