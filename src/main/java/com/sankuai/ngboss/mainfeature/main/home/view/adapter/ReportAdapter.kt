/*
 * Renders a report card made of a header, a detail button and an embedded two-column grid of
 * Elements. Each ReportHolder owns its own MultiTypeAdapter, which init wires once to a
 * non-scrolling grid with bottom spacing. bindItem registers an ElementAdapter for Element, built
 * with the component's name as module name, then replaces the grid's items and refreshes it. The
 * detail button logs an event and posts TabPosition(1) on the default EventBus, leaving the
 * reaction to subscribers.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.ItemReportBinding
import com.sankuai.ngboss.mainfeature.main.TabPosition
import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element
import com.sankuai.ngboss.mainfeature.setLeftDrawableRes
import com.sankuai.ngboss.mainfeature.setRightDrawableWithBounds
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus

class ReportAdapter(hostView: PageHost) :
    BaseItemViewBinder<Component, ReportAdapter.ReportHolder>(hostView) {

    override fun onBindViewHolder(holder: ReportHolder, item: Component) {
        bindItem(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReportHolder {
        return inflateHolder(inflater, parent)
    }

    protected fun inflateHolder(inflater: LayoutInflater, parent: ViewGroup): ReportHolder {
        val binding: ItemReportBinding = ItemReportBinding.inflate(inflater, parent, false)
        return ReportHolder(binding)
    }

    /**
     * This field is shared by the whole adapter and is overwritten on every bind, before it is
     * passed to ElementAdapter.
     */
    private lateinit var moduleName: String
     override fun bindItem(holder: ReportHolder, item: Component) {
        moduleName = item.name.toString()
        val adapter: MultiTypeAdapter = holder.adapter
        // Runs on every bind, each time with a new ElementAdapter that carries the current name.
        adapter.register(
            Element::class.java,
            ElementAdapter(mHostView, moduleName)
        )

        // A null element list becomes an empty list, which clears whatever the recycled holder
        // showed before.
        adapter.items = item.elements ?: emptyList<Element>()
        adapter.notifyDataSetChanged()
    }

    inner class ReportHolder(private val binding: ItemReportBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and kept across recycling, so bindItem only swaps its items.
         */
        val adapter: MultiTypeAdapter = MultiTypeAdapter()

        init {
            // 标题
            binding.title.setLeftDrawableRes(R.drawable.ng_ic_report, R.dimen.ng_px40)
            // 详情
            binding.btnDetail.setRightDrawableWithBounds(R.drawable.ng_ic_line_arrow_right, R.dimen.ng_px12, R.dimen.ng_px22)
            binding.btnDetail.setOnClickListener { view: View -> onDetailClick(view) }

            // Recycler
            val recyclerView = binding.recyclerView
            recyclerView.setHasFixedSize(false)
            // Nested scrolling is off and the grid refuses vertical scrolling, so the outer list
            // does all the scrolling for the card.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = object : GridLayoutManager(recyclerView.context, 2) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            recyclerView.adapter = adapter
            // The spacing is resolved once per holder, not for each item.
            val itemSpacing = ResourceUtils.getDimenPixelOffset(R.dimen.ng_px40)
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Only a bottom offset is set, so every row, including the last, gets the gap
                    // below it.
                    outRect.bottom = itemSpacing
                }
            })
        }

        private fun onDetailClick(view: View) {
            Statistics2.logEvent("b_eco_uiglsdpa_mc", "c_eco_ng010001")
            // Posts the tab index 1 rather than switching tabs directly here.
            EventBus.getDefault().post(TabPosition(1))
        }
    }
}
