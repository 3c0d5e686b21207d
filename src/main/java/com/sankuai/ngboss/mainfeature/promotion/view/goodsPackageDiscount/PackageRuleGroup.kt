/*
 * Binds one editable package rule per row. The rule object is handed to the layout through data
 * binding, while the title and delete icon are set from the item's index and canDelete. A delete
 * tap is reported by index to the single action set by the owner.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.GoodsPackageDiscountRuleBase
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageDiscountElementRuleTO
import me.drakeet.multitype.ItemViewBinder

/**
 * 商品组合折扣的规则行：购买数量与折扣率，多于一条时可删除
 */
class PackageRuleGroup : ItemViewBinder<PackageRuleGroup.ElementRuleItem, PackageRuleGroup.ViewHolder>() {

    /**
     * This stays null until setAction is called, and taps do nothing before then.
     */
    private var action: ((Int) -> Unit)? = null

    /**
     * The action receives the rule's index in the campaign's rule list when its delete icon is
     * tapped.
     */
    fun setAction(action: (Int) -> Unit) {
        this.action = action
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(GoodsPackageDiscountRuleBase.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ElementRuleItem) {
        holder.binding.rule = item.rule
        // index is 0-based, so index 0 shows 规则1.
        holder.binding.tvTitle.text = "规则${item.index + 1}"
        holder.binding.ivDelete.visibility = if (item.canDelete) View.VISIBLE else View.GONE
        // The index is captured at bind time. After a rule is removed, rows that are not rebound
        // still report their old positions.
        holder.binding.ivDelete.setOnClickListener { action?.invoke(item.index) }
        // Applies the pending bindings at once, so the rule's values show before the row is drawn
        // rather than a frame later.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: GoodsPackageDiscountRuleBase) : RecyclerView.ViewHolder(binding.root)

    /**
     * All three values are fixed when the item is built, so changing deletability or position
     * means building new items.
     */
    class ElementRuleItem(val rule: GoodsPackageDiscountElementRuleTO, val canDelete: Boolean, val index: Int)
}
