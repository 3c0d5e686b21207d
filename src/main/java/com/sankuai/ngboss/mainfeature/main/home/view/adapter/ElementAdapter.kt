/*
 * Binds one Element into a clickable grid cell: the item goes into the data binding, Glide loads
 * its icon, and a click handler is attached. A click first logs a statistics event when the
 * element has a bid, tagged with its code and this adapter's module name. It then either shows a
 * no-permission toast or routes to the element's url through the host. The module name is fixed at
 * construction, so every element bound by one instance reports the same module.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.ItemElementBinding
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element
import com.sankuai.ngboss.mainfeature.router.RouterNavigator

class ElementAdapter(hostView: PageHost, moduleName: String) :
    BaseItemViewBinder<Element, ElementAdapter.ElementHolder>(hostView) {
    private val moduleName: String = moduleName
    private val host = hostView
    inner class ElementHolder(val binding: ItemElementBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ElementHolder, item: Element) {
        bindItem(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ElementHolder {
        return inflateHolder(inflater, parent)
    }

    protected fun inflateHolder(inflater: LayoutInflater, parent: ViewGroup): ElementHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemElementBinding.inflate(inflater, parent, false)
        return ElementHolder(binding)
    }

    override fun bindItem(holder: ElementHolder, item: Element) {
        holder.binding.setItem(item)
        // The same placeholder is shown both while loading and when the load fails.
        Glide.with(holder.binding.iconView.context).load(item.icon)
            .placeholder(R.drawable.ng_ic_report_placeholder)
            .error(R.drawable.ng_ic_report_placeholder)
            .into(holder.binding.iconView)
        // The listener is replaced on every bind so that a recycled row reports the item it now
        // shows.
        holder.binding.root.setOnClickListener { view: View? -> onItemClick(item, this, view) }
        // Applies the binding immediately, so a recycled row does not show the old item's values
        // for a frame.
        holder.binding.executePendingBindings()
    }

    private fun onItemClick(item: Element, adapter: ElementAdapter, view: View?) {
        // Without a bid no event is logged, but the permission check and navigation still run.
        item.bid?.let {
            Statistics2.logEvent(
                it, "c_eco_ng010001", mapOf(
                    "menu_code" to item.code.toString(),
                    "module_name" to adapter.moduleName
                )
            )
        }
        //未开通
        if (item.authorized != true) {
            // Both a null and a false authorized value block the element.
            adapter.host.showToast(ResourceUtils.getString(R.string.ng_no_permission))
            return
        }
        // A null url ends the click silently.
        item.url?.let { RouterNavigator.navigate(adapter.host, it) }
    }
}
