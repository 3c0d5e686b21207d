/*
 * Renders menu entries as clickable setting rows that lead to one fixed settings page through the
 * host. The binder inflates the row, and each bind sets the label, installs a click handler that
 * logs a statistic and then navigates, and shows or hides the divider based on the entry.
 */
package com.sankuai.ngboss.mainfeature.setting.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.databinding.StoreParamsItemBinding
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.view.ViewVisibilityHelper
import com.sankuai.ngboss.mainfeature.router.RouterNavigator
import me.drakeet.multitype.ItemViewBinder

class MenuItemViewBinder constructor(val hostView: PageHost) : ItemViewBinder<MenuItemEntry, MenuItemViewBinder.MenuItemViewHolder>() {

    inner class MenuItemViewHolder constructor(private val binding: StoreParamsItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(menuItem: MenuItemEntry) {
            val item = menuItem.menuItem
            // A null name becomes an empty label, so a recycled row never keeps the previous
            // item's text.
            binding.itemView.text = if (item.name != null) item.name else ""
            binding.itemView.setMOnLineClickListener {
                // Logging runs before navigation and uses the item's bid with a fixed event id.
                // The route is the same whichever item was clicked.
                Statistics2.logClick(item.bid ,"c_eco_w4d8i839")
                RouterNavigator.navigate(hostView, "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-basic-setting&mrn_component=boss-basic-setting")
            }

            ViewVisibilityHelper.setVisible(binding.line, !menuItem.isLineHidden())
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MenuItemViewHolder {
        val binding = StoreParamsItemBinding.inflate(inflater, parent, false)
        return MenuItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, item: MenuItemEntry) {
        holder.bind(item)
    }
}
