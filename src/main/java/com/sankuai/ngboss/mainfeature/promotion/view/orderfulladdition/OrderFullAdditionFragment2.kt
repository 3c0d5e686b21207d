/*
 * Edits one order-full-addition store campaign in a single RecyclerView whose rows are rebuilt
 * from the campaign each time the view model's storeCampaign emits. Row callbacks change the view
 * model's rule (scope, categories, main dishes, additional dishes, pricing type) and then call
 * refreshCampaign or postCampaign. Tiered rules are edited in MoneyOffRuleFragment through an
 * activity-scoped MoneyOffRuleViewModel, and its submit result is copied back here. setupAdapter
 * must run before bindViewModel because it assigns that shared view model, which bindViewModel
 * observes. onExtraInit validates the campaign and then creates or updates it according to
 * actionMode.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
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
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.RuleItem
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.ApplicableScopeAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignItemBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.CategoryDelegate
import com.sankuai.ngboss.mainfeature.promotion.view.base.CategoryPickerPage
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionDishSelectFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.AdditionType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.RuleType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.buyfree.DishExtensionBinder
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.CampaignTipAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.rule.GoodsFullReduceViewBinder
import com.sankuai.ngboss.mainfeature.promotion.view.rule.MoneyOffRuleFragment
import com.sankuai.ngboss.mainfeature.promotion.view.rule.MoneyOffRuleViewModel
import com.sankuai.ngboss.mainfeature.promotion.view.rule.RuleDishItem
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.OrderFullAdditionViewModel
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel
import com.sankuai.ngboss.ui.utils.ClickUtils
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener
import me.drakeet.multitype.MultiTypeAdapter

class OrderFullAdditionFragment2 : BasePromotionFragment<OrderFullAdditionViewModel>() {

    lateinit var binding: PromotionUpdateFragmentBindingBase
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Backing list handed to MultiTypeAdapter; the observer keeps this same instance and refills
     * it in place, so it must never be reassigned.
     */
    private val displayItems: MutableList<Any> = arrayListOf()
    /**
     * Kept as fields because the observer replaces their dish extension maps on every campaign
     * emission.
     */
    private val skuAdapterDelegate = OrderFullAdditionRuleViewBinder()
    private val ruleAdapterDelegate = GoodsFullReduceViewBinder()
    private lateinit var moneyOffRuleViewModel: MoneyOffRuleViewModel
    /**
     * Built once on first use and reused; its initial wheel position is computed only at that
     * moment.
     */
    private var wheelDialog: WheelDialog<AdditionType>? = null
    /**
     * Casts the base class's view model, which obtainViewModel supplies from the fragment-scoped
     * createViewModel.
     */
    private val viewModel: OrderFullAdditionViewModel
        get() = getViewModel() as OrderFullAdditionViewModel

    override fun obtainViewModel(): OrderFullAdditionViewModel = createViewModel()

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onInitBusinessView(inflater, container)
        this.binding = PromotionUpdateFragmentBindingBase.inflate(inflater, container, false)
        this.binding.lifecycleOwner = this
        setupAdapter()
        bindViewModel()
        return this.binding.root
    }

    /**
     * Starting point for a new campaign: id 0, no period limit, empty dates and time limits, POS
     * as the only channel, with one POS execution rule of type APPLY_TIME.
     */
    override fun createDefaultCampaign(): StoreCampaignTO {
        return StoreCampaignTO(0L).apply {
            type = PromotionType.ORDER_FULL_ADDITION.value
            periodLimited = false
            startDate = ""
            endDate = ""
            timeLimit = CampaignTimeLimitTO(arrayListOf(), arrayListOf())
            channelList = mutableListOf(ChannelType.POS.value)
            channelExecutionRuleList = mutableListOf(
                ChannelExecutionRule(
                    ChannelType.POS.value,
                    ChannelExecutionType.APPLY_TIME.value
                )
            )
        }
    }

    /**
     * Registers one view binder per row class, so each object type placed in displayItems selects
     * how that row is drawn.
     */
    fun setupAdapter() {
        // With no item animator, the diff updates dispatched by the observer show without change
        // animations.
        binding.recyclerView.itemAnimator = null
        this.adapter = MultiTypeAdapter(displayItems)
        skuAdapterDelegate.setCallback(object : OrderFullAdditionRuleViewBinder.OrderFullAdditionRuleCallback {
            override fun onPrimaryAction() {
                Statistics2.report("b_eco_l11bk0x9_mc", pageCid)
                // Loads a mutable copy of the current rule items into the shared view model before
                // MoneyOffRuleFragment opens, so that page edits the copy and the result comes
                // back only through submitResult.
                moneyOffRuleViewModel.loadRules(
                    viewModel.getRuleItems().toMutableList(),
                    RuleType.ORDER_FULL_ADDITION_RULE.value
                )
                // An empty map is substituted when the campaign has no extSkuMap, and the same map
                // is also passed as JSON under DISH_SKU_MAP.
                moneyOffRuleViewModel.dishExtensionMap = viewModel.currentCampaign.extSkuMap ?: hashMapOf()
                startPage(MoneyOffRuleFragment::class.java, Bundle().apply {
                    putString("DISH_SKU_MAP", JsonUtils.toJson(viewModel.currentCampaign.extSkuMap ?: hashMapOf<Long, DishExtensionInfoTO>()))
                })
            }

            override fun onSecondaryAction() {
                showPricingTypeDialog()
            }

            override fun onTertiaryAction() {
                // Opens the picker with singleSelect false, so the picked ids go to the first
                // element rule's additionalSkuIdList rather than to the main dish lists.
                val orderFullAdditionRuleTO = viewModel.orderFullAdditionRule
                showSkuSelection(
                    false,
                    orderFullAdditionRuleTO.orderFullAdditionElementRuleTO?.additionalSkuIdList
                        ?: arrayListOf()
                )
            }
        })
        // Initial map from the fragment's campaign; it is replaced in bindViewModel on each
        // emission.
        skuAdapterDelegate.extensionInfoMap = this@OrderFullAdditionFragment2.campaign?.extSkuMap ?: hashMapOf()
        adapter.register(StoreCampaignTO::class.java, CampaignTipAdapter())
        adapter.register(OrderFullAdditionRuleTO::class.java, skuAdapterDelegate)
        ruleAdapterDelegate.setCallback(object :
            GoodsFullReduceViewBinder.OnItemClickListener {
            // Removes the dish id from the rule item in place, then refreshes so the rows are
            // rebuilt from the changed rule.
            override fun onItemClicked(freeDish: DishExtensionInfoTO, ruleItem: RuleItem) {
                ruleItem.dishList.remove(freeDish.id)
                viewModel.refreshCampaign()
            }
        })
        ruleAdapterDelegate.setDishMap(this@OrderFullAdditionFragment2.campaign?.extSkuMap ?: hashMapOf())
        adapter.register(RuleDishItem::class.java, ruleAdapterDelegate)
        adapter.register(
            GoodsCategoryBaseTO::class.java,
            CategoryDelegate().apply {
                setOnRemoveListener {
                    viewModel.orderFullAdditionRule.categoryIdList.remove(it.id)
                    viewModel.refreshCampaign()
                }
            })

        // Requires the host context to be a BaseActivity; any other context throws
        // ClassCastException here.
        val activity = context as BaseActivity
        val applicableScopeAdapter =
            ApplicableScopeAdapter(activity).apply {
                setCallback(object : ApplicableScopeAdapter.ApplicableScopeCallback {
                    override fun onScopeSelected() {
                        Statistics2.report("b_eco_wkwyvvc7_mc", pageCid)
                        // A CATEGORY_TYPE dish type opens the category picker; any other value
                        // opens dish selection with the rule's current sku and combo lists as the
                        // targets.
                        when (viewModel.orderFullAdditionRule.dishType) {
                            DishTypeEnum.CATEGORY_TYPE.value -> openCategoryPicker()

                            else -> showSkuSelection(true, viewModel.orderFullAdditionRule.skuIdList, viewModel.orderFullAdditionRule.comboIdList)
                        }
                    }

                    // Changing the scope label also empties the selected dishes, so no dish chosen
                    // under the old scope remains in the rule.
                    override fun onLabelSelected(type: Int) {
                        viewModel.orderFullAdditionRule.apply {
                            goodsLimit.scope = type
                            // 同步清空商品列表
                            clearDishes()
                        }
                        viewModel.refreshCampaign()
                    }

                    // Same as onLabelSelected, but the type is stored into dishType instead of
                    // goodsLimit.scope.
                    override fun onLabelRemoved(type: Int) {
                        viewModel.orderFullAdditionRule.apply {
                            dishType = type
                            // 同步清空商品列表
                            clearDishes()
                        }
                        viewModel.refreshCampaign()
                    }
                })
            }
        adapter.register(OrderDiscountRuleItem::class.java, applicableScopeAdapter)
        val dishExtensionBinder = DishExtensionBinder()
        adapter.register(DishExtensionInfoTO::class.java, dishExtensionBinder)
        // Removes the id from comboIdList when the row is a combo and from skuIdList otherwise, so
        // deleting a combo never touches the sku list.
        dishExtensionBinder.setDeleteClickListener { ext ->
            if (ext.dishType == DishType.COMBO.value) {
                viewModel.orderFullAdditionRule.comboIdList.remove(ext.id)
            } else {
                viewModel.orderFullAdditionRule.skuIdList.remove(ext.id)
            }

            viewModel.refreshCampaign()
        }
        adapter.register(TipItem::class.java, CampaignItemBinder())
        // Scoped to the activity, so MoneyOffRuleFragment receives the same instance; onDestroy
        // resets it because it outlives this fragment.
        moneyOffRuleViewModel = ViewModelProviders.of(requireActivity())[MoneyOffRuleViewModel::class.java]
        binding.listPresenter = this
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(ItemDecorationFactory.create())
    }

    fun bindViewModel() {
        // Rebuilds the rows in a fixed order: campaign header, rule row, additional dish rows
        // (repeatable rules only), then the scope rows appended by PromotionItemBuilder.
        viewModel.storeCampaign.observe(this) { campaign ->
            if (campaign != null) {
                skuAdapterDelegate.extensionInfoMap = campaign.extSkuMap ?: hashMapOf()
                ruleAdapterDelegate.setDishMap(campaign.extSkuMap ?: hashMapOf())

                val viewItems = mutableListOf<Any>()
                viewItems.add(campaign)
                // 添加活动 scope
                val orderFullAdditionRuleTO = campaign.orderFullAdditionRuleTO
                viewItems.add(orderFullAdditionRuleTO)
                if (orderFullAdditionRuleTO.repeatable) {
                    // Requires a non-null element rule whenever the rule is repeatable, and casts
                    // it to RuleItem.
                    val viewItemList = viewModel.buildSkuItems(orderFullAdditionRuleTO.orderFullAdditionElementRuleTO!!.additionalSkuIdList, orderFullAdditionRuleTO.orderFullAdditionElementRuleTO as RuleItem)
                    // Example: additionalSkuIdList [5, 7] but buildSkuItems returns nothing, so
                    // one TipItem is shown instead; with no ids at all, no row is added.
                    if (viewItemList.isEmpty()) {
                        val hasDishIds = !orderFullAdditionRuleTO.orderFullAdditionElementRuleTO?.additionalSkuIdList.isNullOrEmpty()
                        if (hasDishIds) {
                            viewItems.add(
                                TipItem(
                                    "促销活动中的菜品未从总部下发到门店，请联系总部管理员"
                                )
                            )
                        } else {
                            viewItems.addAll(viewItemList)
                        }
                    } else {
                        viewItems.addAll(viewItemList)
                    }
                }
                PromotionItemBuilder.appendRuleScope(viewItems, orderFullAdditionRuleTO, getViewModel() as PromotionViewModel)

                // Diffs the previous rows against the new list without move detection, dispatches
                // the updates, then swaps the contents of the shared list.
                val diffResult = DiffUtil.calculateDiff(
                    CampaignDiffCallback(displayItems, viewItems),
                    false
                )
                diffResult.dispatchUpdatesTo(adapter)
                displayItems.clear()
                displayItems.addAll(viewItems)
            }
        }
        // Copies MoneyOffRuleFragment's result back only when a save is reported as successful.
        moneyOffRuleViewModel.submitResult.observe(this) {
            onSaveFlagChanged(it)
        }
        // Seeds the view model with the fragment's campaign, which must be non-null here; this
        // first post drives the observer above.
        viewModel.postCampaign(this@OrderFullAdditionFragment2.campaign!!)
    }

    /**
     * A false or null flag is ignored, so cancelling the rule page leaves the current rules
     * unchanged.
     */
    private fun onSaveFlagChanged(saveOk: Boolean?) {
        if (saveOk == true) {
            viewModel.updateDishExtensions(moneyOffRuleViewModel.rulesOrEmpty)
            viewModel.updateExtSkuMap(moneyOffRuleViewModel.dishExtensionMap)
        }
    }

    /**
     * Fragment-scoped, unlike MoneyOffRuleViewModel, so this state ends with the fragment.
     */
    protected fun createViewModel(): OrderFullAdditionViewModel =
        ViewModelProviders.of(this)[OrderFullAdditionViewModel::class.java]

    fun showPricingTypeDialog() {
        if (wheelDialog == null) {
            val context = context ?: return
            wheelDialog = WheelDialog(context)
            val option =
                AdditionTypeMenu(1)
            wheelDialog?.setTitle("加价购方式")
            val currentItem =
                option.options().map { it.displayText() }.indexOf(viewModel.currentCampaign.orderFullAdditionRuleTO.ruleTypeStr)
            wheelDialog?.setAdapter(option, false, currentItem)
            wheelDialog?.setListener(object : WheelDialogListener<AdditionType> {
                override fun onSelected(datas: ArrayList<AdditionType>, dialog: Dialog) {
                    // Only the first selected entry is used.
                    val ruleTypeStr = datas[0].displayText()
                    dialog.dismiss()

                    val campaign = viewModel.currentCampaign
                    // The statistic is reported only when a non-repeatable rule switches to
                    // EACH_ORDER_FULL_ADDITION, and repeatable is read before resetRules runs.
                    if (campaign.orderFullAdditionRuleTO.repeatable.not() &&
                        ruleTypeStr == AdditionType.EACH_ORDER_FULL_ADDITION.content) {
                        Statistics2.report("b_eco_4l88adzp_mc", pageCid)
                    }
                    // Rules are reset before the new ruleTypeStr is stored; the campaign is then
                    // posted so the rows are rebuilt for the new type.
                    viewModel.resetRules()

                    campaign.orderFullAdditionRuleTO.ruleTypeStr = ruleTypeStr
                    viewModel.postCampaign(campaign)
                }

                override fun onCancel() {
                }
            })
        }
        // Guards against showing the reused dialog a second time while it is still open.
        if (wheelDialog?.isShowing == false) {
            wheelDialog?.show()
        }
    }

    /**
     * Checks run in order and the first failure stops the save: fast-click throttle, campaign
     * fields, rule (reports a statistic), dish validity (shows a toast), then goods selection.
     */
    override fun onExtraInit() {
        if (ClickUtils.isFastClick()) {
            return
        }
        val campaign = viewModel.currentCampaign
        if (!validateCampaign(campaign)) {
            return
        }
        if (!viewModel.validateRule()) {
            reportStatistic()
            return
        }

        // 校验商品是否合法
        if (!checkDishesValid()) {
            showToast(ResourceUtils.getString(R.string.ng_promotion_dish_check_tips))
            return
        }

        if (hasNoGoodsSelected(campaign.orderFullAdditionRuleTO)) {
            return
        }
        // ADD and COPY both create a campaign, with the copy flag true only for COPY; EDIT updates
        // by campaignId; any other mode does nothing.
        when(actionMode) {
            EditMode.ADD.value, EditMode.COPY.value ->
                viewModel.createCampaign(viewModel.currentCampaign, actionMode == EditMode.COPY.value)
            EditMode.EDIT.value ->
                viewModel.updateCampaign(
                    viewModel.currentCampaign.campaignId,
                    viewModel.currentCampaign
                )
        }
    }

    /**
     * Returns false when any referenced dish is deleted or invalid according to
     * PromotionItemBuilder.hasDeletedOrInvalidDish. The additional dishes are checked first, then
     * the main skus and combos.
     */
    private fun checkDishesValid(): Boolean {
        if (viewModel.currentCampaign.orderFullAdditionRuleTO.repeatable) {
            // For repeatable rules, only the built sku items that carry a dishExtension are
            // checked.
            val additionalSkuIdList = viewModel.buildSkuItems(viewModel.currentCampaign.orderFullAdditionRuleTO.orderFullAdditionElementRuleTO!!.additionalSkuIdList, viewModel.currentCampaign.orderFullAdditionRuleTO.orderFullAdditionElementRuleTO as RuleItem).mapNotNull { it.dishExtension }.toMutableList()
            if(PromotionItemBuilder.hasDeletedOrInvalidDish(additionalSkuIdList)) {
                return false
            }
        } else {
            // Uses the rule page's dish map once it has entries, otherwise the campaign's
            // extSkuMap.
            val dishMap = if (moneyOffRuleViewModel.dishExtensionMap.size == 0) {
                viewModel.currentCampaign.extSkuMap ?: hashMapOf()
            } else {
                moneyOffRuleViewModel.dishExtensionMap
            }
            for (ruleItem in viewModel.getRuleItems()) {
                // Ids with no entry in dishMap are dropped by mapNotNull and are never checked;
                // for example, ids [1, 2] with only 1 in the map check one dish.
                val goodAddItems = ruleItem.dishList.mapNotNull { dishMap[it] }.toMutableList()

                if (PromotionItemBuilder.hasDeletedOrInvalidDish(goodAddItems))  {
                    return false
                }
            }
        }


        // 校验主商品
        val dishAndComboList = viewModel.getDishAndComboList(viewModel.currentCampaign.orderFullAdditionRuleTO.skuIdList, viewModel.currentCampaign.orderFullAdditionRuleTO.comboIdList)
        if (PromotionItemBuilder.hasDeletedOrInvalidDish(dishAndComboList))  {
            return false
        }
        return true
    }

    /**
     * The two lists are both the preselection source and the objects written back after selection;
     * the default combo list is a fresh empty list.
     */
    private fun showSkuSelection(singleSelect: Boolean, effectiveDishIds: MutableList<Long>, effectiveComboIds: MutableList<Long> = arrayListOf()) {
        val fragment = startPage(PromotionDishSelectFragment::class.java, null)
        // Preselects sku ids kept by the filter against extSkuMap, plus combo ids kept by the
        // filter against extComboMap and converted to their spuId; combos with no map entry or
        // spuId are dropped.
        val model = buildSkuSelectionModel(singleSelect, (PromotionItemBuilder.filterEffectiveDishes(effectiveDishIds, this@OrderFullAdditionFragment2.campaign?.extSkuMap ?: hashMapOf()) + PromotionItemBuilder.filterEffectiveDishes(effectiveComboIds, this@OrderFullAdditionFragment2.campaign?.extComboMap ?: hashMapOf()).mapNotNull { this@OrderFullAdditionFragment2.campaign?.extComboMap?.get(it)?.spuId }).toMutableList())
        fragment.setDishDataSource(model)
        fragment.setOnDishSelectedListener { selected ->
            fragment.finishPage()
            // Splits the picked ids using the passed-in lists, which are then assigned as the
            // rule's new lists.
            viewModel.splitDishIds(selected?.toMutableList() ?: arrayListOf(), effectiveDishIds, effectiveComboIds)
            if (singleSelect) {
                viewModel.orderFullAdditionRule.skuIdList = effectiveDishIds
                viewModel.orderFullAdditionRule.comboIdList = effectiveComboIds
            } else {
                (viewModel.orderFullAdditionRule.elementRuleList[0] as OrderFullAdditionElementRuleTO).additionalSkuIdList = effectiveDishIds
            }
            viewModel.refreshCampaign()
        }
    }

    /**
     * singleSelect is passed straight to SkuDishSource together with the ids to preselect.
     */
    private fun buildSkuSelectionModel(singleSelect: Boolean, effectiveSkuIds: List<Long>): DishDataSource {
        return SkuDishSource(singleSelect, effectiveSkuIds)
    }

    /**
     * Page id used by every Statistics2.report call in this fragment.
     */
    override fun getPageCid(): String {
        return "c_eco_c2v9ie4y"
    }

    private fun openCategoryPicker() {
        val fragment = startPage(CategoryPickerPage::class.java, null)
        // Preselects from the rule's live list; on confirm that list is replaced with a new one,
        // not changed in place.
        fragment.selectedIds = viewModel.orderFullAdditionRule.categoryIdList
        fragment.setOnConfirmListener { categories ->
            fragment.finishPage()
            viewModel.orderFullAdditionRule.categoryIdList = categories.map { it.categoryId }.toMutableList()
            // The confirmed category objects are cached alongside their ids.
            viewModel.cacheCategories(categories)
            viewModel.refreshCampaign()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the activity-scoped rule state so a later campaign page does not inherit these
        // rules or this dish map.
        moneyOffRuleViewModel.reset()
    }

}
