/*
 * Binds the purchase header row of a buy-free rule: one numeric input holding the rule's threshold
 * count. Each bind removes the watcher left from the last bind, writes the count, and attaches a
 * new ThresholdCountWatcher built from the current rule and this binder. Typing in a recycled
 * holder is thus tied only to the rule it now shows.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.buyfree

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.databinding.PromotionBuyFreePurchaseHeaderItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuyFreeRuleTO
import com.sankuai.ngboss.ui.utils.InputFilterUtils
import me.drakeet.multitype.ItemViewBinder

class PurchaseHeaderBinder : ItemViewBinder<GoodsBuyFreeRuleTO, PurchaseHeaderBinder.PurchaseHeaderViewHolder>() {

    /**
     * Upper value passed to the input limit of every holder.
     */
    val maxCount = 99999

    var thresholdCountListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: PurchaseHeaderViewHolder, item: GoodsBuyFreeRuleTO) {
        bindPurchaseHeader(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PurchaseHeaderViewHolder =
        createViewHolder(inflater, parent)

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): PurchaseHeaderViewHolder = PurchaseHeaderViewHolder(
        inflater.inflate(R.layout.ng_promotion_buy_free_purchase_header_item, parent, false)
    )

    protected fun bindPurchaseHeader(holder: PurchaseHeaderViewHolder, freeGift: GoodsBuyFreeRuleTO) {
        with(holder.binding.numberInput) {
            // The watcher of the rule bound before goes first, so it sees neither this text nor later typing.
            removeTextChangedListener(holder.thresholdCountWatcher)
            // Zero or less shows an empty field: thresholdCount 0 gives "" and thresholdCount 5
            // gives "5".
            setText(if (freeGift.thresholdCount > 0) freeGift.thresholdCount.toString() else "")
            holder.thresholdCountWatcher = ThresholdCountWatcher(freeGift, this@PurchaseHeaderBinder)
            // Added after setText, so the value filled in from the rule does not reach the new
            // watcher.
            addTextChangedListener(holder.thresholdCountWatcher)
        }
    }

    inner class PurchaseHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PromotionBuyFreePurchaseHeaderItemBinding = PromotionBuyFreePurchaseHeaderItemBinding.bind(itemView)
            private set

        /** The watcher of the rule this holder was bound to last. */
        var thresholdCountWatcher: ThresholdCountWatcher? = null

        init {
            // Set once per holder at creation, since the limit does not change with the bound
            // rule.
            InputFilterUtils.limitInput(binding.numberInput, 1, maxCount)
        }
    }
}
