/*
 * Screen for creating, copying or editing a single-item buy-free promotion and submitting it. On
 * view creation it builds a MultiTypeAdapter with one binder per row type, observes the view
 * model's campaign data, and then asks the view model to load the campaign. Every campaign change
 * or user edit rebuilds the full row list from viewModel.currentCampaign in refreshItems.
 * onExtraInit runs the submit path: it validates the campaign, channels, threshold and dishes,
 * then saves or updates according to actionMode. Dish picking opens PromotionDishSelectFragment
 * and writes the result back into the view model.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import com.sankuai.ngboss.databinding.PromotionUpdateFragmentBindingBase
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionDishSelectFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.buyfree.DishExtensionBinder
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.CampaignTipAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.ui.utils.ClickUtils
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 创建、复制、编辑与提交活动
 */
class GoodsBuySingleFreeFragment : BasePromotionFragment<GoodsBuySingleFreeViewModel>() {

    private lateinit var mBinding: PromotionUpdateFragmentBindingBase
    private lateinit var mAdapter: MultiTypeAdapter
    /**
     * Mirror of the last row list handed to the adapter, refilled at the end of each refreshItems
     * call.
     */
    private val items = mutableListOf<Any>()

    override fun obtainViewModel(): GoodsBuySingleFreeViewModel {
        return createViewModel()
    }

    /**
     * Scoped to this fragment, so repeated calls return the same view model instance while the
     * fragment lives.
     */
    protected fun createViewModel(): GoodsBuySingleFreeViewModel {
        return ViewModelProviders.of(this).get(GoodsBuySingleFreeViewModel::class.java)
    }

    /**
     * The adapter must exist before observeViewModel runs, because loading the campaign triggers
     * refreshItems, which uses mAdapter.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onInitBusinessView(inflater, container)
        mBinding = PromotionUpdateFragmentBindingBase.inflate(inflater, container, false)
        mBinding.lifecycleOwner = this
        setupAdapter()
        observeViewModel()
        return mBinding.root
    }

    /**
     * New campaigns start with id 0, no period limit, empty dates and time limits, only the POS
     * channel with an apply-time execution rule, and an empty buy-free rule.
     */
    override fun createDefaultCampaign(): StoreCampaignTO {
        val campaign = StoreCampaignTO(0L)
        campaign.type = PromotionType.GOODS_BUY_SINGLE_FREE.value()
        campaign.periodLimited = false
        campaign.startDate = ""
        campaign.endDate = ""
        campaign.timeLimit = CampaignTimeLimitTO(mutableListOf(), mutableListOf())
        campaign.channelList = mutableListOf(ChannelType.POS.value())
        campaign.channelExecutionRuleList =
            listOf(ChannelExecutionRule(ChannelType.POS.value(), ChannelExecutionType.APPLY_TIME.value()))
        campaign.goodsBuySingleFreeRule = GoodsBuySingleFreeRuleTO()
        return campaign
    }

    /**
     * The fast-click guard drops repeated taps before any validation or network call runs.
     */
    override fun onExtraInit() {
        if (ClickUtils.isFastClick()) {
            return
        }

        val campaign = viewModel.currentCampaign

        if (!validateCampaign(campaign)) {
            return
        }

        val campaignChannels = viewModel.currentCampaign.channelList
        // Only an empty channel list is rejected here. A null list passes this check.
        if (campaignChannels != null && campaignChannels.isEmpty()) {
            ToastUtils.showLongToast("请至少选择一个活动渠道")
            return
        }

        if (!validateThreshold()) {
            return
        }

        // validateThreshold has already run validateDishes. This second check uses checkDishList
        // on the same selected dishes.
        if (!checkDishList(viewModel.getSelectedDishes(campaign.goodsBuySingleFreeRuleTO))) {
            return
        }

        // COPY and ADD both call saveCampaign and differ only in the boolean flag. EDIT updates
        // the campaign under its existing campaignId. Any other mode only logs.
        val mode = actionMode
        if (EditMode.COPY.value() == mode) {
            viewModel.saveCampaign(campaign, true)
        } else if (EditMode.EDIT.value() == mode) {
            val viewedCampaign = campaign
            if (viewedCampaign != null) {
                viewModel.updateCampaign(viewedCampaign.campaignId, campaign)
            }
        } else if (EditMode.ADD.value() == mode) {
            viewModel.saveCampaign(campaign, false)
        } else {
            ELog.d("unkown type $actionMode")
        }
    }

    /**
     * The threshold must lie in 2..99999 inclusive, and a null value counts as 0. For example, 1
     * or null is rejected with the lower-bound message, 2 passes, and 100000 is rejected with the
     * upper-bound message. Only a valid threshold goes on to the dish check.
     */
    private fun validateThreshold(): Boolean {
        val campaign = viewModel.currentCampaign
        val rule = campaign.goodsBuySingleFreeRuleTO
        val threshold = rule.thresholdCount ?: 0
        if (threshold < 2) {
            showToast("请输入大于等于2的数字")
            return false
        }
        if (threshold > 99999) {
            showToast("请输入小于等于99999的数字")
            return false
        }
        return validateDishes()
    }

    /**
     * Fails when no dish is selected under the current rule, reporting a statistic before showing
     * the toast.
     */
    private fun validateDishes(): Boolean {
        val dishIds = viewModel.getSelectedDishes(viewModel.currentCampaign.goodsBuySingleFreeRuleTO)
            .map { items -> items.id }.toMutableList()
        if (dishIds.isEmpty()) {
            reportStatistic()
            showToast("请至少添加一个活动菜品")
            return false
        }
        return true
    }

