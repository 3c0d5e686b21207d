/*
 * Renders a store campaign header row. bind registers the holder as the binding's presenter,
 * colours the status, toggles the member-only tag and rebuilds the time lines. isChannelValid and
 * getChannelDescription both read channelExecutionRuleList and use the same grouping: type 1 is
 * POS plus internet ordering, and type 2 is pre-ordering, take-away and self-take.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.PromotionDetailHeaderItemBinding
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType.ExecutionTypeResolver
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CampaignStatus
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType

class StoreCampaignViewHolder(private val mBinder: PromotionDetailHeaderItemBinding) :
  RecyclerView.ViewHolder(mBinder.root) {

  fun bind(context: Context, storeCampaign: StoreCampaignTO) {
    mBinder.setPresenter(this)
    // Only an ongoing campaign gets the success colour; every other status uses the assist text
    // colour.
    if (storeCampaign.status == CampaignStatus.ONGOING.code) {
      mBinder.statusView.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.NGSuccessColor))
    } else {
      mBinder.statusView.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.NGAssistTextColor))
    }
    mBinder.memberOnlyView.visibility = if (storeCampaign.isVipShow) View.VISIBLE else View.GONE
    mBinder.storeCampaign = storeCampaign
    // Holders are recycled, so old time lines must be cleared first or lines from the previous
    // campaign would pile up.
    mBinder.campaignTimeLayout.removeAllViews()
    storeCampaign.getLimitTimeUI().forEachIndexed { index, s ->
      val lineView = BrowseSingleLineView(context)
      // Each entry from getLimitTimeUI has ":59" appended before display, and only the first line
      // carries the promotion-time title.
      lineView.setContent("$s:59")
      if (index == 0) {
        lineView.setTitle(ResourceUtils.getString(AppResources.StringRes.ng_promotion_time))
      }
      mBinder.campaignTimeLayout.addView(lineView)
    }
  }

  /**
   * 判断活动是否适用于该渠道类型（1：堂食，2：外卖/自提）
   * 活动未做 5.17.10 会员升级、版本不支持 PROMOTION_VIP 且活动支持会员时，不适用
   */
  fun isChannelValid(channelType: Int, storeCampaign: StoreCampaignTO): Boolean {
    // Campaigns without the add-on VIP flag are rejected when they support VIP but the version
    // lacks PROMOTION_VIP; otherwise the channel check decides.
    if (!storeCampaign.isV51710AddonVipSupport) {
      if (!VersionManager.instance
          .hasVersionUrl(VersionFeature.PROMOTION_VIP) && storeCampaign.vipSupport
      ) {
        return false
      }
    }
    when (channelType) {
      1 -> {
        return storeCampaign.channelExecutionRuleList.any { it.channelId == ChannelType.POS.id || it.channelId == ChannelType.INTERNET_ORDERING.id }
      }
      2 -> {
        return storeCampaign.channelExecutionRuleList.any {
          it.channelId == ChannelType.PRE_ORDERING.id || it.channelId == ChannelType.TAKE_AWAY.id || it.channelId == ChannelType.SELF_TAKE.id
        }
      }
    }
    // Any channelType other than 1 or 2 is never valid.
    return false
  }

  /**
   * Only the first rule per channel is used, and the operation text comes from the last channel
   * matched. Example: type 2 with pre-ordering and self-take rules gives "PRE：", then "PRE、SELF："
   * plus the self-take rule's operation description.
   */
  fun getChannelDescription(channelType: Int, storeCampaign: StoreCampaignTO): String {
    var channelStr: String? = null
    var operation: String? = null
    val channelExecutionList = storeCampaign.channelExecutionRuleList

    if (channelType == 2) {
      val preTemp = channelExecutionList.firstOrNull {
        it.channelId == ChannelType.PRE_ORDERING.id
      }
      preTemp?.let {
        channelStr = "${ChannelType.PRE_ORDERING.label}："
        operation = ExecutionTypeResolver.fromType(it.executionType).desc
      }

      val outTemp = channelExecutionList.firstOrNull {
        it.channelId == ChannelType.TAKE_AWAY.id
      }
      outTemp?.let {
        // The earlier trailing "：" becomes the list separator "、", and ?: "" covers the case where
        // no earlier channel matched.
        channelStr = (channelStr?.replace("：", "、") ?: "") + "${ChannelType.TAKE_AWAY.label}："
        operation = ExecutionTypeResolver.fromType(it.executionType).desc
      }

      val pickupTemp = channelExecutionList.firstOrNull {
        it.channelId == ChannelType.SELF_TAKE.id
      }
      pickupTemp?.let {
        channelStr = (channelStr?.replace("：", "、") ?: "") + "${ChannelType.SELF_TAKE.label}："
        operation = ExecutionTypeResolver.fromType(it.executionType).desc
      }
    } else if (channelType == 1) {
      val posTemp = channelExecutionList.firstOrNull {
        it.channelId == ChannelType.POS.id
      }
      posTemp?.let {
        channelStr = "${ChannelType.POS.label}："
        operation = ExecutionTypeResolver.fromType(it.executionType).desc
      }
      val bookTemp = channelExecutionList.firstOrNull {
        it.channelId == ChannelType.INTERNET_ORDERING.id
      }
      bookTemp?.let {
        channelStr = (channelStr?.replace("：", "、") ?: "") + "${ChannelType.INTERNET_ORDERING.label}："
        operation = ExecutionTypeResolver.fromType(it.executionType).desc
      }
    }

    // Returns an empty string when nothing matched, including for channel types other than 1 or 2.
    return if (channelStr == null) {
      ""
    } else {
      "$channelStr$operation"
    }
  }
}
