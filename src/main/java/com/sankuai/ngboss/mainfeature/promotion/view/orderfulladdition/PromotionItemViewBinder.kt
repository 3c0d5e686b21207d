/*
 * Shows a CountItem as an outer rule row, with a version prompt that appears only for items
 * holding combo dishes when VersionManager has no version URL for the special dish combo feature.
 * Taps on the prompt pass the item to onItemClickListener. Taps on the name and status icon go to
 * PromotionItemCallback, whose methods do nothing unless overridden. All listeners are set again
 * on each bind.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.OutRuleViewBinding
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CountItem
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager

class PromotionItemViewBinder : me.drakeet.multitype.ItemViewBinder<CountItem, PromotionItemViewBinder.PromotionItemViewHolder>() {

    private var callback: PromotionItemCallback? = null

    /**
     * Receives the bound item when its version text is tapped; while null, the tap is ignored.
     */
    var onItemClickListener: ((CountItem) -> Unit)? = null

    interface PromotionItemCallback {

        // Optional: implementers may ignore the primary action
        fun onPrimaryAction() {}

        fun onSecondaryAction() {}
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PromotionItemViewHolder {
        val binding = OutRuleViewBinding.inflate(inflater, parent, false)
        return PromotionItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PromotionItemViewBinder.PromotionItemViewHolder,
        item: CountItem
    ) {
        holder.bind(item)
    }

    fun setCallback(callback: PromotionItemCallback): PromotionItemViewBinder {
        this.callback = callback
        return this
    }


    inner class PromotionItemViewHolder(mBinding : OutRuleViewBinding) :
            RecyclerView.ViewHolder(mBinding.root) {

        private val binding = mBinding

        fun bind(item: CountItem) {
            binding.item = item
            // Example: hasComboDish true and no URL for the feature gives VISIBLE; if either
            // condition fails it gives GONE, which also frees the text's space.
            binding.versionText.visibility = if (item.hasComboDish &&
                    !VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_SPECIAL_DISH_COMBO)) View.VISIBLE else View.GONE

            // Set again on each bind so a reused holder reports the item it now shows, not an
            // earlier one.
            binding.versionText.setOnClickListener {
                onItemClickListener?.let { it(item) }
            }
            binding.executePendingBindings()
            // Unlike the version text, these taps pass no item to the callback.
            binding.nameText.setOnClickListener {
                callback?.onPrimaryAction()
            }
            binding.statusIcon.setOnClickListener {
                callback?.onSecondaryAction()
            }
        }
    }
}
