/*
 * Binds one Element as a grid cell. Data binding fills the layout from the item, and Glide loads
 * the icon, showing a placeholder while loading and on error. moduleName comes from
 * ComponentBinder and is sent with the per-item statistics event. A click on an element with
 * specialElementType 1 switches tab by posting TabPosition(3), the same as the card's detail link,
 * and any other element navigates through RouterNavigator to its url.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.databinding.ElementBaseBinding
import com.sankuai.ngboss.mainfeature.main.TabPosition
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element
import com.sankuai.ngboss.mainfeature.router.RouterNavigator
import org.greenrobot.eventbus.EventBus

class ElementBinder(hostView: PageHost, private val moduleName: String) :
    BaseItemViewBinder<Element, ElementBinder.ItemViewHolder>(hostView) {

    private val host: PageHost = hostView

    inner class ItemViewHolder(val mBinding: ElementBaseBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ElementBaseBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: Element) {
        holder.mBinding.item = item
        Glide.with(holder.mBinding.tvIcon.context)
            .load(item.icon)
            .placeholder(R.drawable.ng_ic_home_menu_placeholder)
            .error(R.drawable.ng_ic_home_menu_placeholder)
            .into(holder.mBinding.tvIcon)
        // The listener captures this item, and setting it again on each bind keeps a reused cell
        // from acting for the element it showed before.
        holder.mBinding.root.setOnClickListener {
            Statistics2.a("b_eco_6dgofcem_mc", "c_eco_ng010001")
            // The generic click event above is sent on every tap, and the per-item event is sent
            // only when the element has a bid.
            if (item.bid != null) {
                Statistics2.a(item.bid, "c_eco_ng010001", mapOf(Pair("menu_code", item.code.toString()), Pair("module_name", moduleName)))
            }
            if (item.specialElementType == 1) {
                EventBus.getDefault().post(TabPosition(3))
            } else {
                RouterNavigator.navigate(host, item.url)
            }

        }
        // Applies the pending binding now, so a reused cell shows the new item at once instead of
        // on the next frame.
        holder.mBinding.executePendingBindings()
    }
}
