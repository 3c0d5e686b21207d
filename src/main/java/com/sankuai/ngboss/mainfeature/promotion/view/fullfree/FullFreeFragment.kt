/*
 * Edits an order-level "full free" promotion campaign as one RecyclerView list. A MultiTypeAdapter
 * maps each item class (campaign tip, free rule, free dishes, categories, scope row, selected
 * dishes, tips) to a binder. Each emission of the view model's storeCampaign is rebuilt into a
 * flat item list and diffed into that adapter. Binder callbacks and pickers change the view
 * model's orderFullFreeRule and then call refreshCampaign, which loops back through the same
 * observer. Tier rules are edited on MoneyOffRuleFragment through an activity-scoped
 * MoneyOffRuleViewModel, whose submitResult copies edits back; saving in onExtraInit validates
 * first, then creates or updates by actionMode.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.fullfree

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.PromotionUpdateFragmentBindingBase
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.promotion.model.BaseRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishTypeEnum
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullFreeRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullPresentElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.RuleItem
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.ApplicableScopeAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignItemBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.CategoryDelegate
import com.sankuai.ngboss.mainfeature.promotion.view.base.CategoryPickerPage
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionDishSelectFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.RuleTypeOptions
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.RuleType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.RuleTypeOption
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.buyfree.DishExtensionBinder
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.CampaignTipAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition.CampaignDiffCallback
import com.sankuai.ngboss.mainfeature.promotion.view.rule.GoodsFullReduceViewBinder
import com.sankuai.ngboss.mainfeature.promotion.view.rule.MoneyOffRuleFragment
import com.sankuai.ngboss.mainfeature.promotion.view.rule.MoneyOffRuleViewModel
import com.sankuai.ngboss.mainfeature.promotion.view.rule.RuleDishItem
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.FullFreeViewModel
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel
import com.sankuai.ngboss.ui.utils.ClickUtils
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener
import me.drakeet.multitype.MultiTypeAdapter

class FullFreeFragment : BasePromotionFragment<FullFreeViewModel>() {
    /**
     * The binder created here is replaced in setupAdapter, and onCampaignChanged updates only the
     * replacement, which is the instance registered with the adapter.
     */
    private var ruleItemDelegate: FullFreeRuleBinder = FullFreeRuleBinder()
    /**
     * Assigned in onInitBusinessView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PromotionUpdateFragmentBindingBase
    /**
     * Scoped to the host activity in setupAdapter, so the rule page started from this fragment
     * gets the same instance when it asks the same way.
     */
    private lateinit var moneyOffRuleViewModel: MoneyOffRuleViewModel
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Built on the first showRuleTypeDialog call and reused afterwards, so its listener and
     * initial index are fixed at that first build.
     */
    private var wheelDialog: WheelDialog<RuleTypeOption>? = null
    private val freeDishDelegate = GoodsFullReduceViewBinder()
    /**
     * The adapter holds this exact list; onCampaignChanged diffs against it and then replaces its
     * contents in place instead of handing the adapter a new list.
     */
    private val displayItems: MutableList<Any> = ArrayList()

    override fun obtainViewModel(): FullFreeViewModel {
        // ViewModelProviders.of(this) scopes the view model to this fragment, unlike the rule view
        // model, which is scoped to the activity.
        return ViewModelProviders.of(this).get(FullFreeViewModel::class.java)
    }

    private fun viewModel(): FullFreeViewModel {
        return getViewModel() as FullFreeViewModel
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onInitBusinessView(inflater, container)
        mBinding = PromotionUpdateFragmentBindingBase.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout binding would not update.
        mBinding.setLifecycleOwner(this)

        // Order matters: setupAdapter initializes adapter and moneyOffRuleViewModel, and
        // observeViewModel posts the campaign, which can run onCampaignChanged and the submit
        // observer that use them.
        setupAdapter()
        observeViewModel()

        return mBinding.root
    }

    /**
     * New campaigns start with id 0, no date limit, empty time limits, and only the POS channel
     * with an apply-time execution rule.
     */
    override fun createDefaultCampaign(): StoreCampaignTO {
        return StoreCampaignTO(0L).apply {
            type = PromotionType.ORDER_FULL_FREE.code
            periodLimited = false
            // 默认不限活动日期
            startDate = ""
            endDate = ""
            timeLimit = CampaignTimeLimitTO(ArrayList(), ArrayList())
            channelList = mutableListOf(ChannelType.POS.code)
            channelExecutionRuleList = mutableListOf(
                ChannelExecutionRule(
                    ChannelType.POS.code,
                    ChannelExecutionType.APPLY_TIME.code
                )
            )
        }
    }

    fun setupAdapter() {
        // 全免规则适配器
        // 禁用RecyclerView的动画
        mBinding.recyclerView.itemAnimator = null
        adapter = MultiTypeAdapter(displayItems)
        adapter.register(
            StoreCampaignTO::class.java,
            CampaignTipAdapter()
        )
        // Rule-row callbacks either open the tier editor, the rule-type wheel or the free-dish
        // picker.
        ruleItemDelegate = FullFreeRuleBinder().apply {
            setCallback(object : FullFreeRuleBinder.FullFreeCallback {
                override fun onRuleLineClick() {
                    // 加载现有的满赠数据
                    moneyOffRuleViewModel.loadRules(
                        viewModel().copyElementRules(),
                        RuleType.ORDER_FULL_FREE_RULE.code
                    )
                    moneyOffRuleViewModel.dishExtensionMap =
                        viewModel().currentCampaign.extSkuMap ?: hashMapOf()

                    Statistics.logEvent("b_eco_9nlder5z_mc", getPageCid())

                    val bundle = Bundle()
                    bundle.putString(
                        "DISH_SKU_MAP",
                        JsonUtils.toJson(viewModel().currentCampaign.extSkuMap ?: hashMapOf<Long, DishExtensionInfoTO>())
                    )
                    startPage(MoneyOffRuleFragment::class.java, bundle)
                }

                override fun onTypeLineClick() {
                    showRuleTypeDialog()
                }

                override fun onRuleCellClick() {
                    // A missing element rule yields an empty list, so the picker opens with
                    // nothing preselected.
                    val freeSkuIdList = viewModel().orderFullFreeRule.orderFullFreeElementRuleTO?.freeSkuIdList ?: ArrayList()
                    startSkuPicker(forApplyDish = false, skuList = freeSkuIdList)
                }
            })
            // campaign is the base-class property; a null campaign or map falls back to an empty
            // map.
            setDishExtensionInfoMap(campaign?.extSkuMap ?: hashMapOf())
        }

        adapter.register(OrderFullFreeRuleTO::class.java, ruleItemDelegate)

        freeDishDelegate.apply {
            setCallback(object : GoodsFullReduceViewBinder.OnItemClickListener {
                override fun onItemClicked(freeDish: DishExtensionInfoTO, ruleItem: RuleItem) {
                    // The dish is removed from the rule's own dishList in place; refreshCampaign
                    // then rebuilds the list without it.
                    ruleItem.dishList.remove(freeDish.id)
                    viewModel().refreshCampaign()
                }
            })
            setDishMap(campaign?.extSkuMap ?: hashMapOf())
        }
        adapter.register(
            RuleDishItem::class.java,
            freeDishDelegate
        )
        adapter.register(
            GoodsCategoryBaseTO::class.java, CategoryDelegate().apply {
                setOnRemoveListener {
                    // Removal is by category id; an id not in the list leaves it unchanged.
                    viewModel().orderFullFreeRule.categoryIdList.remove(it.id)
                    viewModel().refreshCampaign()
                }

            })

        val scopeAdapter =
            ApplicableScopeAdapter(context as BaseActivity)
        scopeAdapter.setCallback(object : ApplicableScopeAdapter.ApplicableScopeCallback {
            override fun onScopeSelected() {
                Statistics.logEvent("b_eco_wkwyvvc7_mc", getPageCid())
                // Category-type rules open the category picker; any other dish type opens the SKU
                // picker for dishes and combos the order must contain.
                if (viewModel().orderFullFreeRule.dishType == DishTypeEnum.CATEGORY_TYPE.code) {
                    openCategoryPicker()
                } else {
                    startSkuPicker(
                        forApplyDish = true,
                        skuList = viewModel().orderFullFreeRule.skuIdList,
                        comboList = viewModel().orderFullFreeRule.comboIdList
                    )
                }
            }

            override fun onLabelSelected(type: Int) {
                val rule = viewModel().orderFullFreeRule
                // Setting a new scope also clears the dishes picked before, so selections made
                // under the old scope are not kept.
                rule.goodsLimit.scope = type
                rule.clearDishes()
                viewModel().refreshCampaign()
            }

            override fun onLabelRemoved(type: Int) {
                val rule = viewModel().orderFullFreeRule
                // The removed label's type is written to dishType, and selected dishes are cleared
                // as with a scope change.
                rule.dishType = type
                rule.clearDishes()
                viewModel().refreshCampaign()
            }
        })
        adapter.register(OrderDiscountRuleItem::class.java, scopeAdapter)

        //选择的菜品列表
        adapter.register(
            DishExtensionInfoTO::class.java, DishExtensionBinder().apply {
                setDeleteClickListener { dish ->
                    if (dish.dishType == null || dish.dishType != DishType.COMBO.code) {
                        viewModel().orderFullFreeRule.skuIdList.remove(dish.id)
                    } else {
                        viewModel().orderFullFreeRule.comboIdList.remove(dish.id)
                    }
                    viewModel().refreshCampaign()
                }
            })

        adapter.register(TipItem::class.java, CampaignItemBinder())

        // 获取规则ViewModel
        moneyOffRuleViewModel =
            ViewModelProviders.of(requireActivity()).get(MoneyOffRuleViewModel::class.java)
        mBinding.listPresenter = this

        mBinding.recyclerView.apply {
            // The qualified this is needed because inside apply a bare adapter would resolve to
            // the RecyclerView's own property.
            this.adapter = this@FullFreeFragment.adapter
            addItemDecoration(
                ItemDecorationFactory.create()
            )
        }
    }

    private fun openCategoryPicker() {
        // The page is started first and configured afterwards; selectedIds is given the rule's
        // live category list, not a copy made here.
        val categoryPage = startPage(CategoryPickerPage::class.java, null)
        categoryPage.selectedIds = viewModel().orderFullFreeRule.categoryIdList
        categoryPage.setOnConfirmListener {
            handleCategorySelection(categoryPage, it)
        }
    }

    private fun handleCategorySelection(
        categoryPage: CategoryPickerPage,
        selectedCategories: List<DishCategoryTO>
    ) {
        // The picker closes before the rule gets a new list of the chosen category ids; caching
        // the categories lets the view model describe them later.
        categoryPage.finishPage()
        val rule = viewModel().orderFullFreeRule
        rule.categoryIdList = selectedCategories.map { it.categoryId }.toMutableList()
        viewModel().cacheCategories(selectedCategories)
        viewModel().refreshCampaign()
    }

    fun observeViewModel() {
        // 观察ViewModel中的数据变化
        viewModel().storeCampaign.observe(this, Observer { campaign ->
            onCampaignChanged(campaign)
        })
        moneyOffRuleViewModel.submitResult.observe(this, Observer {
            onLoadingChanged(it)
        })

        // 初始化数据
        viewModel().postCampaign(campaign!!)
    }

    private fun onCampaignChanged(campaign: StoreCampaignTO?) {
        // Both binders get the latest extSkuMap before rebinding, so rows resolve dish ids against
        // current data.
        campaign ?: return
        ruleItemDelegate.setDishExtensionInfoMap(campaign.extSkuMap ?: hashMapOf())
        freeDishDelegate.setDishMap(campaign.extSkuMap ?: hashMapOf())

        val newItems: MutableList<Any> = ArrayList()
        newItems.add(campaign)
        val orderFullFreeRule = campaign.orderFullFreeRuleTO
        newItems.add(orderFullFreeRule)
        // Free-dish rows are shown only for repeatable rules with an element rule; example:
        // freeSkuIdList [5, 7] with no resolved dishes shows the headquarters tip, while an empty
        // freeSkuIdList adds nothing.
        if (orderFullFreeRule.repeatable && orderFullFreeRule.orderFullFreeElementRuleTO != null) {
            val dishes = viewModel().buildDishItems(
                orderFullFreeRule.orderFullFreeElementRuleTO?.freeSkuIdList,
                orderFullFreeRule.orderFullFreeElementRuleTO as RuleItem
            )
            if (dishes.isEmpty()) {
                // 无菜品时，有免费菜品 Id 则提示联系总部管理员，否则直接加入空列表
                if (orderFullFreeRule.orderFullFreeElementRuleTO?.freeSkuIdList?.isNotEmpty() == true) {
                    newItems.add(TipItem("促销活动中的菜品未从总部下发到门店，请联系总部管理员"))
                } else {
                    newItems.addAll(dishes)
                }
            } else {
                newItems.addAll(dishes)
            }
        }
        // Scope rows (scope label, categories or selected dishes) are appended after the rule
        // part, so the list order is tip, rule, free dishes, scope.
        PromotionItemBuilder.appendRuleScope(newItems, orderFullFreeRule, getViewModel() as PromotionViewModel)

        // 使用DiffUtil计算差异
        val diffResult = DiffUtil.calculateDiff(
            CampaignDiffCallback(
                displayItems,
                newItems
            ), false
        )
        // 更新适配器数据
        diffResult.dispatchUpdatesTo(adapter)
        // The backing list is refilled with the new items so the next diff starts from what is now
        // displayed.
        displayItems.clear()
        displayItems.addAll(newItems)
    }

    private fun onLoadingChanged(success: Boolean?) {
        // Only an explicit true copies the edited tiers and dish map back; false or null leaves
        // the campaign unchanged.
        if (success == true) {
            // 更新满赠规则到ViewModel
            viewModel().updateDishExtensions(moneyOffRuleViewModel.rulesOrEmpty)
            // 更新菜品信息到ViewModel
            viewModel().updateExtSkuMap(moneyOffRuleViewModel.dishExtensionMap)
        }
    }

    fun showRuleTypeDialog() {
        if (wheelDialog == null) {
            // A detached fragment has no context, so the dialog is neither built nor shown.
            val context = context ?: return
            wheelDialog = WheelDialog(context)
            val ruleTypeOptions = RuleTypeOptions()
            wheelDialog?.apply {
                setTitle("满赠规则")
                // The wheel starts on the option whose label equals the current ruleTypeStr; with
                // labels [A, B] and ruleTypeStr B the index is 1, and no match gives -1.
                val initIndex =
                    ruleTypeOptions.options.map { it.label }
                        .indexOf(
                            viewModel().currentCampaign.orderFullFreeRuleTO.ruleTypeStr
                        )
                setAdapter(ruleTypeOptions, false, initIndex)
                setListener(object : WheelDialogListener<RuleTypeOption> {
                    override fun onConfirm(selectedItems: ArrayList<RuleTypeOption>, dialog: Dialog) {
                        val selectRuleTypeStr = selectedItems[0].content
                        dialog.dismiss()
                        val currentCampaign = viewModel().currentCampaign
                        // The event is logged only when switching from a non-repeatable rule to
                        // the per-full-free option.
                        if (!currentCampaign.orderFullFreeRuleTO.repeatable &&
                            selectRuleTypeStr == RuleTypeOption.PerFullFree.content
                        ) {
                            Statistics.logEvent("b_eco_gajsnycx_mc", getPageCid())
                        }
                        // State is reset before the new type is stored, and the post makes the
                        // observer rebuild the list for that type.
                        viewModel().resetCampaignState()
                        currentCampaign.orderFullFreeRuleTO.ruleTypeStr = selectRuleTypeStr
                        viewModel().postCampaign(currentCampaign)
                    }

                    override fun onCancel() {
                    }
                })
            }
        }
        // show is skipped while the dialog is already visible, so repeated taps do not stack it.
        wheelDialog?.takeIf { !it.isShowing }?.show()
    }

    override fun onExtraInit() {
        // Save path: fast-click guard, campaign checks, tier trimming, tier and dish checks,
        // purchase-limit check, then create or update; any failed step ends the save silently
        // here.
        if (ClickUtils.isFastClick()) return
        val item = viewModel().currentCampaign
        if (!validateCampaign(item)) {
            return
        }
        // Trimming runs before validateRules so repeatable campaigns are checked against the
        // single tier that will be saved.
        trimRepeatableElementRules(item)
        if (!validateRules()) {
            return
        }
        if (checkPurchaseLimit(item.orderFullFreeRuleTO as BaseRuleTO)) {
            return
        }
        val mode = actionMode
        // ADD and COPY both create, with the flag true only for COPY; EDIT updates by campaignId,
        // and any other mode does nothing.
        if (mode == EditMode.ADD.code || mode == EditMode.COPY.code) {
            viewModel().createCampaign(viewModel().currentCampaign, actionMode == EditMode.COPY.code)
        } else if (mode == EditMode.EDIT.code) {
            viewModel().updateCampaign(viewModel().currentCampaign.campaignId, viewModel().currentCampaign)
        }
    }


    /** True when the dishes that [rule] applies to include a deleted or uneffective one; the save then stops. */
    private fun checkPurchaseLimit(rule: BaseRuleTO): Boolean =
        !checkDishList(viewModel().getDishAndComboList(rule.skuIdList, rule.comboIdList))

    private fun trimRepeatableElementRules(item: StoreCampaignTO) {
        // A repeatable rule keeps only its first tier; example: three tiers remove index 2, then
        // 1, leaving one, and an empty list stays empty.
        if (item.orderFullFreeRuleTO.repeatable) {
            item.orderFullFreeRuleTO.elementRuleList.apply {
                while (this.size > 1) {
                    this.removeAt(this.size - 1)
                }
            }
        }
    }

    /**
     * 校验规则列表
     */
    private fun validateRules(): Boolean {
        // The !! throws if the campaign has no full-free rule.
        val orderFullFreeRule = viewModel().currentCampaign.orderFullFreeRule!!
        // A campaign needs at least one tier; every tier needs a threshold above zero and at least
        // one free dish. The first tier that fails shows the warning and stops the whole check.
        if (orderFullFreeRule.elementRuleList.isEmpty()) {
            showToast(ResourceUtils.getString(R.string.ng_promotion_full_free_warning))
            reportStatistic()
            return false
        }
        for (rule in orderFullFreeRule.elementRuleList) {
            if (rule.threshold <= 0 || CollectionUtils.isEmpty(rule.freeSkuIdList)) {
                showToast(ResourceUtils.getString(R.string.ng_promotion_full_free_warning))
                reportStatistic()
                return false
            }
        }

        if (!areSelectedDishesValid()) {
            showToast(ResourceUtils.getString(R.string.ng_promotion_dish_check_tips))
            return false
        }
        return true
    }

    /**
     * 校验所选的赠送菜品及适用菜品是否均有效
     */
    private fun areSelectedDishesValid(): Boolean {
        // For repeatable rules, the first element rule's free dishes are resolved to dish items
        // and checked, and the !! throws if that element rule is missing.
        val hasInvalidFreeDish = if (viewModel().currentCampaign.orderFullFreeRuleTO.repeatable) {
            val dishItems = viewModel().buildDishItems(
                viewModel().currentCampaign.orderFullFreeRuleTO.orderFullFreeElementRuleTO!!.freeSkuIdList,
                viewModel().currentCampaign.orderFullFreeRuleTO.orderFullFreeElementRuleTO as RuleItem
            ).mapNotNull { it.dish }.toList()
            PromotionItemBuilder.hasDeletedOrInvalidDish(dishItems)
        } else {
            // The rule page's dish map is preferred; when it is empty the campaign's extSkuMap is
            // used, and ids missing from the chosen map are skipped, not treated as invalid.
            val map = if (moneyOffRuleViewModel.dishExtensionMap.size == 0) viewModel().currentCampaign.extSkuMap ?: hashMapOf() else moneyOffRuleViewModel.dishExtensionMap
            // Any single tier containing a deleted or invalid dish makes the whole free-dish check
            // fail.
            viewModel().copyElementRules().asSequence().map { rule ->
                rule.dishList.mapNotNull { id ->
                    map[id.toLong()]
                }.toList()
            }.any {
                PromotionItemBuilder.hasDeletedOrInvalidDish(
                    it
                )
            }
        }
        if (hasInvalidFreeDish) {
            return false
        }
        // Free dishes are checked first; the dishes and combos the order must contain are checked
        // only when those pass.
        val list = viewModel().getDishAndComboList(
            viewModel().currentCampaign.orderFullFreeRuleTO.skuIdList,
            viewModel().currentCampaign.orderFullFreeRuleTO.comboIdList
        )
        return !PromotionItemBuilder.hasDeletedOrInvalidDish(list)
    }


    /**
     * 菜品选择器逻辑
     * @param forApplyDish true为可购买菜品选择，false为赠送菜品选择。
     * @param skuList 已选的菜品 Id 列表
     * @param comboList 已选的套餐 Id 列表
     */
    private fun startSkuPicker(forApplyDish: Boolean, skuList: MutableList<Long>, comboList: MutableList<Long> = ArrayList()) {
        if (forApplyDish) {
            // Only the applicable-dish picker is logged; the free-dish picker sends no event.
            Statistics.logEvent("b_eco_m1eudyhs_mc", getPageCid())
        }
        val dishSelectFragment = startPage(
            PromotionDishSelectFragment::class.java,
            null
        )
        // Only ids that have an entry in the campaign maps are preselected; combo ids are then
        // mapped to their spuId, dropping entries without one.
        val dishAndComboList = PromotionItemBuilder.filterExistingIds(skuList, campaign?.extSkuMap ?: hashMapOf())
        val comboAndRelationList = PromotionItemBuilder.filterExistingIds(comboList, campaign?.extComboMap ?: hashMapOf()).mapNotNull {
            campaign?.extComboMap?.get(it.toLong())?.spuId
        }
        val selectedList = (dishAndComboList + comboAndRelationList).toMutableList()
        val selectionModel = createSelectionModel(forApplyDish, selectedList)
        dishSelectFragment.setDishDataSource(selectionModel)
        dishSelectFragment.setOnDishSelectedListener { dishes ->
            dishSelectFragment.finishPage()
            // A null selection becomes an empty list, and skuList and comboList, passed to
            // splitDishIds, are then stored on the rule.
            val dishAndComboItems = dishes?.toMutableList() ?: ArrayList()
            viewModel().splitDishIds(dishAndComboItems, skuList, comboList)
            if (forApplyDish) {
                // For applicable dishes, skuList is usually the rule's own skuIdList, so this
                // assignment can store the same list object.
                viewModel().orderFullFreeRule.skuIdList = skuList
                viewModel().orderFullFreeRule.comboIdList = comboList
            } else {
                // Free dishes go to the first element rule only, added first when the rule has none.
                // comboList is an unused empty list in this case.
                if (viewModel().orderFullFreeRule.elementRuleList.isEmpty()) {
                    viewModel().orderFullFreeRule.elementRuleList.add(OrderFullPresentElementRuleTO())
                }
                viewModel().orderFullFreeRule.elementRuleList[0].freeSkuIdList = skuList
            }
            viewModel().refreshCampaign()
        }
    }

    private fun createSelectionModel(
        forApplyDish: Boolean,
        dishAndComboItems: List<Long>
    ): DishDataSource {
        // forApplyDish true为可购买菜品选择、false为赠送菜品选择
        return DishSelectionModel(forApplyDish, dishAndComboItems)
    }

    override fun getPageCid(): String {
        // Every Statistics.logEvent call in this fragment passes this page id.
        return "c_eco_2aiw0p1c"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting the activity-scoped rule view model stops its tiers and dish map from carrying
        // over into the next promotion page in the same activity.
        moneyOffRuleViewModel.reset()
    }

}
