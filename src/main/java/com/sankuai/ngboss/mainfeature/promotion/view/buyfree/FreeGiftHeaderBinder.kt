/*
 * Binds the free-gift header row of a buy-free rule: one numeric input that shows the rule's free
 * count, with its input limit set once per holder. Each bind swaps in a new FreeCountWatcher built
 * from the bound rule and this binder. Typing in a recycled holder therefore goes only to the
 * watcher of the rule it shows now.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.buyfree

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.databinding.PromotionBuyFreePresentHeaderItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuyFreeRuleTO
import com.sankuai.ngboss.ui.utils.InputFilterUtils
import me.drakeet.multitype.ItemViewBinder

class FreeGiftHeaderBinder : ItemViewBinder<GoodsBuyFreeRuleTO, FreeGiftHeaderBinder.FreeGiftHeaderViewHolder>() {

    var freeCountListener: ((Int) -> Unit)? = null

    /**
     * Upper value passed to the input limit of every holder this binder creates.
     */
    val maxCount = 99999

    override fun onBindViewHolder(holder: FreeGiftHeaderViewHolder, item: GoodsBuyFreeRuleTO) {
        bindFreeGift(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FreeGiftHeaderViewHolder =
        createViewHolder(inflater, parent)

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): FreeGiftHeaderViewHolder = FreeGiftHeaderViewHolder(
        inflater.inflate(R.layout.ng_promotion_buy_free_present_header_item, parent, false)
    )

    protected fun bindFreeGift(holder: FreeGiftHeaderViewHolder, freeGift: GoodsBuyFreeRuleTO) {
        with(holder.binding.numberInput) {
            // The watcher of the rule bound before goes first, so it sees neither this text nor later typing.
            removeTextChangedListener(holder.freeCountWatcher)
            // A count of zero or less shows an empty field rather than "0": freeCount 0 gives ""
            // and freeCount 3 gives "3".
            setText(if (freeGift.freeCount > 0) freeGift.freeCount.toString() else "")
            holder.freeCountWatcher = FreeCountWatcher(freeGift, this@FreeGiftHeaderBinder)
            // Added only after setText, so the value filled in from the rule does not reach the
            // new watcher either.
            addTextChangedListener(holder.freeCountWatcher)
        }
    }

    inner class FreeGiftHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PromotionBuyFreePresentHeaderItemBinding = PromotionBuyFreePresentHeaderItemBinding.bind(itemView)
            private set

        /** The watcher of the rule this holder was bound to last. */
        var freeCountWatcher: FreeCountWatcher? = null

        init {
            // Runs once per holder at creation, not on each bind, because the limit does not
            // depend on the bound rule.
            InputFilterUtils.limitInput(binding.numberInput, 1, maxCount)
        }
    }
}
