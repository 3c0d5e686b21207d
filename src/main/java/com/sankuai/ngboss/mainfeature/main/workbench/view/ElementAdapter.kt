/*
 * Binds one workbench Element to a grid cell. Data binding fills its fields, Glide loads its icon,
 * and a tap reports the element's bid and opens its url. The page host given at construction goes
 * to the base binder and is also kept for navigation.
 */
package com.sankuai.ngboss.mainfeature.main.workbench.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.statistic.Statistics
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.databinding.ElementBaseBinding
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.BaseItemViewBinder
import com.sankuai.ngboss.mainfeature.router.RouterNavigator

class ElementAdapter(private val hostView: PageHost) : BaseItemViewBinder<Element, ElementAdapter.ElementHolder>(hostView) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ElementHolder {
        return ElementHolder(ElementBaseBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ElementHolder, item: Element) {
        holder.mBinding.item = item
        // Applies the item's bindings now rather than on the next frame, so a recycled cell never
        // shows the previous element.
        holder.mBinding.executePendingBindings()

        // The placeholder shows while the icon loads and also when the load fails.
        Glide.with(holder.mBinding.tvIcon.context)
                .load(item.icon)
                .placeholder(AppResources.DrawableRes.ng_ic_home_menu_placeholder)
                .error(AppResources.DrawableRes.ng_ic_home_menu_placeholder)
                .into(holder.mBinding.tvIcon)
        // The listener is replaced on every bind, so it acts on the item currently shown. Tracking
        // and navigation are independent: a missing bid still navigates, and a missing url still
        // tracks.
        holder.mBinding.root.setOnClickListener {
            item.bid?.let { Statistics.track(it, "c_eco_ng010002") }


            item.url?.let { RouterNavigator.navigate(hostView, it) }
        }
    }

    // Holder that binds an Element item
    inner class ElementHolder(val mBinding: ElementBaseBinding) : RecyclerView.ViewHolder(mBinding.root) {

    }


}
