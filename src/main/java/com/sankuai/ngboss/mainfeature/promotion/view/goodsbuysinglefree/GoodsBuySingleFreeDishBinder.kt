/*
 * Shows the dish rows of a buy-and-gift promotion list inside a MultiType RecyclerView adapter.
 * The caller registers select and delete callbacks through the two setters. Each time a row is
 * bound, onBindViewHolder sets up click handlers on the title, icon and value views, and
 * ViewHolder.bind then fills in the name and sets which views are visible. Tapping the icon opens
 * a one-button message dialog that explains how buy and gift quantities apply to weighed dishes.
 * Whether the extra views show depends on item.isWeight and on a VersionManager feature check.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree

import android.app.Dialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.MessageDialog
import com.sankuai.ngboss.databinding.GoodsBuySingleFreeSelectItemBinding
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import me.drakeet.multitype.ItemViewBinder

class GoodsBuySingleFreeDishBinder : ItemViewBinder<GoodsBuySingleFreeDishItem, GoodsBuySingleFreeDishBinder.ViewHolder>() {

    /**
     * Called with the bound item when the title is tapped. While this is null, the tap does
     * nothing.
     */
    private var selectListener : ((GoodsBuySingleFreeDishItem) -> Unit)? = null
    /**
     * Called with the bound item when valueView is tapped. That view only shows for weighed items
     * when the feature check fails, so this callback can only fire in that case.
     */
    private var deleteListener : ((GoodsBuySingleFreeDishItem) -> Unit)? = null

    /**
     * The click handlers read the field at tap time, so a listener set or replaced after rows are
     * bound still takes effect.
     */
    fun setOnSelectListener(listener: ((item:GoodsBuySingleFreeDishItem) -> Unit)?) {
        this.selectListener = listener
    }

    fun setOnDeleteListener(listener: ((item:GoodsBuySingleFreeDishItem) -> Unit)?) {
        this.deleteListener = listener
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val viewBinding =
            GoodsBuySingleFreeSelectItemBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    private fun dismissDialog(dialog: Dialog){
        dialog.dismiss()
    }

    /**
     * The handlers are reassigned on every bind, so a recycled holder always reports the item it
     * currently shows.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: GoodsBuySingleFreeDishItem,
    ) {
        holder.binding.titleView.setOnClickListener {
            this.selectListener?.invoke(item)
        }
        holder.binding.iconView.setOnClickListener {
            Statistics2.reportClick(
                "",
                ""
            )
            MessageDialog.builder()
                .setButtonText(holder.itemView.context.getString(AppResources.StringRes.ng_i_know))
                .setButtonListener { dialog ->
                    dismissDialog(dialog)
                }
                .setMessage(
                    "称重菜的买赠数量为称重菜的重量，例如：称重菜单位为公斤，设置买2赠1为“买2公斤送1公斤”，如需设置买1斤送半斤，请将半斤的赠品设置为一个普通菜品"
                )
                .build(holder.itemView.context)
                .show()
        }
        holder.binding.valueView.setOnClickListener {
            this.deleteListener?.invoke(item)
        }
        holder.bind(item)
    }

    inner class ViewHolder(
        val binding: GoodsBuySingleFreeSelectItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GoodsBuySingleFreeDishItem){
            binding.labelView.text = item.name
            binding.contentLayout.visibility = if (item.isWeight) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A view event is reported on every bind of a weighed row, which includes rebinding
            // while scrolling.
            if (binding.contentLayout.visibility == View.VISIBLE) {
                Statistics2.reportView(
                    "",
                    ""
                )
            }
            // For example, isWeight true with hasVersionUrl false gives VISIBLE. If isWeight is
            // false or the feature URL exists, the view is GONE.
            binding.valueView.visibility =
                if (item.isWeight && !VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_SPECIAL_DISH_WEIGHT)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }
}
