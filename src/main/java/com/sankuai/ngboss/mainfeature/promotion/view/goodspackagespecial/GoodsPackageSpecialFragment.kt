/*
 * Backs the edit screen for a GOODS_PACKAGE_PRICE promotion, where each rule sets a fixed package
 * price for buying a threshold count of dishes. A new campaign is seeded with one blank rule, and
 * removing a rule row calls the ViewModel's removeRule. isCampaignValid checks the rules against
 * the cheapest selected dish from observeViewModel. applyCampaign keeps only the rules that are
 * not empty.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagespecial

import android.arch.lifecycle.ViewModelProviders
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageSpecialElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageSpecialRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.GoodsPackageBaseFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.GoodsPackageSpecialViewModel

class GoodsPackageSpecialFragment : GoodsPackageBaseFragment<GoodsPackageSpecialViewModel>() {

    override fun obtainViewModel(): GoodsPackageSpecialViewModel = loadCampaign()

    override fun initAdapter() {
        // 注册一口价规则条目
        filterChannelExecutionRules().register(GoodsPackageSpecialItem::class.java, GoodsPackageSpecialBinder().apply {
            setOnRemove {  viewModel.removeRule(it) }
        })
    }

    /**
     * 获取一口价商品包页面的 ViewModel
     */
    protected fun loadCampaign() : GoodsPackageSpecialViewModel {
        return ViewModelProviders.of(this).get(GoodsPackageSpecialViewModel::class.java)
    }

    /**
     * Defaults are id 0, no dates or period limit, and one rule with a null price and threshold.
     * The only channel is POS, with an APPLY_TIME execution rule.
     */
    override fun createDefaultCampaign(): StoreCampaignTO {
        return StoreCampaignTO(0L).apply {
            type = PromotionType.GOODS_PACKAGE_PRICE.type
            periodLimited = false
            startDate = ""
            endDate = ""
            timeLimit = CampaignTimeLimitTO(mutableListOf(), mutableListOf())
            goodsPackageSpecialRule = GoodsPackageSpecialRuleTO(true, mutableListOf<GoodsPackageSpecialElementRuleTO>().apply {
                add(GoodsPackageSpecialElementRuleTO(null, null))
            }, mutableListOf())
            channelList = mutableListOf(ChannelType.POS.channelType)
            channelExecutionRuleList = mutableListOf(ChannelExecutionRule(ChannelType.POS.channelType, ChannelExecutionType.APPLY_TIME.executionType))
        }
    }

    /**
     * Validation stops at the first failure, with a toast, for any of these cases in order: no
     * rule filled at all, a rule with only one field, a price outside 1..9999999, a price above
     * the cheapest dish times the threshold, a repeated threshold, and finally no sku or combo
     * chosen.
     */
    override fun isCampaignValid(): Boolean {
        val goodsPackageSpecialRuleTO = viewModel.campaign.goodsPackageSpecialRuleTO
        if (goodsPackageSpecialRuleTO.ruleList.none { it.packagePrice != null || it.threshold != null }) {
            showToast(getString(AppResources.StringRes.ng_promotion_current_rule))
            return false
        }
        // 最低餐品价格：0-无穷大
        val minPriceVal = observeViewModel()

        val thresholdSet = hashSetOf<Int>()
        goodsPackageSpecialRuleTO.ruleList.forEachIndexed { index, it ->
            if (it.packagePrice == null && it.threshold == null) return@forEachIndexed
            // Exactly one of packagePrice and threshold is set, which means the row is only half
            // filled.
            if ((it.packagePrice == null && it.threshold != null) || (it.packagePrice != null && it.threshold == null)) {
                showToast(getString(AppResources.StringRes.ng_promotion_full_free_warning))
                return false
            }

            // Bounds are in hundredths, matching the 0.01-99999.99 range shown in the toast.
            val minimum = 1L
            val maximum = 9999999L
            if (it.packagePrice!! < minimum || it.packagePrice!! > maximum) {
                showToast("请输入0.01-99999.99之间数字")
                return false
            }
            // The fixed price may not exceed the cost of buying the threshold count at the
            // cheapest price: a cheapest price of 800 with threshold 3 allows at most 2400. The
            // Long.MAX_VALUE check skips this when no dish has a price, which also keeps the
            // product from overflowing.
            if (minPriceVal != Long.MAX_VALUE && it.packagePrice!! > minPriceVal * it.threshold!!) {
                showToast("${index + 1}一口价金额需小于等于${NgPriceUtils.formatYuan(minPriceVal * it.threshold!!)}")
                return false
            }

            // A second rule with the same threshold fails here, since add returns false for a
            // value already in the set.
            if (thresholdSet.add(it.threshold!!).not()) {
                Statistics2.logEvent("", getPageCid())
                showToast("同一购买数量只能设置一条满量一口价规则")
                return false
            }
        }

        // When both lists are null or empty, no dish has been picked.
        if (goodsPackageSpecialRuleTO.skuIdList.isNullOrEmpty() &&
                goodsPackageSpecialRuleTO.comboIdList.isNullOrEmpty()) {
            showToast("请至少添加一个活动菜品")
            return false
        }
        return true
    }

    /**
     * Rebuilds elementRuleList as a new list that holds only the rules of ruleList whose
     * isEmptyRule() is false.
     */
    override fun applyCampaign(storeCampaignTO: StoreCampaignTO) {
        val elementRules = mutableListOf<GoodsPackageSpecialElementRuleTO>()
        storeCampaignTO.goodsPackageSpecialRuleTO.ruleList.forEach {
            if (!it.isEmptyRule()) {
                elementRules.add(it)
            }
        }
        storeCampaignTO.goodsPackageSpecialRuleTO.elementRuleList = elementRules.toMutableList()
    }

    override fun getPageCid(): String {
        return ""
    }

    /**
     * Passes the selected skus and combos through getDishes and returns their lowest non-null
     * price, or Long.MAX_VALUE when there is none.
     */
    private fun observeViewModel() : Long {
        val dishes = viewModel.campaign.goodsPackageSpecialRuleTO.let {
            viewModel.getDishes(it.skuList, it.comboList)
        }
        return dishes.mapNotNull { it.price }.minOrNull() ?: Long.MAX_VALUE
    }

}
