/*
 * Edits a goods full-reduce store campaign and saves it by creating or updating it through
 * GoodsFullReduceViewModel. Each campaign emitted by viewModel.storeCampaign is turned into a
 * mixed-type item list, which is diffed into a MultiTypeAdapter. The adapter's binders and the
 * picker pages change viewModel.goodsFullReduceRule in place and then call refreshCampaign to
 * rebuild the list. Rule edits come back from MoneyOffRuleFragment through an activity-scoped
 * MoneyOffRuleViewModel. setupRecyclerView must run before observeViewModel, because the observers
 * use the adapter and that shared view model.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsfullreduce

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ng.common.utils.ResourceUtils
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.databinding.PromotionUpdateFragmentBindingBase
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishTypeEnum
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsFullReduceElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsFullReduceRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.RuleItem
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.CategoryPickerPage
import com.sankuai.ngboss.mainfeature.promotion.view.base.ApplicableScopeAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.CategoryDelegate
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignItemBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.DiscountTypeSource
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionDishSelectFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.DiscountTypeItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.RuleType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.buyfree.DishExtensionBinder
import com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition.CampaignDiffCallback
import com.sankuai.ngboss.mainfeature.promotion.view.rule.GoodsFullReduceViewBinder
import com.sankuai.ngboss.mainfeature.promotion.view.rule.MoneyOffRuleViewModel
import com.sankuai.ngboss.mainfeature.promotion.view.rule.RuleDishItem
import com.sankuai.ngboss.mainfeature.promotion.view.rule.MoneyOffRuleFragment
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.GoodsFullReduceViewModel
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.CampaignTipAdapter
import com.sankuai.ngboss.ui.utils.ClickUtils
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener
import me.drakeet.multitype.MultiTypeAdapter

class GoodsFullReduceFragment : BasePromotionFragment<GoodsFullReduceViewModel>() {

    private lateinit var binding: PromotionUpdateFragmentBindingBase
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Backing list handed to the MultiTypeAdapter; it still holds the previous list while each new
     * one is diffed, and its contents are replaced only after the updates are dispatched.
     */
    private val items = mutableListOf<Any>()
    /**
     * Scoped to the activity so MoneyOffRuleFragment sees the same instance; assigned in
     * setupRecyclerView, so observeViewModel, validateDishes and onDestroy depend on that having
     * run.
     */
    private lateinit var moneyOffRuleViewModel: MoneyOffRuleViewModel
    private val ruleItemDelegate = GoodsFullReduceViewBinder()
    private val goodsFullReduceRuleDelegate = GoodsFullReduceRuleDelegate()
    private val goodsTypeDelegate = GoodsTypeDelegate()
    /**
     * Built on the first showDiscountTypeDialog call and then reused.
     */
    private var wheelDialog: WheelDialog<DiscountTypeItem>? = null
    /**
     * Replaced on every storeCampaign emission; the discount-type dialog writes the chosen rule
     * type into it, so at least one emission must have happened first.
     */
    private lateinit var goodsFullReduceTypeVO: GoodsFullReduceTypeVO
    /**
     * filterChannelExecutionRules only fetches the fragment-scoped GoodsFullReduceViewModel from
     * ViewModelProviders.
     */
    override fun obtainViewModel(): GoodsFullReduceViewModel {
        return filterChannelExecutionRules()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onInitBusinessView(inflater, container)
        // The binding is needed before setupRecyclerView, and the adapter must exist before
        // observeViewModel posts the first campaign.
        binding = PromotionUpdateFragmentBindingBase.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        setupRecyclerView()
        observeViewModel()
        return binding.root
    }

    protected fun filterChannelExecutionRules(): GoodsFullReduceViewModel {
        return ViewModelProviders.of(this)[GoodsFullReduceViewModel::class.java]
    }

    /**
     * New campaigns start with id 0, no period limit, empty dates and time lists, and POS as the
     * only channel, with one POS execution rule of type APPLY_TIME.
     */
    override fun createDefaultCampaign(): StoreCampaignTO {
        return StoreCampaignTO(0L).apply {
            type = PromotionType.ORDER_FULL_GOODS_REDUCE.value
            periodLimited = false
            startDate = ""
            endDate = ""
            timeLimit = CampaignTimeLimitTO(arrayListOf(), arrayListOf())
            channelList = mutableListOf(ChannelType.POS.value)
            channelExecutionRuleList = listOf(
                ChannelExecutionRule(
                    ChannelType.POS.value,
                    ChannelExecutionType.APPLY_TIME.value
                )
            )
        }
    }

    /**
     * Each check returns without saving on failure. The checks run in order: debounce, base
     * validation, trimming, element and dish checks, then goods selection. ADD and COPY create a
     * campaign, with the copy flag true only for COPY; EDIT updates by campaignId; any other
     * actionMode does nothing.
     */
    override fun onExtraInit() {
        if (ClickUtils.isFastDoubleClick()) return
        val campaign = viewModel.currentCampaign
        if (!validateCampaign(campaign)) return

        // Trimming runs before validateElements, so a repeatable rule is checked on its first
        // element only.
        trimRepeatableRules(campaign)
        if (!validateElements()) return
        if (hasNoGoodsSelected(campaign.goodsFullReduceRuleTO)) return
        when (actionMode) {
            EditMode.ADD.value, EditMode.COPY.value -> {
                viewModel.createCampaign(viewModel.currentCampaign, actionMode == EditMode.COPY.value)
            }

            EditMode.EDIT.value -> {
                viewModel.updateCampaign(viewModel.currentCampaign.campaignId, viewModel.currentCampaign)
            }
        }
    }

    /**
     * A repeatable rule keeps only its first element, and the campaign's list is changed in place.
     * For example, with 3 elements it removes index 2 and then index 1, leaving one. An empty list
     * stays empty.
     */
    private fun trimRepeatableRules(campaign: StoreCampaignTO) {
        if (campaign.goodsFullReduceRuleTO.repeatable) {
            val elements = campaign.goodsFullReduceRuleTO.elementRuleList
            while (elements.size > 1) elements.removeAt(elements.size - 1)
        }
    }

    private fun validateElements(): Boolean {
        val rule = viewModel.currentCampaign.goodsFullReduceRule!!
        // The rule needs at least one element; every element needs a positive threshold, a
        // positive reduce value and at least one reduce sku. The first failure shows a toast and
        // stops the save.
        if (rule.elementRuleList.isEmpty()) {
            showToast(ResourceUtils.getString2(R.string.ng_promotion_full_free_warning))
            return false
        }
        rule.elementRuleList.forEach {
            if (it.threshold <= 0L || it.reduceValue <= 0L || CollectionUtils.isEmpty(it.reduceSkuIdList)) {
                showToast(ResourceUtils.getString2(R.string.ng_promotion_full_free_warning))
                // clearPoiRoleLimit runs only when an element fails, not when the list is empty.
                clearPoiRoleLimit()
                return false
            }
        }
        // Dish validity is checked only after every element has passed.
        if (!validateDishes()) {
            showToast(ResourceUtils.getString(R.string.ng_promotion_dish_check_tips))
            return false
        }
        return true
    }

    /**
     * Returns false as soon as any reduce dish, scope sku or scope combo is reported deleted or
     * invalid by PromotionItemBuilder.hasDeletedOrInvalidDish.
     */
    private fun validateDishes(): Boolean {
        val ruleTO = viewModel.currentCampaign.goodsFullReduceRuleTO
        // The repeatable branch reads the single goodsReduceElementRuleTO; the !! and the cast to
        // RuleItem throw if it is null or of another type.
        if (ruleTO.repeatable) {
            val reduceDishList: List<DishExtensionInfoTO> =
                viewModel.buildDishItems(
                    ruleTO.goodsReduceElementRuleTO!!.reduceSkuIdList,
                    ruleTO.goodsReduceElementRuleTO as RuleItem
                ).mapNotNull {
                    // Built items without an extension are dropped by mapNotNull, so they are not
                    // passed to the invalid-dish check.
                    it.dishExtension
                }.toMutableList()
            if (PromotionItemBuilder.hasDeletedOrInvalidDish(reduceDishList)) return false
        } else {
            // Prefer the map edited on the rule page; fall back to the campaign's own map
            val extMap = if (moneyOffRuleViewModel.dishExtensionMap.size == 0) {
                viewModel.currentCampaign.extSkuMap ?: HashMap()
            } else {
                moneyOffRuleViewModel.dishExtensionMap
            }
            // Each element's dish ids are looked up in extMap; ids with no entry are skipped
            // rather than counted as invalid.
            for (ruleItem in viewModel.copyElementRules()) {
                val reduceDishList: List<DishExtensionInfoTO> =
                    ruleItem.dishList.mapNotNull { id -> extMap[id] }.toMutableList()
                if (PromotionItemBuilder.hasDeletedOrInvalidDish(reduceDishList)) return false
            }
        }
        // Scope sku and combo ids are checked together after all reduce dishes pass.
        val infoList =
            viewModel.getDishAndComboList(ruleTO.skuIdList, ruleTO.comboIdList)
        return !PromotionItemBuilder.hasDeletedOrInvalidDish(infoList)
    }

    fun setupRecyclerView() {
        // With no item animator, the diff results are applied without change animations.
        binding.recyclerView.itemAnimator = null
        adapter = MultiTypeAdapter(items)
        // The campaign object itself becomes the first row, drawn by CampaignTipAdapter.
        adapter.register(StoreCampaignTO::class.java, CampaignTipAdapter())
        goodsTypeDelegate.setTypeClickListener(object :
            GoodsTypeDelegate.TypeClickListener {
            override fun onTypeClick() {
                showDiscountTypeDialog()
            }
        })
        adapter.register(GoodsFullReduceTypeVO::class.java, goodsTypeDelegate)
        goodsFullReduceRuleDelegate.setRuleActionListener(object :
            GoodsFullReduceRuleDelegate.RuleActionListener {
            // Opens the picker in reduce-dish mode, preselecting the reduce element's sku ids or
            // nothing when that element is null.
            override fun onSelectReduceDish() {
                showDishPicker(
                    false,
                    viewModel.goodsFullReduceRule.goodsReduceElementRuleTO?.reduceSkuIdList ?: mutableListOf()
                )
            }

            // Loads copies of the element rules into the shared rule view model, tagged
            // GOODS_REDUCE_RULE, gives it the campaign's dish map, and opens MoneyOffRuleFragment
            // with that map as JSON under DISH_SKU_MAP. Edits come back through the submitResult
            // observer.
            override fun onEditRules() {
                moneyOffRuleViewModel.loadRules(
                    viewModel.copyElementRules(),
                    RuleType.GOODS_REDUCE_RULE.value
                )
                val extSkuMap = viewModel.currentCampaign.extSkuMap ?: HashMap()
                moneyOffRuleViewModel.dishExtensionMap = extSkuMap
                startPage(
                    MoneyOffRuleFragment::class.java,
                    Bundle().apply {
                        val extSkuMap = viewModel.currentCampaign.extSkuMap ?: HashMap()
                        putString("DISH_SKU_MAP", JsonUtils.toJson(extSkuMap))
                    }
                )
            }
        }
        )
        // These first maps come from the fragment's campaign; the storeCampaign observer replaces
        // them with the map of each emitted campaign.
        val campaign = this@GoodsFullReduceFragment.campaign
        val extSkuMap = campaign?.extSkuMap ?: HashMap()
        goodsFullReduceRuleDelegate.setExtSkuMap(extSkuMap)

        adapter.register(GoodsFullReduceRuleTO::class.java, goodsFullReduceRuleDelegate)

        ruleItemDelegate.setCallback(object :
            GoodsFullReduceViewBinder.OnItemClickListener {
            override fun onItemClicked(
                reduceDish: DishExtensionInfoTO,
                ruleItem: RuleItem
            ) {
                // Removes the reduce dish id from the rule item's dish list, and the refresh
                // rebuilds the list without it.
                ruleItem.dishList.remove(reduceDish.id)
                viewModel.refreshCampaign()
            }

        })
        ruleItemDelegate.setDishMap(extSkuMap)

        adapter.register(RuleDishItem::class.java, ruleItemDelegate)

        // Removing a category row drops its id from the rule's categoryIdList and rebuilds the
        // list.
        val categoryDelegate = CategoryDelegate().apply { setOnRemoveListener { category ->
            viewModel.goodsFullReduceRule.categoryIdList.remove(category.id)
            viewModel.refreshCampaign()
        } }
        adapter.register(GoodsCategoryBaseTO::class.java, categoryDelegate)

        val scopeAdapter = ApplicableScopeAdapter(context as BaseActivity)
        scopeAdapter.setCallback(object : ApplicableScopeAdapter.ApplicableScopeCallback {
            override fun onScopeSelected() {
                // A category-type rule opens the category page; any other dish type opens the dish
                // picker in scope mode with the scope sku and combo lists.
                if (viewModel.goodsFullReduceRule.dishType == DishTypeEnum.CATEGORY_TYPE.value) {
                    openCategoryPage()
                } else {
                    showDishPicker(
                        true,
                        viewModel.goodsFullReduceRule.skuIdList,
                        viewModel.goodsFullReduceRule.comboIdList
                    )
                }
            }

            // The removed type becomes the rule's dishType and the selected dishes are cleared
            // before the rebuild.
            override fun onLabelRemoved(removedType: Int) {
                viewModel.goodsFullReduceRule.apply {
                    dishType = removedType
                    clearDishes()
                }
                viewModel.refreshCampaign()
            }

            // Choosing a scope label stores it in goodsLimit.scope and clears the dishes picked
            // under the old scope.
            override fun onLabelSelected(scope: Int) {
                viewModel.goodsFullReduceRule.apply {
                    goodsLimit.scope = scope
                    clearDishes()
                }
                viewModel.refreshCampaign()
            }
        })
        adapter.register(OrderDiscountRuleItem::class.java, scopeAdapter)

        val dishExtensionBinder = DishExtensionBinder()
        // Combos are removed from comboIdList and every other dish type from skuIdList, matched by
        // id.
        dishExtensionBinder.setDeleteClickListener { dish ->
            if (dish.dishType != DishType.COMBO.value) {
                viewModel.goodsFullReduceRule.skuIdList.remove(dish.id)
            } else {
                viewModel.goodsFullReduceRule.comboIdList.remove(dish.id)
            }
            viewModel.refreshCampaign()
        }
        adapter.register(DishExtensionInfoTO::class.java, dishExtensionBinder)
        adapter.register(TipItem::class.java, CampaignItemBinder())
        moneyOffRuleViewModel =
            ViewModelProviders.of(requireActivity())[MoneyOffRuleViewModel::class.java]
        binding.listPresenter = this
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            ItemDecorationFactory.create()
        )
    }

    fun observeViewModel() {
        viewModel.storeCampaign.observe(this, Observer {
            it?.let { campaign ->
                goodsFullReduceRuleDelegate.setExtSkuMap(campaign.extSkuMap ?: HashMap())
                ruleItemDelegate.setDishMap(campaign.extSkuMap ?: HashMap())
                // Item order is the campaign tip, the scope rows from appendRuleScope, the type
                // row, the rule row, and then the reduce dishes or a tip row for repeatable rules.
                val newItems = mutableListOf<Any>()
                newItems.add(campaign)
                val goodsFullReduceRuleTO = campaign.goodsFullReduceRuleTO
                PromotionItemBuilder.appendRuleScope(newItems, goodsFullReduceRuleTO, viewModel)
                this.goodsFullReduceTypeVO = GoodsFullReduceTypeVO(goodsFullReduceRuleTO)
                newItems.add(goodsFullReduceTypeVO)
                newItems.add(goodsFullReduceRuleTO)
                if (goodsFullReduceRuleTO.repeatable) {
                    val dishList = viewModel.buildDishItems(
                        goodsFullReduceRuleTO.goodsReduceElementRuleTO?.reduceSkuIdList,
                        goodsFullReduceRuleTO.goodsReduceElementRuleTO as RuleItem
                    )
                    // Three cases apply. If no dishes were built but reduce ids exist (for example
                    // reduceSkuIdList [5] with nothing built), the fixed tip row is shown. If
                    // there are no ids either, nothing is added. Otherwise the built dishes are
                    // added.
                    if (dishList.isEmpty()) {
                        val isEmpty = goodsFullReduceRuleTO.goodsReduceElementRuleTO?.reduceSkuIdList.isNullOrEmpty()
                        if (!isEmpty) {
                            newItems.add(TipItem("促销活动中的菜品未从总部下发到门店，请联系总部管理员"))
                        } else {
                            newItems.addAll(dishList)
                        }
                    } else {
                        newItems.addAll(dishList)
                    }
                }

                // The diff must be calculated before items is cleared, since the callback compares
                // the old list against newItems; moves are not detected.
                val diffResult = DiffUtil.calculateDiff(
                    CampaignDiffCallback(
                        items,
                        newItems
                    ),
                    false
                )
                diffResult.dispatchUpdatesTo(adapter)
                items.clear()
                items.addAll(newItems)
            }
        })
        // Only a true result applies the rule page's rules and dish map to the campaign view
        // model; false or null is ignored.
        moneyOffRuleViewModel.submitResult.observe(this, Observer {
            if (it == true) {
                viewModel.updateDishExtensions(
                    moneyOffRuleViewModel.rulesOrEmpty
                )
                viewModel.updateExtSkuMap(
                    moneyOffRuleViewModel.dishExtensionMap
                )
            }
        })
        // This emits the first campaign and builds the initial list. It throws if this@GoodsFullReduceFragment.campaign
        // returns null.
        viewModel.postCampaign(this@GoodsFullReduceFragment.campaign!!)
    }

    /**
     * The dialog is built once. Its starting position is the index of the current ruleTypeStr
     * among the source's display texts, and it is computed only at creation; it is -1 when no text
     * matches.
     */
    private fun showDiscountTypeDialog() {
        if (wheelDialog == null) {
            if (context == null) {
                return
            }
            wheelDialog = WheelDialog(context!!)
            val discountTypeSource = DiscountTypeSource()
            wheelDialog?.setTitle("优惠方式")
            val index = discountTypeSource.items.map {
                it.displayText
            }.indexOf(viewModel.currentCampaign.goodsFullReduceRuleTO.ruleTypeStr)
            wheelDialog?.setAdapter(discountTypeSource, false, index)
            wheelDialog?.setListener(object :
                WheelDialogListener<DiscountTypeItem> {
                // The first selected item's content is used. The reduce rule is reset before the
                // type row takes the new rule type, and the list is then rebuilt.
                override fun onConfirm(selected: java.util.ArrayList<DiscountTypeItem>, dialog: Dialog) {
                    val select = selected[0]
                    val value = select.content
                    dialog.dismiss()
                    viewModel.resetReduceRule()
                    goodsFullReduceTypeVO.updateRuleType(value)
                    viewModel.refreshCampaign()
                }

                override fun onCancel() {
                }
            })
        }
        // Showing only when it is not already visible avoids stacking a second show call.
        if (wheelDialog != null && !wheelDialog!!.isShowing) {
            wheelDialog!!.show()
        }
    }

    /**
     * The picker starts with the current category ids selected. On confirm, the ids are replaced
     * by the picked categories' ids, the categories are cached in the view model, and the list is
     * rebuilt.
     */
    private fun openCategoryPage() {
        val categoryPickerPage = startPage(CategoryPickerPage::class.java, null)
        categoryPickerPage.selectedIds = viewModel.goodsFullReduceRule.categoryIdList
        categoryPickerPage.setOnConfirmListener { categories ->
            categoryPickerPage.finishPage()
            viewModel.goodsFullReduceRule.categoryIdList = categories.map { it.categoryId }.toMutableList()
            viewModel.cacheCategories(
                categories
            )
            viewModel.refreshCampaign()
        }
    }

    /**
     * In scope mode (isGoods true), the picked dishes become the rule's sku and combo lists.
     * Otherwise the picked skus become the first element's reduceSkuIdList.
     */
    private fun showDishPicker(
        isGoods: Boolean, ruleSkuIdList: MutableList<Long>,
        ruleComboIdList: MutableList<Long> = mutableListOf()
    ) {
        if (isGoods) {
            // The click is logged only when the scope is being picked.
            Statistics2.logClick("b_eco_m1eudyhs_mc", pageCid)
        }
        val dishSelectPage = startPage(PromotionDishSelectFragment::class.java, null)
        val dishExtensionInfoTOMap = this@GoodsFullReduceFragment.campaign?.extSkuMap ?: HashMap()
        val existSkuIdList = PromotionItemBuilder.filterExistingIds(ruleSkuIdList, dishExtensionInfoTOMap)

        val dishExtensionInfoTOComboMap = this@GoodsFullReduceFragment.campaign?.extComboMap ?: HashMap()
        val existComboIdList =
            PromotionItemBuilder.filterExistingIds(ruleComboIdList, dishExtensionInfoTOComboMap)
        // Each combo is preselected by its spuId from extComboMap; for example, combo 7 whose
        // entry has spuId 70 contributes 70. Combos with no entry or no spuId are dropped.
        val existSpuIdList = existComboIdList.mapNotNull {
            val dishExtensionInfoTO = this@GoodsFullReduceFragment.campaign?.extComboMap?.get(it.toLong())
            dishExtensionInfoTO?.spuId
        }
        dishSelectPage.setDishDataSource(
            createDishSelectConfig(isGoods, (existSkuIdList + existSpuIdList).toMutableList())
        )
        dishSelectPage.setOnDishSelectedListener { result ->
            dishSelectPage.finishPage()
            // A null result is treated as an empty selection, which empties the target lists.
            val dishItems = result?.toMutableList() ?: mutableListOf()

            // splitDishIds receives the caller's sku and combo lists, and the same list objects
            // are then written back to the rule.
            viewModel.splitDishIds(dishItems, ruleSkuIdList, ruleComboIdList)
            // The reduce branch casts elementRuleList[0], so it throws when the list is empty or
            // its first element is of another type.
            if (isGoods) {
                viewModel.goodsFullReduceRule.skuIdList = ruleSkuIdList
                viewModel.goodsFullReduceRule.comboIdList = ruleComboIdList
            } else {
                (viewModel.goodsFullReduceRule.elementRuleList[0] as GoodsFullReduceElementRuleTO).reduceSkuIdList =
                    ruleSkuIdList
            }
            viewModel.refreshCampaign()
        }
    }

    /**
     * Wraps the mode and the preselected ids in a GoodsFullReduceDishSource for the picker page.
     */
    private fun createDishSelectConfig(isGoods: Boolean, selectedIds: List<Long>): DishDataSource {
        return GoodsFullReduceDishSource(isGoods, selectedIds)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared rule view model lives as long as the activity, so it is reset here to keep
        // this fragment's rules from carrying into a later one.
        moneyOffRuleViewModel.reset()
    }

}
