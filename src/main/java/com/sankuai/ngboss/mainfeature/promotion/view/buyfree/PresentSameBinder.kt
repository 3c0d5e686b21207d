/*
 * Binds the row for a buy-free rule whose present is the same dish, with two numeric inputs: the
 * purchase threshold and the free count. Each bind fills both fields from the rule and replaces
 * both watchers with new ones tied to that rule and this binder. A recycled holder therefore never
 * reports typing against the rule it showed before. Input limits are set once per holder at
 * creation.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.buyfree

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.databinding.PromotionBuyFreePresentSameItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuyFreeRuleTO
import com.sankuai.ngboss.ui.utils.InputFilterUtils
import me.drakeet.multitype.ItemViewBinder

class PresentSameBinder : ItemViewBinder<GoodsBuyFreeRuleTO, PresentSameBinder.PresentSameViewHolder>() {
    /**
     * Upper value given to the input limits of both fields in every holder.
     */
    val maxCount = 99999

    var freeCountListener: ((Int) -> Unit)? = null
    var thresholdCountListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: PresentSameViewHolder, item: GoodsBuyFreeRuleTO) {
        bindPresentSame(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PresentSameViewHolder =
        createViewHolder(inflater, parent)

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): PresentSameViewHolder = PresentSameViewHolder(
        inflater.inflate(R.layout.ng_promotion_buy_free_present_same_item, parent, false)
    )

    protected fun bindPresentSame(holder: PresentSameViewHolder, freeGift: GoodsBuyFreeRuleTO) {
        with(holder.binding.presentNumberInput) {
            // The watchers of the rule bound before go first, so they see neither this text nor later typing.
            removeTextChangedListener(holder.freeWatcher)
            // Zero or less shows as an empty field: freeCount 0 gives "" and freeCount 2 gives
            // "2".
            setText(if (freeGift.freeCount > 0) freeGift.freeCount.toString() else "")
            holder.freeWatcher = PresentSameFreeWatcher(freeGift, this@PresentSameBinder)
            // Attached after setText, so the value filled in from the rule does not reach the new
            // watcher.
            addTextChangedListener(holder.freeWatcher)
        }
        with(holder.binding.purchaseNumberInput) {
            // The threshold field follows the same order as the present field: old watcher off,
            // text set, new watcher on.
            removeTextChangedListener(holder.thresholdWatcher)
            setText(if (freeGift.thresholdCount > 0) freeGift.thresholdCount.toString() else "")
            holder.thresholdWatcher = PresentSameThresholdWatcher(freeGift, this@PresentSameBinder)
            addTextChangedListener(holder.thresholdWatcher)
        }
    }

    inner class PresentSameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PromotionBuyFreePresentSameItemBinding = PromotionBuyFreePresentSameItemBinding.bind(itemView)
            private set

        /** The watchers of the rule this holder was bound to last. */
        var freeWatcher: PresentSameFreeWatcher? = null
        /**
         * Each field keeps its own watcher, so each can be removed separately at the next bind.
         */
        var thresholdWatcher: PresentSameThresholdWatcher? = null

        init {
            InputFilterUtils.limitInput(binding.purchaseNumberInput, 1, maxCount)
            InputFilterUtils.limitInput(binding.presentNumberInput, 1, maxCount)
        }
    }
}
