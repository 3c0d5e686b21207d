/*
 * Binds one fixed-price package rule row through data binding. The row's presenter is the
 * GoodsPackageSpecialItem, and its delete icon reports the row's rule to a listener that the
 * owning page sets. The binder never removes anything from the list itself.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagespecial

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.GoodsPackageSpecialBase
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageSpecialElementRuleTO
import me.drakeet.multitype.ItemViewBinder

/**
 * 商品组合一口价的规则行：输入购买数量与一口价金额，可删除
 */
class GoodsPackageSpecialBinder : ItemViewBinder<GoodsPackageSpecialItem, GoodsPackageSpecialBinder.ViewHolder>() {

    /**
     * Null until setOnRemove is called; taps on delete do nothing before then.
     */
    private var onRemove: ((GoodsPackageSpecialElementRuleTO?) -> Unit)? = null

    fun setOnRemove(listener: (GoodsPackageSpecialElementRuleTO?) -> Unit) {
        onRemove = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(GoodsPackageSpecialBase.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodsPackageSpecialItem) {
        holder.binding.presenter = item
        // The click listener is set again on every bind, so a recycled holder reports the rule of
        // the item it shows now, not an earlier one.
        holder.binding.deleteIcon.setOnClickListener { onRemove?.invoke(item.rule) }
        // Applies the pending binding at once instead of on the next frame, so a recycled row
        // never shows the previous item's values.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: GoodsPackageSpecialBase) : RecyclerView.ViewHolder(binding.root)
}
