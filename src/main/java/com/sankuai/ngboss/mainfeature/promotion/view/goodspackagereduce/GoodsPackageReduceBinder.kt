/*
 * Binds each GoodsPackageReduceItem as the layout's presenter. The delete icon is routed to the
 * one onRemove callback with the item's rule, which may be null. The binder changes nothing
 * itself, so the owner must remove the rule and refresh the list.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagereduce

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.GoodsPackageReduceBase
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageReduceElementRuleTO
import me.drakeet.multitype.ItemViewBinder

/**
 * 商品组合立减的规则行：输入购买数量与减免金额，可删除
 */
class GoodsPackageReduceBinder : ItemViewBinder<GoodsPackageReduceItem, GoodsPackageReduceBinder.ViewHolder>() {

    private var onRemove: ((GoodsPackageReduceElementRuleTO?) -> Unit)? = null

    fun setOnRemove(listener: (GoodsPackageReduceElementRuleTO?) -> Unit) {
        onRemove = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(GoodsPackageReduceBase.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodsPackageReduceItem) {
        holder.binding.presenter = item
        // Set again on every bind, so a recycled row deletes the rule it now shows.
        holder.binding.deleteIcon.setOnClickListener { onRemove?.invoke(item.rule) }
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: GoodsPackageReduceBase) : RecyclerView.ViewHolder(binding.root)
}
