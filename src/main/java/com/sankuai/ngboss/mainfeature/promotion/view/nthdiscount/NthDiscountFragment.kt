/*
 * Edits an Nth-item promotion campaign. It shows the campaign, its active rule, a dish header and
 * the chosen dishes in one RecyclerView, lets the user pick dishes, then checks and saves the
 * campaign. On creation the fragment registers binders, observes the view model and posts the
 * campaign with a filled-in rule. A campaign change recomputes the dish extensions, and the dish
 * list LiveData then rebuilds the list through DiffUtil. submit runs the channel, campaign and
 * rule checks in order, then save. save may confirm first, and saveByMode then creates or updates
 * by actionMode.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.statistic.Statistics
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import com.sankuai.ngboss.databinding.NthDiscountFragmentBinding
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.model.BaseGoodsNthRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsNthDiscountRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsNthReduceRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsNthSpecialRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignItemBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionDishSelectFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.GoodsNthRuleType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.buyfree.DishExtensionBinder
import com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition.CampaignDiffCallback
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionNthDiscountViewModel
import com.sankuai.ngboss.ui.utils.ClickUtils
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 第N份优惠
 */
class NthDiscountFragment : BasePromotionFragment<PromotionNthDiscountViewModel>() {

    /**
     * Assigned in onInitBusinessView; any use before that throws because it is lateinit.
     */
    private lateinit var binding: NthDiscountFragmentBinding

    /**
     * One adapter serves every row type; the binders are registered in initAdapters.
     */
    private val adapter = MultiTypeAdapter()

    /**
     * The same list object is handed to the adapter. refreshItems diffs against its old contents
     * and then replaces them in place.
     */
    private val items: MutableList<Any> = ArrayList()

    /**
     * The layout's viewModel variable is bound to the fragment itself, not to the view model. The
     * binders and observers are set up before ensureDefaultRule posts the campaign.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onInitBusinessView(inflater, container)
        binding = NthDiscountFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = this
        initAdapters()
        observeLiveData()
        ensureDefaultRule()
        return binding.root
    }

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment.
     */
    override fun obtainViewModel(): PromotionNthDiscountViewModel {
        return ViewModelProviders.of(this).get(PromotionNthDiscountViewModel::class.java)
    }

    /**
     * A new campaign starts with no period limit, empty dates and empty time-limit lists. POS is
     * its only channel, with an APPLY_TIME execution rule, and its discount rule is built with -1.
     */
    override fun createDefaultCampaign(): StoreCampaignTO {
        val campaignTO = StoreCampaignTO(0)
        campaignTO.type = PromotionType.GOODS_NTH_DISCOUNT.code
        campaignTO.periodLimited = false
        campaignTO.startDate = ""
        campaignTO.endDate = ""
        campaignTO.timeLimit = CampaignTimeLimitTO(ArrayList(), ArrayList())
        campaignTO.channelList = mutableListOf(ChannelType.POS.code)

        campaignTO.channelExecutionRuleList = listOf(
            (ChannelExecutionRule(
                ChannelType.POS.code,
                ChannelExecutionType.APPLY_TIME.code
            )))
        campaignTO.goodsNthDiscountRule = GoodsNthDiscountRuleTO(-1)
        return campaignTO
    }

    /**
     * Position 0 holds the campaign and position 1 the rule row. A channel change re-binds
     * position 1 with a payload, so the rule editor redraws without replacing the row. Item
     * animations are turned off for the list.
     */
    private fun initAdapters() {
        adapter.register(StoreCampaignTO::class.java,
            CampaignTipAdapter().apply {
                setSupportListener(object : PromotionEditCommonView.ChannelChangeListener {
                    override fun onChannelChanged() {
                        this@NthDiscountFragment.adapter.notifyItemChanged(1, "payload")
                    }
                })
            })
        // The rule binder receives actionMode, whose values saveByMode compares against EditMode
        // codes.
        adapter.register(NthDiscountItem::class.java,
            NthDiscountAdapter(this, viewModel).apply {
                setRuleType(actionMode)
            })
        adapter.register(NthDiscountHeader::class.java,
            RepeatDishAdapter(View.OnClickListener {
                openDishSelector()
            }))
        // Deleting only goes through the view model. The row disappears when dishListLiveData
        // fires and refreshItems rebuilds the list.
        adapter.register(DishExtensionInfoTO::class.java,
                DishExtensionBinder().apply {
                    setDeleteClickListener {
                        viewModel.removeDish(it)
                    }
        })
        adapter.items = items
        binding.recyclerView.apply {
            adapter = this@NthDiscountFragment.adapter
            itemAnimator = null
        }
        adapter.register(TipItem::class.java, CampaignItemBinder())
        binding.recyclerView.addItemDecoration(ItemDecorationFactory.create())
    }