    /**
     * Each row class maps to exactly one binder. Changes from the rule-type and calculation-rule
     * rows only trigger refreshItems, so the rows are redrawn from the current campaign state.
     */
    private fun setupAdapter() {
        mAdapter = MultiTypeAdapter(items)
        mAdapter.register(StoreCampaignTO::class.java, CampaignTipAdapter())
        val ruleTypeAdapter = GoodsBuySingleFreeRuleTypeBinder()
        ruleTypeAdapter.setOnChangeListener { refreshItems() }
        mAdapter.register(GoodsBuySingleFreeRuleTypeVO::class.java, ruleTypeAdapter)

        val calRuleTypeAdapter = GoodsBuySingleFreeCalRuleBinder()
        calRuleTypeAdapter.setOnChangeListener { refreshItems() }
        mAdapter.register(GoodsBuySingleFreeCalRuleTypeVO::class.java,calRuleTypeAdapter)

        val dishAdapter = GoodsBuySingleFreeDishBinder()
        // The header row must carry its rule, which refreshItems always sets, or the !! throws.
        dishAdapter.setOnSelectListener { dishVO -> selectDishes(dishVO.rule!!) }
        // The header's delete action does not change the dish list. It opens the version page for
        // the special-dish-weight feature.
        dishAdapter.setOnDeleteListener { dish ->
            VersionManager.instance.openVersionUrl(this@GoodsBuySingleFreeFragment, VersionFeature.PROMOTION_SPECIAL_DISH_WEIGHT);
        }
        mAdapter.register(GoodsBuySingleFreeDishItem::class.java, dishAdapter)


        val dishExtensionBinder = DishExtensionBinder()
        // Removing a single dish row updates the view model first and then rebuilds the list, so
        // the header count stays in step.
        dishExtensionBinder.setDeleteClickListener { dish ->
            viewModel.removeDish(dish)
            refreshItems()
        }
        mAdapter.register(DishExtensionInfoTO::class.java, dishExtensionBinder)
        mBinding.listPresenter = this
        // Clearing the item animator avoids change animations, since every refresh replaces all
        // rows.
        mBinding.recyclerView.itemAnimator = null
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.addItemDecoration(ItemDecorationFactory.create())
    }

    private fun observeViewModel() {
        viewModel
            .campaignLiveData
            .observe(this, Observer { refreshItems() })
        // Loading starts after the observer is registered, so the first campaign emission already
        // triggers refreshItems. campaign must be non-null here.
        viewModel.loadCampaign(campaign!!)
    }

    /**
     * Rows are always laid out in this order: campaign tip, rule type, calculation rule, dish
     * header, then one row per selected dish. For example, 3 selected dishes give a header titled
     * with (3) and 7 rows in total.
     */
    private fun refreshItems() {
        val campaign = viewModel.currentCampaign
        val items = mutableListOf<Any>()

        items.add(campaign)

        val rule = campaign.goodsBuySingleFreeRuleTO
        items.add(GoodsBuySingleFreeRuleTypeVO(rule))
        items.add(GoodsBuySingleFreeCalRuleTypeVO(rule))

        val dishList = viewModel.getSelectedDishes(rule)
        val selectDishItem = GoodsBuySingleFreeDishItem("适用菜品(${dishList.size})")
        selectDishItem.displayType = 1
        selectDishItem.canWeight = hasCanWeightDish(dishList)
        selectDishItem.rule = rule
        items.add(selectDishItem)
        items.addAll(dishList)

        // The new list is passed to the adapter before the field mirror is refilled, so the
        // adapter never holds the list being cleared.
        mAdapter.setItems(items)
        mAdapter.notifyDataSetChanged()
        this.items.clear()
        this.items.addAll(items)
    }

    /**
     * True when at least one dish has canWeight equal to 1. A null canWeight counts as false.
     */
    private fun hasCanWeightDish(list: List<DishExtensionInfoTO>): Boolean {
        val weightDish = list.filter { dish -> dish.canWeight != null && dish.canWeight == 1 }
        return weightDish.isNotEmpty()
    }

    private fun selectDishes(rule: GoodsBuySingleFreeRuleTO) {
        // The selection page is opened with an empty bundle and configured after startPage
        // returns.
        val fragment: PromotionDishSelectFragment = startPage(PromotionDishSelectFragment::class.java, Bundle())
        fragment.setDishDataSource(object : DefaultDishModel() {
            override fun selectType(): DishSelectType {
                return DishSelectType.SKU
            }

            override fun combineRequest(): DishCombineRequestBean? {
                val query = DishFilterQuery()
                // 过滤称重商品
                query.showCanWeighGoods = 0
                // 过滤时价商品
                query.showPriceChangeGoods = 0
                // Along with the weighing and price-change filters above, this query uses 0 for
                // three flags and 2 for showBox and showSide.
                query.showOnlyComboOnlyGoods = 0
                query.showBox = 2
                query.showSide = 2

                val requestBean = DishCombineRequestBean()
                requestBean.setOrQuery(query)
                return requestBean
            }

            override fun filterType(): DishFilterType {
                return DishFilterType.NO_FILTER
            }

            // Preselects the dishes already chosen under the rule that the header row passed in.
            override fun selectedIds(): MutableList<Long> {
                return PromotionItemBuilder.collectDishIds(viewModel.getSelectedDishes(rule)).toMutableList()
            }
        })

        // 注册事件
        fragment.setOnDishSelectedListener { selected ->
            viewModel.setSelectedDishes(selected)
            // The selection is stored in the view model before the picker page is closed.
            fragment.finishPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
