/*
 * Binds MenuItem entries through data binding and loads each icon with Glide, showing the same
 * placeholder while loading and on failure. Tapping an item routes to its redirect URL through
 * RouterNavigator. Items without a redirect URL do nothing when tapped.
 */
package com.sankuai.ngboss.mainfeature.home.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.databinding.MenuCardItemLayoutBinding
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.BaseItemViewBinder
import com.sankuai.ngboss.mainfeature.main.model.to.MenuItem
import com.sankuai.ngboss.mainfeature.router.RouterNavigator

class MenuItemAdapter(private val hostView: PageHost) :
    BaseItemViewBinder<MenuItem, MenuItemAdapter.MenuItemHolder>(hostView) {

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup) = MenuItemHolder(
        MenuCardItemLayoutBinding.inflate(inflater, parent, false)
    )

    override fun bindItem(holder: MenuItemHolder, item: MenuItem) {
        holder.binding.setMenuItem(item)
        // Applies the binding immediately rather than on the next frame, so a recycled view does
        // not briefly show the previous item.
        holder.binding.executePendingBindings()
        // Loading into the same ImageView lets Glide cancel any load still pending for the earlier
        // item.
        Glide.with(holder.binding.icon.context).load(item.icon)
            .placeholder(AppResources.DrawableRes.ng_ic_home_menu_placeholder)
            .error(AppResources.DrawableRes.ng_ic_home_menu_placeholder)
            .into(holder.binding.icon)
        // The listener is replaced on every bind so it captures the item currently shown.
        holder.binding.root.setOnClickListener {
            onItemClicked(item, this, it)
        }
    }

    private fun onItemClicked(item: MenuItem, adapter: MenuItemAdapter, view: View) {
        // A null redirectUrl skips navigation.
        item.redirectUrl?.run {
            RouterNavigator.navigate(adapter.getHostView(), this)
        }
    }

    class MenuItemHolder(val binding: MenuCardItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

}