    private fun observeLiveData() {
        // On every campaign value, the dish extensions are rebuilt from the current rule's sku and
        // combo ids. The visible list is refreshed by the dish list observer, not here.
        viewModel.getStoreCampaign().observe(this, Observer<StoreCampaignTO> { campaignTO ->
            campaignTO?.let {
                viewModel.updateDishExtensions(viewModel.getDishAndComboList(
                        viewModel.getCurrentRule().skuIds,
                        viewModel.getCurrentRule().comboIds))
            }
        })
        // The emitted list is ignored; refreshItems reads the view model directly.
        viewModel.dishListLiveData.observe(this, Observer { dishes ->
            refreshItems()
        })
    }

    /**
     * The rows are built in the order campaign, rule (if present), header, then either a tip or
     * the dishes. Example: a rule with 3 dishes gives 6 rows. With no dishes but a nonzero dish
     * count it gives 4 rows: campaign, rule, header and tip.
     */
    private fun refreshItems() {
        val campaignTO = viewModel.getCurrentCampaign()
        val newItems: MutableList<Any> = ArrayList()
        newItems.add(campaignTO)
        val type = campaignTO.type
        // Only the rule matching the campaign type is shown. A type matching none of the three
        // codes, or a null rule, adds no rule row.
        if (type == GoodsNthRuleType.NTH_DISCOUNT.code) {
            campaignTO.goodsNthDiscountRule?.let {
                newItems.add(it)
            }
        } else if (type == GoodsNthRuleType.NTH_REDUCE.code) {
            campaignTO.goodsNthReduceRule?.let {
                newItems.add(it)
            }
        } else if (type == GoodsNthRuleType.NTH_SPECIAL.code) {
            campaignTO.goodsNthSpecialRule?.let {
                newItems.add(it)
            }
        }

        val dishList = viewModel.getDishListOrEmpty()

        // The header text is the dish count followed by ")", for example "3)".
        val nthDiscountHeader = NthDiscountHeader("" + dishList.size + ")")
        newItems.add(nthDiscountHeader)

        // The count is read from goodsNthDiscountRule whatever the campaign type is. A missing
        // count falls back to 0 through orDefault.
        val dishCount = viewModel.getCurrentCampaign()
            .goodsNthDiscountRule?.dishCount

        // A campaign that records dishes but resolves to an empty local list shows the tip instead
        // of an empty section.
        if (dishList.isEmpty() && BooleanUtils.orDefault(dishCount, 0) != 0) {
            val tipItem = TipItem("促销活动中的菜品未从总部下发到门店，请联系总部管理员")
            newItems.add(tipItem)
        } else {
            newItems.addAll(dishList)
        }

        // The diff must be computed and dispatched while items still holds the old rows. Moves are
        // not detected.
        val diffResult = DiffUtil.calculateDiff(CampaignDiffCallback(items, newItems), false)
        diffResult.dispatchUpdatesTo(adapter)
        items.clear()
        items.addAll(newItems)
        // The channel text is refreshed and row 0 is re-bound with the moreExpand payload, even
        // when the diff saw no change there.
        campaignTO.updateChannelStr()
        adapter.notifyItemChanged(0, campaignTO.moreExpand)

    }

    /**
     * Fills in a missing rule for the campaign's type with a fresh rule object built with -1, then
     * posts the campaign to the view model. With no campaign nothing is posted. An unknown type is
     * posted unchanged.
     */
    private fun ensureDefaultRule() {
        getCampaign()?.let {
            if (it.type == GoodsNthRuleType.NTH_DISCOUNT.code) {
                if (it.goodsNthDiscountRule == null) {
                    it.goodsNthDiscountRule = (GoodsNthDiscountRuleTO(-1))
                }
            } else if (it.type == GoodsNthRuleType.NTH_REDUCE.code) {
                if (it.goodsNthReduceRule == null) {
                    it.goodsNthReduceRule = (GoodsNthReduceRuleTO(-1))
                }
            } else if (it.type == GoodsNthRuleType.NTH_SPECIAL.code) {
                if (it.goodsNthSpecialRule == null) {
                    it.goodsNthSpecialRule = (GoodsNthSpecialRuleTO(-1))
                }
            }
            viewModel.postCampaign(it)
        }

    }

