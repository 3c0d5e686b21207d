/*
 * Binds StoreCampaignTO items into a header row that holds a campaign edit view and, for three
 * promotion types, a tip about version availability. The adapter keeps a channel-change listener
 * and a VIP-support callback. Each view holder hands these to its edit view once, in its init
 * block. Both must therefore be set before RecyclerView creates holders, and setting them later
 * leaves existing holders with the old values. On every bind the holder maps the item's type to a
 * version feature, shows or hides the tip through VersionManager, then passes the item to the edit
 * view.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.PromotionNthDiscountEditHeaderBinding
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView
import me.drakeet.multitype.ItemViewBinder

class CampaignTipAdapter : ItemViewBinder<StoreCampaignTO, CampaignTipAdapter.CampaignTipViewHolder>() {

    /**
     * Neither this nor vipCallback is read on bind, only when a holder is constructed, so a null
     * here at that moment leaves that holder's edit view without a listener.
     */
    private var supportListener: PromotionEditCommonView.ChannelChangeListener? = null
    private var vipCallback: ((Boolean) -> Unit)? = null

    fun getSupportListener(): PromotionEditCommonView.ChannelChangeListener? {
        return supportListener
    }

    fun setSupportListener(supportListener: PromotionEditCommonView.ChannelChangeListener?) {
        this.supportListener = supportListener
    }

    fun setVipCallback(vipCallback: ((Boolean) -> Unit)?) {
        this.vipCallback = vipCallback
    }

    fun getVipCallback(): ((Boolean) -> Unit)? {
        return vipCallback
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): CampaignTipViewHolder {
        val binder = PromotionNthDiscountEditHeaderBinding.inflate(inflater, parent, false)
        return CampaignTipViewHolder(binder)
    }

    override fun onBindViewHolder(
        holder: CampaignTipViewHolder,
        item: StoreCampaignTO,
    ) {
        holder.bind(item)
    }

    inner class CampaignTipViewHolder(private val binder: PromotionNthDiscountEditHeaderBinding) :
        RecyclerView.ViewHolder(binder.getRoot()) {
        /**
         * Runs once per holder, not per bind, because holders are recycled across items.
         */
        init {
            binder.editView.setOnNetSupportChangeListener(supportListener)
            binder.editView.onVipSupportChangeListener = vipCallback
        }

        fun bind(item: StoreCampaignTO) {
            val type = item.type
            // Only these three promotion types can show a tip. Each maps to its own
            // VersionFeature, and every call passes an empty bound version.
            if (type == PromotionType.GOODS_PACKAGE_BARGAIN.code) {
                showVersionTip(VersionFeature.PROMOTION_GOODS_PACKAGE_BARGAIN, "")
            } else if (type == PromotionType.ORDER_FULL_GOODS_REDUCE.code) {
                showVersionTip(VersionFeature.GOODS_REDUCE, "")
            } else if (type == PromotionType.GOODS_BUY_SINGLE_FREE.code) {
                showVersionTip(VersionFeature.PROMOTION_GOODS_BUY_SINGLE_FREE, "")
            } else {
                // Hiding explicitly matters because a recycled holder may still show a tip from an
                // earlier item of another type.
                binder.tipLayout.visibility = View.GONE
            }
            binder.editView.setCampaignData(item)
        }

        private fun showVersionTip(
            featureToShow: VersionFeature,
            underBoundVersion: String,
        ) {
            // The tip appears only when VersionManager has no version URL for the feature.
            // Otherwise it is hidden, so every path sets visibility.
            if (!VersionManager.instance.hasVersionUrl(featureToShow)) {
                val lowestVersion = VersionManager.instance.getFirstPosVersion()
                // With no lowest version the format without a number is used. Otherwise
                // lowestVersion fills the first argument of the numbered format.
                if (lowestVersion == "") {
                    binder.tipLayout.setText(
                        ResourceUtils.getFormattedString(
                            R.string.ng_promotion_low_version_tips,
                            underBoundVersion,
                        ),
                    )
                } else {
                    binder.tipLayout.setText(
                        ResourceUtils.getFormattedString(
                            R.string.ng_promotion_low_version_tips_with_num,
                            lowestVersion,
                            underBoundVersion,
                        ),
                    )
                }
                binder.tipLayout.visibility = View.VISIBLE
            } else {
                binder.tipLayout.visibility = View.GONE
            }
        }
    }
}
