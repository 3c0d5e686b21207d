/*
 * Binds a Component as a titled card holding a four-column grid of its elements, and each element
 * is bound by ElementBinder. The view holder builds the grid, its spacing decoration and a child
 * MultiTypeAdapter once, when it is created. Each bind then puts the component's element list into
 * that adapter and registers a new element binder that carries the component name. Tapping the
 * detail text logs a click event and posts TabPosition(3) on the default EventBus.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.ComponentBinding
import com.sankuai.ngboss.mainfeature.main.TabPosition
import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element
import com.sankuai.ngboss.mainfeature.setLeftDrawableRes
import com.sankuai.ngboss.mainfeature.setRightDrawableWithBounds
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus

class ComponentBinder(hostView: PageHost) : BaseItemViewBinder<Component, ComponentBinder.ComponentViewHolder>(hostView) {
    inner class ComponentViewHolder(val mBinding: ComponentBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        val childAdapter: MultiTypeAdapter

        init {
            mBinding.tvTitle.setLeftDrawableRes(
                R.drawable.ng_ic_function, R.dimen.ng_px40
            )
            mBinding.tvDetail.setRightDrawableWithBounds(
                R.drawable.ng_ic_line_arrow_right,
                R.dimen.ng_px12, R.dimen.ng_px22
            )
            mBinding.tvDetail.setOnClickListener(View.OnClickListener {
                Statistics2.a("b_eco_pn8eqw8j_mc", "c_eco_ng010001")
                EventBus.getDefault().post(TabPosition(3))
            })
            val rv = mBinding.recycleView
            rv.setHasFixedSize(false)
            rv.setNestedScrollingEnabled(false)
            // canScrollVertically returns false, so the inner grid never scrolls by itself, and
            // together with disabled nested scrolling the enclosing list handles vertical drags.
            rv.setLayoutManager(object : GridLayoutManager(rv.getContext(), 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            childAdapter = MultiTypeAdapter()
            // The column count passed here must match the span count of 4 given to the
            // GridLayoutManager above, or the spacing will not line up with the columns.
            rv.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    0,
                    ResourceUtils.getDimenPixelOffset(R.dimen.ng_px40),
                    false
                )
            )
            rv.setAdapter(childAdapter)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ComponentViewHolder {
        val binding = ComponentBinding.inflate(inflater, parent, false)
        return ComponentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ComponentViewHolder, item: Component) {
        val childAdapter = holder.childAdapter
        val elements = item.elements
        // A null elements list becomes an empty list, so a reused holder shows an empty grid
        // rather than the previous component's elements.
        childAdapter.items = elements ?: emptyList<Element>()
        // This runs on every bind, so the element binder always reports the name of the component
        // now shown in this reused holder.
        childAdapter.register(Element::class.java, ElementBinder(mHostView, item.name.toString()))
        // A full refresh is used because the whole list was replaced without diffing.
        childAdapter.notifyDataSetChanged()
    }
}