    /**
     * The selector page is limited to SKU selection with no extra filter type. The dishes already
     * in the list are passed as its selected ids.
     */
    private fun openDishSelector() {
        startPage(PromotionDishSelectFragment::class.java, Bundle()).apply {
            setDishDataSource(object : DefaultDishModel() {
                override fun getSelectType(): DishSelectType {
                    return DishSelectType.SKU
                }

                override fun getRequestBean(): DishCombineRequestBean {
                    return DishCombineRequestBean().apply {
                        // These query flags are sent to the dish request as they stand.
                        orQuery = DishFilterQuery().apply {
                            showCanWeighGoods = 0
                            showPriceChangeGoods = 0
                            showOnlyComboOnlyGoods = 0
                            showBox = 2
                            showSide = 2
                        }
                    }
                }

                override fun getFilterType(): DishFilterType {
                    return DishFilterType.NO_FILTER
                }

                override fun getSelectedIds(): List<Long?>? {
                    return PromotionItemBuilder.collectDishIds(
                        this@NthDiscountFragment.viewModel.getDishListOrEmpty())
                }

            })
            // The selector page is closed first; an empty selection leaves the current list
            // untouched.
            setOnDishSelectedListener { dishes ->
                finishPage()
                if (dishes.isNotEmpty()) {
                    this@NthDiscountFragment.viewModel.appendDishList(dishes)
                }
            }
        }
    }

    /**
     * The checks run in this order: fast-click guard, channels, base campaign checks, rule checks,
     * then save. Each failing check stops the chain.
     */
    fun submit() {
        if (ClickUtils.isFastClick()) {
            return
        }

        val list = viewModel.getCurrentCampaign().channelList
        // A null channel list passes; only an empty one is rejected.
        if (list != null && list.isEmpty()) {
            ToastUtils.showLongToast("请至少选择一个活动渠道")
            return
        }

        val campaignTO = viewModel.getCurrentCampaign()
        if (!validateCampaign(campaignTO)) {
            return
        }
        if (!validateRule(campaignTO)) {
            return
        }
        save(campaignTO)
    }

    /**
     * A confirm dialog comes first only when the campaign is not isSame, isCalRule is set and the
     * version manager lacks BUY_PRESENT_SAME. Confirming saves and then dismisses the dialog.
     */
    private fun save(campaignTO: StoreCampaignTO) {
        if (!campaignTO.isSame && campaignTO.isCalRule
            && !VersionManager.instance
                .hasVersionUrl(VersionFeature.BUY_PRESENT_SAME)
        ) {
            ConfirmDialog
                .builder()
                .setMessage(
                    "门店收银机版本低于v5.14.10，不支持设置优惠最低价菜品")
                .setConfirmText("")
                .setConfirmListener { dialog ->
                    saveByMode(campaignTO)
                    dialog.dismiss()
                }
                .build(
                    context)
                .show()
        } else {
            saveByMode(campaignTO)
        }
    }

    /**
     * thresholdCount must be at least 2: 1 is rejected and 2 passes. Only the check for the rule's
     * own class runs after that.
     */
    private fun validateRule(campaignTO: StoreCampaignTO): Boolean {
        val rule = viewModel.getCurrentRule()
        if (rule.thresholdCount < 2) {
            reportStatistic()
            showToast("请输入大于等于2的数字")
            return false
        }

        if (rule is GoodsNthDiscountRuleTO && !checkDiscountRule(rule, campaignTO)) {
            return false
        }
        if (rule is GoodsNthReduceRuleTO && !checkReduceRule(rule)) {
            return false
        }
        if (rule is GoodsNthSpecialRuleTO && !checkSpecialRule(rule)) {
            return false
        }
        return true
    }

