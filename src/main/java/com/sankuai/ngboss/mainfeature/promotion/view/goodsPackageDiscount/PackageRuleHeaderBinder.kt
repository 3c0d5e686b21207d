/*
 * Shows one GoodsPackageDiscountItem per row by passing it to the layout's data binding. It sets
 * no listeners, so the row is display only.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.sankuai.ngboss.databinding.GoodsPackageDiscountTitleBase
import me.drakeet.multitype.ItemViewBinder

/**
 * 商品组合活动的规则说明行（只读）
 */
class PackageRuleHeaderBinder : ItemViewBinder<GoodsPackageDiscountItem, PackageRuleHeaderBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(GoodsPackageDiscountTitleBase.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodsPackageDiscountItem) {
        // The layout reads the item itself, so which of its fields appear is decided in the
        // layout, not here.
        holder.binding.setDiscountInfo(item)
        // Applies the item at once, so a recycled row does not briefly show the previous item.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: GoodsPackageDiscountTitleBase) : RecyclerView.ViewHolder(binding.root)
}
