/*
 * Drives the edit screen for a GOODS_PACKAGE_REDUCE promotion, where each rule pairs a
 * purchase-count threshold with a reduction amount. createDefaultCampaign seeds a new campaign,
 * and initAdapter wires the rule rows so that a removal goes back to the ViewModel.
 * isCampaignValid walks the rule list and then checks that dishes were picked. The cap on each
 * reduction comes from observeViewModel, which takes the lowest price among the selected dishes.
 * applyCampaign copies the rules that are not empty into elementRuleList.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagereduce

import android.arch.lifecycle.ViewModelProviders
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageReduceElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageReduceRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.GoodsPackageBaseFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.GoodsPackageReduceViewModel

class GoodsPackageReduceFragment : GoodsPackageBaseFragment<GoodsPackageReduceViewModel>() {


    /**
     * ViewModelProviders.of(this) scopes the instance to this fragment, so repeated calls return
     * the same ViewModel.
     */
    override fun obtainViewModel(): GoodsPackageReduceViewModel = loadCampaign()

    /**
     * New campaigns get id 0, no period or dates, and a single blank rule so one empty row shows.
     * The only channel is POS, with an APPLY_TIME execution rule.
     */
    override fun createDefaultCampaign(): StoreCampaignTO {
        return StoreCampaignTO(0L).apply {
            type = PromotionType.GOODS_PACKAGE_REDUCE.type
            periodLimited = false
            startDate = ""
            endDate = ""
            timeLimit = CampaignTimeLimitTO(mutableListOf(), mutableListOf())
            goodsPackageReduceRule = GoodsPackageReduceRuleTO(true, mutableListOf<GoodsPackageReduceElementRuleTO>().apply {
                add(GoodsPackageReduceElementRuleTO(null, null))
            }, mutableListOf())
            channelList = mutableListOf(ChannelType.POS.channelType)
            channelExecutionRuleList = mutableListOf(ChannelExecutionRule(ChannelType.POS.channelType, ChannelExecutionType.APPLY_TIME.executionType))
        }
    }

    override fun initAdapter() {
        // 注册满减规则条目
        filterChannelExecutionRules().register(GoodsPackageReduceItem::class.java, GoodsPackageReduceBinder().apply {
            // The binder passes the item being removed to the ViewModel's removeRule.
            setOnRemove {  (viewModel as GoodsPackageReduceViewModel).removeRule(it) }
        })
    }

    override fun getPageCid(): String {
        return ""
    }

    /**
     * 获取满减商品包页面的 ViewModel
     */
    protected fun loadCampaign() : GoodsPackageReduceViewModel {
        return ViewModelProviders.of(this).get(GoodsPackageReduceViewModel::class.java)
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. Blank rows are
     * skipped, but at least one row must hold a value.
     */
    override fun isCampaignValid(): Boolean {
        val goodsPackageReduceRuleTO = (viewModel as GoodsPackageReduceViewModel).campaign.goodsPackageReduceRuleTO
        if (goodsPackageReduceRuleTO.ruleList.none { it.reduceValue != null || it.threshold != null }) {
            showToast(getString(AppResources.StringRes.ng_promotion_current_rule))
            return false
        }

        // 最低餐品价格：0-无穷大
        val minPriceVal = observeViewModel()

        val thresholdSet = hashSetOf<Int>()
        goodsPackageReduceRuleTO.ruleList.forEachIndexed { index, it ->
            if (it.reduceValue == null && it.threshold == null) return@forEachIndexed
            if (it.reduceValue == null || it.threshold == null) {
                showToast(getString(AppResources.StringRes.ng_promotion_full_free_warning))
                return false
            }
            // Both fields are non-null here, because the half-filled case has already returned
            // above.
            val checkRs = checkReduceAmount(it.threshold!!, it.reduceValue!!, index, minPriceVal)
            if (!checkRs) return false

            // add returns false for a threshold already seen, so two rules that both use threshold
            // 3 fail here.
            if (thresholdSet.add(it.threshold!!).not()) {
                Statistics2.logEvent("", getPageCid())
                showToast("同一购买数量只能设置一条满量减免规则")
                return false
            }
        }

        if (!checkDishSelection(goodsPackageReduceRuleTO)) return false
        return true
    }

    private fun checkDishSelection(goodsPackageReduceRuleTO: GoodsPackageReduceRuleTO): Boolean {
        if (goodsPackageReduceRuleTO.skuIdList.isNullOrEmpty() &&
            goodsPackageReduceRuleTO.comboIdList.isNullOrEmpty()
        ) {
            showToast("请至少添加一个活动菜品")
            return false
        }
        return true
    }

    /**
     * Amounts are in hundredths, since the 1..9999999 bounds match the toast's 0.01-99999.99. With
     * the cheapest dish at 1500 and a threshold of 2, the cap is 3000, so a reduction of 3200
     * fails and the toast names the rule by its 1-based position.
     */
    private fun checkReduceAmount(threshold: Int, reduceValue: Long, index: Int, minPriceVal: Long): Boolean {
        if (reduceValue < 1 || reduceValue > 9999999) {
            showToast("请输入0.01-99999.99之间数字")
            return false
        }
        // Long.MAX_VALUE means no priced dish was found. Skipping the check then avoids a
        // meaningless cap and also avoids overflow from multiplying that value.
        if (minPriceVal != Long.MAX_VALUE && reduceValue > minPriceVal * threshold) {
            showToast("${index + 1}减价金额需小于等于${NgPriceUtils.formatYuan(minPriceVal * threshold)}")
            return false
        }

        return true
    }


    override fun applyCampaign(storeCampaignTO: StoreCampaignTO) {
        val elementRules = mutableListOf<GoodsPackageReduceElementRuleTO>()
        // Rules whose isEmptyRule() is true are left out of elementRuleList.
        storeCampaignTO.goodsPackageReduceRuleTO.ruleList.forEach {
            if (!it.isEmptyRule()) {
                elementRules.add(it)
            }
        }
        storeCampaignTO.goodsPackageReduceRuleTO.elementRuleList = elementRules.toMutableList()
    }

    private fun observeViewModel() : Long {
        val dishes = (viewModel as GoodsPackageReduceViewModel).campaign.goodsPackageReduceRuleTO.let {
            (viewModel as GoodsPackageReduceViewModel).getDishes(it.skuList, it.comboList)
        }
        // Dishes with a null price are ignored. If none remain, Long.MAX_VALUE signals that there
        // is no cap.
        return dishes.mapNotNull { it.price }.minOrNull() ?: Long.MAX_VALUE
    }


}