    /**
     * discountRate must be non-null and within 0..99, and at least one dish must be chosen. A rate
     * below 10, such as 8, opens a confirm dialog and returns false, so submit stops. Confirming
     * then calls save directly. A rate such as 85 returns true.
     */
    private fun checkDiscountRule(
        dishDiscountRule: GoodsNthDiscountRuleTO,
        campaignTO: StoreCampaignTO
    ): Boolean {
        if (dishDiscountRule.discountRate == null ||
            dishDiscountRule.discountRate!! !in 0..99
        ) {
            reportStatistic()
            showToast("请输入0-99的数字")
            return false
        }
        if (!hasSelectedDishes()) {
            return false
        }
        if (dishDiscountRule.discountRate!! < 10) {
            val message = "您的第N份折扣率为${dishDiscountRule.discountRate}${
                dishDiscountRule.discountRate.centsToYuan()}"
            showConfirmDialog(message, campaignTO)
            return false
        }
        return true
    }

    /**
     * reduceValue must be within 1..9999999 and there must be dishes. It may not exceed the lowest
     * dish price: 500 against a lowest price of 450 is rejected, while an equal value passes.
     */
    private fun checkReduceRule(dishReduceRule: GoodsNthReduceRuleTO): Boolean {
        if (!checkPriceRange(dishReduceRule.reduceValue)) {
            return false
        }
        if (!hasSelectedDishes()) {
            return false
        }
        val minPriceOfDishes = getLowestPrice(dishReduceRule)
        if (dishReduceRule.reduceValue > minPriceOfDishes) {
            Statistics.reportClick("",
                pageCid
            )
            val message = "减免金额不能大于当前菜品的最低销售价${NgPriceUtils.formatWithPrefix(
                minPriceOfDishes, "")}"
            showToast(message)
            return false
        }
        return true
    }

    /**
     * Works like checkReduceRule, but on specialPrice.
     */
    private fun checkSpecialRule(dishExchangeRule: GoodsNthSpecialRuleTO): Boolean {
        if (!checkPriceRange(dishExchangeRule.specialPrice)) {
            return false
        }
        if (!hasSelectedDishes()) {
            return false
        }
        val minPriceOfDishes =
            getLowestPrice(dishExchangeRule)
        if (dishExchangeRule.specialPrice > minPriceOfDishes) {
            Statistics.reportClick("",
                pageCid)
            val message = "优惠指定金额不能高于当前菜品的最低销售价${NgPriceUtils.formatWithPrefix(minPriceOfDishes, "")}"
            showToast(message)
            return false
        }
        return true
    }

    /**
     * The dishes are mapped to ids only to test whether the list is empty.
     */
    private fun hasSelectedDishes(): Boolean {
        var dishList = viewModel.getDishListOrEmpty().map { dish -> dish.id }
        if (dishList.isEmpty()) {
            reportStatistic()
            showToast("请至少添加一个活动菜品")
            return false
        }
        return true
    }

    private fun checkPriceRange(price: Long): Boolean {
        // Both ends are included. The toast shows the range in hundredths, so 1 reads as 0.01 and
        // 9999999 as 99999.99.
        if (price !in 1L..9999999L) {
            showToast("请输入0.01-99999.99之间数字")
            return false
        }
        return true
    }

    /**
     * Returns the lowest non-null price among the rule's skus and combos. With none it returns
     * Long.MAX_VALUE, so the price comparisons in the rule checks pass.
     */
    private fun getLowestPrice(rule: BaseGoodsNthRuleTO): Long {
        val dishAndComboList =
            viewModel.getDishAndComboList(rule.skuIds, rule.comboIds)
        return dishAndComboList.mapNotNull { dish -> dish.price }.minOrNull() ?: Long.MAX_VALUE
    }

    /**
     * A null dish list is checked as an empty one. COPY and ADD both create a campaign and differ
     * only in the boolean flag. EDIT updates using the campaignId from getCampaign(), and does
     * nothing when that is null. Any other mode is only logged.
     */
    private fun saveByMode(campaignTO: StoreCampaignTO) {
        val dishes = viewModel.dishListLiveData.value
        if (!checkDishList(dishes ?: ArrayList())) {
            return
        }
        val actionMode = actionMode
        if (actionMode == EditMode.COPY.code) {
            viewModel.createCampaign(campaignTO, true)
        } else if (actionMode == EditMode.EDIT.code) {
            getCampaign()?.let {
                viewModel.updateCampaign(it.campaignId, campaignTO)
            }
        } else if (actionMode == EditMode.ADD.code) {
            viewModel.createCampaign(campaignTO, false)
        } else {
            ELog.d("unkown type $actionMode")
        }
    }

    /**
     * Confirming dismisses the dialog and calls save. That repeats the version check but not the
     * rule checks that led here.
     */
    private fun showConfirmDialog(message: String, campaignTO: StoreCampaignTO) {
        ConfirmDialog
            .builder()
            .setMessage(message)
            .setCancelText("")
            .setConfirmText("")
            .setConfirmListener { dialog ->
                dialog.dismiss()
                save(campaignTO)
            }
            .build(context)
            .show()
    }

    /**
     * This page id is what the Statistics.reportClick calls in the rule checks report.
     */
    override fun getPageCid(): String {
        return ""
    }

}
