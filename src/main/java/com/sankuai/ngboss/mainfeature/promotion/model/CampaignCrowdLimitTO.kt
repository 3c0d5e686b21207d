/*
 * Holds a campaign's crowd restriction as two nullable codes and turns it into a coloured
 * description. The two setters write the code pairs that isOnlyForVip reads back as true or false,
 * and getCrowdDescription picks its text from that check.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils

data class CampaignCrowdLimitTO(var scope: Int? = null, var crowdType: Int? = null) {

    /**
     * True only when scope is not 1 and crowdType is 1, with 0 passed as the default for null
     * codes; setOnlyForVip makes it true, setAllCanUse makes it false.
     */
    fun isOnlyForVip() = BooleanUtils.orDefault(scope, 0) != 1 &&
            BooleanUtils.orDefault(crowdType, 0) == 1

    fun setOnlyForVip() {
        scope = 2
        crowdType = 1
    }

    fun setAllCanUse() {
        scope = 1
        crowdType = null
    }

    fun getCrowdDescription(isV51710Addon: Boolean): SpannableString {
        return if (isOnlyForVip()) {

            if (isV51710Addon) {
                val mAssist =
                    "非会员不可参与，仅用于设置会员卡权益，需收银机V5.17.10及以上版本支持。查看如何设置卡权益"

                // Position just after the first "。"; if the text lost it, indexOf gives -1 and the
                // first span becomes empty.
                val assistIndex = mAssist.indexOf("。") + 1
                val mAssistSpanned = SpannableString(mAssist)
                mAssistSpanned.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(AppResources.ColorRes.NGAssistTextColor)),
                    0,
                    assistIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The fixed end offset must stay within the text length or setSpan throws, so
                // editing the text means rechecking it; the same holds for the other branch.
                mAssistSpanned.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(AppResources.ColorRes.NGLinkColor)),
                    assistIndex,
                    48,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mAssistSpanned
            } else {
                val mAssist = "非会员不可参与，仅用于会员卡权益设置折扣，设置后会员可参与活动，查看如何设置卡权益"
                // Here the assist colour covers up to and including the last "，".
                val assistIndex = mAssist.lastIndexOf("，") + 1
                val mAssistSpanned = SpannableString(mAssist)
                mAssistSpanned.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(AppResources.ColorRes.NGAssistTextColor)),
                    0,
                    assistIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mAssistSpanned.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(AppResources.ColorRes.NGLinkColor)),
                    assistIndex,
                    41,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mAssistSpanned
            }
        } else { //会员和非会员都可参与活动
            SpannableString("会员和非会员均可参与活动")
        }
    }
}
