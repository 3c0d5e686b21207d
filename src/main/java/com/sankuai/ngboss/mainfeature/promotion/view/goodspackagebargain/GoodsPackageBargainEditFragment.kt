/*
 * Supplies the shared package editor with its view model, an editable tier binder and a blank
 * campaign for the new case. Validation is left entirely to viewModel.validateRules. applyCampaign
 * adds nothing to the campaign before it is used.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain

import android.arch.lifecycle.ViewModelProviders
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.ElementRule
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.GoodsPackageBaseFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType

/**
 * 满品特价的新建、编辑、复制页（进行中活动的部分编辑是 [GoodsPackageBargainFragment]）：
 * 每条阶梯填售卖数量，活动菜品各填特价。
 */
class GoodsPackageBargainEditFragment : GoodsPackageBaseFragment<GoodsPackageBargainViewModel>() {

    override fun obtainViewModel(): GoodsPackageBargainViewModel =
        ViewModelProviders.of(this).get(GoodsPackageBargainViewModel::class.java)

    override fun initAdapter() {
        // Tier rows get an editable GoodsRuleBinder that shares the view model. Its remove
        // callback deletes the tier through viewModel.removeRule.
        filterChannelExecutionRules().register(PackageBargainItem::class.java, GoodsRuleBinder(viewModel).apply {
            onRemoveListener = { viewModel.removeRule(it) }
        })
    }

    override fun createDefaultCampaign(): StoreCampaignTO {
        // The blank campaign has id 0, no period limit, empty dates and time limits, and one empty
        // tier so the page opens with a tier to fill in. POS is the only channel, executed by
        // apply time.
        return StoreCampaignTO(0L).apply {
            type = PromotionType.GOODS_PACKAGE_BARGAIN.type
            periodLimited = false
            startDate = ""
            endDate = ""
            timeLimit = CampaignTimeLimitTO(mutableListOf(), mutableListOf())
            goodsFullSpecialRuleTO.elementRuleList.add(ElementRule())
            channelList = mutableListOf(ChannelType.POS.channelType)
            channelExecutionRuleList = mutableListOf(ChannelExecutionRule(ChannelType.POS.channelType, ChannelExecutionType.APPLY_TIME.executionType))
        }
    }

    override fun isCampaignValid(): Boolean = viewModel.validateRules()

    override fun applyCampaign(campaign: StoreCampaignTO) {}

    override fun getPageCid(): String = ""
}
