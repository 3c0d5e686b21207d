/*
 * Drives the page for creating, copying or editing an order full-reduce promotion, where an order
 * that reaches a threshold amount gets a fixed amount taken off. A single MultiTypeAdapter renders
 * the campaign, its rule editor and its applicable-scope items, and every binder callback edits
 * the view model's fullReduceRule and then calls refreshCampaign. The storeCampaign LiveData
 * observer rebuilds the item list from each emitted campaign and diffs it into the adapter.
 * Submitting runs a chain of checks in onExtraInit before saving or updating, and a reduction that
 * is large against its threshold is routed through a confirmation dialog. setupRecyclerView must
 * run before observeViewModel, because the observer writes into mAdapter.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfullreduce

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.PromotionUpdateFragmentBindingBase
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishTypeEnum
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.ApplicableScopeAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignItemBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.CategoryDelegate
import com.sankuai.ngboss.mainfeature.promotion.view.base.CategoryPickerPage
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionDishSelectFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.buyfree.DishExtensionBinder
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.CampaignTipAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition.CampaignDiffCallback
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.OrderFullReduceViewModel
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel
import com.sankuai.ngboss.ui.utils.ClickUtils
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import me.drakeet.multitype.MultiTypeAdapter
import java.util.ArrayList

/**
 *订单满减活动创建或详情页
 */
class OrderFullReduceFragment : BasePromotionFragment<OrderFullReduceViewModel>() {
    /**
     * Backing list shared by reference with mAdapter; the observer replaces its contents in place
     * so the adapter never needs a new list.
     */
    private val items = mutableListOf<Any>()
    private lateinit var mAdapter: MultiTypeAdapter
    /**
     * Kept as a field so the same binder instance gets its callback and is registered for
     * OrderFullReduceRuleTO rows.
     */
    private val ruleBinder = OrderFullReduceViewBinder()

    private fun viewModelOf(fragment: OrderFullReduceFragment): OrderFullReduceViewModel = fragment.viewModel

    /**
     * Built lazily on the first showRuleTypeDialog call and reused afterwards, so its title,
     * adapter and listener are set only once.
     */
    private var ruleTypeDialog: WheelDialog<RuleType>? = null
    lateinit var mBinding: PromotionUpdateFragmentBindingBase
    protected override fun getPageCid(): String {
        return "c_eco_8tft5bgo"
    }


    override fun onInitBusinessView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        super.onInitBusinessView(inflater, container)
        mBinding = PromotionUpdateFragmentBindingBase.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        mBinding.setLifecycleOwner(this)

        // Must precede observeViewModel: the observer dispatches diffs into mAdapter, a lateinit
        // that would throw if not yet assigned.
        setupRecyclerView()
        observeViewModel()

        return mBinding.root
    }

    override fun obtainViewModel(): OrderFullReduceViewModel {
        return ViewModelProviders.of(this).get(OrderFullReduceViewModel::class.java)
    }

    /**
     * Blank campaign for a new promotion: id 0, no period limit or dates, empty time-limit lists,
     * one empty element rule so the editor starts with one row, and only the POS channel with an
     * APPLY_TIME execution rule.
     */
    override fun createDefaultCampaign(): StoreCampaignTO {
        return StoreCampaignTO(0L).apply {
            type = PromotionType.ORDER_FULL_REDUCE.value
            periodLimited = false
            startDate = ""
            endDate = ""
            timeLimit = CampaignTimeLimitTO(ArrayList(), ArrayList())
            orderFullReduceRule =OrderFullReduceRuleTO().apply {
                elementRuleList.add(OrderFullReduceElementRuleTO())
            }
            channelList = mutableListOf(ChannelType.POS.value)
            channelExecutionRuleList = mutableListOf(
                ChannelExecutionRule(
                    ChannelType.POS.value,
                    ChannelExecutionType.APPLY_TIME.value
                )
            )
        }
    }

    fun setupRecyclerView() {
        mBinding.recyclerView.run {
            // Disables item animations, so diff updates from the observer are applied without
            // change animations.
            itemAnimator = null
            mAdapter = MultiTypeAdapter(items)
            ruleBinder.apply {
                setCallback(object : OrderFullReduceViewBinder.OrderFullReduceCallback {
                    // Fires when the rule rows are edited; logs a statistic and hands the whole
                    // element list to updateDishExtensions.
                    override fun onRulesChanged(data: List<OrderFullReduceElementRuleTO>) {
                        Statistics2.report("b_eco_cc1ecveg_mc", getPageCid())
                        viewModelOf(this@OrderFullReduceFragment).updateDishExtensions(data)
                    }

                    override fun onAddRule() {
                        showRuleTypeDialog()
                    }
                })
            }
            mAdapter.register(OrderFullReduceRuleTO::class.java, this@OrderFullReduceFragment.ruleBinder)


            mAdapter.register(StoreCampaignTO::class.java, CampaignTipAdapter())

            val categoryDelegate = CategoryDelegate().apply {
                // Removing a category chip drops its id from categoryIdList; refreshCampaign then
                // makes the observer rebuild the list without it.
                setOnRemoveListener {
                    viewModelOf(this@OrderFullReduceFragment).fullReduceRule.categoryIdList.remove(it.id)
                    viewModelOf(this@OrderFullReduceFragment).refreshCampaign()
                }
            }
            mAdapter.register(GoodsCategoryBaseTO::class.java, categoryDelegate)

            mAdapter.register(OrderDiscountRuleItem::class.java, ApplicableScopeAdapter(this@OrderFullReduceFragment.context as BaseActivity).apply {
                setCallback(object : ApplicableScopeAdapter.ApplicableScopeCallback {
                    override fun onScopeSelected() {
                        Statistics2.report("b_eco_wkwyvvc7_mc", getPageCid())
                        // Scope picking branches on dishType: the category type opens the category
                        // picker, and any other value opens the dish picker seeded with the rule's
                        // current sku and combo id lists.
                        if (viewModelOf(this@OrderFullReduceFragment).fullReduceRule.dishType == DishTypeEnum.CATEGORY_TYPE.value) {
                            openCategoryPicker()
                        } else {
                            startDishSelection(
                                viewModelOf(this@OrderFullReduceFragment).fullReduceRule.skuIdList,
                                viewModelOf(this@OrderFullReduceFragment).fullReduceRule.comboIdList
                            )
                        }
                    }

                    // Changing the scope label stores the new position and clears the chosen
                    // dishes, since they were picked under the old scope.
                    override fun onLabelSelected(position: Int) {
                        val rule = viewModelOf(this@OrderFullReduceFragment).fullReduceRule
                        rule.goodsLimit.scope = position
                        rule.clearDishes()
                        viewModelOf(this@OrderFullReduceFragment).refreshCampaign()
                    }

                    // Changing the dish type also clears the chosen dishes before refreshing.
                    override fun onLabelRemoved(newValue: Int) {
                        val rule = viewModelOf(this@OrderFullReduceFragment).fullReduceRule
                        rule.dishType = newValue
                        rule.clearDishes()
                        viewModelOf(this@OrderFullReduceFragment).refreshCampaign()
                    }
                })
            })

            DishExtensionBinder().apply {
                mAdapter.register(DishExtensionInfoTO::class.java, this)
                setDeleteClickListener {
                    // Combo rows are removed from comboIdList, and all other rows from skuIdList,
                    // matched by the row's id.
                    if (it.dishType == DishType.COMBO.value) {
                        viewModelOf(this@OrderFullReduceFragment).fullReduceRule.comboIdList.remove(it.id)
                    } else {
                        viewModelOf(this@OrderFullReduceFragment).fullReduceRule.skuIdList.remove(it.id)
                    }
                    viewModelOf(this@OrderFullReduceFragment).refreshCampaign()
                }
            }



            mAdapter.register(TipItem::class.java, CampaignItemBinder())
            mBinding.listPresenter = this@OrderFullReduceFragment
            mBinding.recyclerView.adapter = mAdapter
            mBinding.recyclerView.addItemDecoration(ItemDecorationFactory.create())
        }
    }
    /**
     * Opens the category picker preselected with the rule's current category ids.
     */
    private fun openCategoryPicker() {
        val pickerPage = startPage(CategoryPickerPage::class.java, null)
        pickerPage.selectedIds = viewModelOf(this).fullReduceRule.categoryIdList
        pickerPage.setOnConfirmListener { list: List<DishCategoryTO> ->
                pickerPage.finishPage()
            // On confirm, the picked categories fully replace the old id list, and are cached in
            // the view model before the refresh rebuilds the rows.
            viewModelOf(this).fullReduceRule.categoryIdList = list.map {
                    it.categoryId
                }.toMutableList()
                    viewModelOf(this).cacheCategories(list)
                    viewModelOf(this).refreshCampaign()
        }
    }


    fun observeViewModel() {
        // Each non-null campaign yields a new list in fixed order: the campaign itself (tip row),
        // its rule (rule editor), then the scope rows added by appendRuleScope.
        viewModelOf(this).storeCampaign.observe(this) {  it: StoreCampaignTO? ->
            if (it != null) {
                val newList = mutableListOf<Any>().apply {
                    add(it)
                    val rule = it.orderFullReduceRuleTO
                    add(rule)
                    PromotionItemBuilder.appendRuleScope(
                        this,
                        rule,
                        (viewModel as PromotionViewModel)
                    )
                }

                // The diff compares items, which still holds the old rows, against newList without
                // move detection; only after dispatching are the contents swapped, so the
                // adapter's list reference stays the same.
                val diffResult = DiffUtil.calculateDiff(
                    CampaignDiffCallback(items, newList), false
                )
                diffResult.dispatchUpdatesTo(mAdapter)
                items.clear()
                items.addAll(newList)
            }
        }
        // Seeds the LiveData with the page's campaign so the first render happens; campaign must
        // be non-null here or the !! throws.
        viewModelOf(this).postCampaign(this.campaign!!)
    }


    fun showRuleTypeDialog() {
        if (ruleTypeDialog == null) {
            val context = this.context ?: return
            ruleTypeDialog = WheelDialog(context)
            val wheelAdapter = RuleTypeProvider()
            ruleTypeDialog?.setTitleText("满减方式")
            val opName = wheelAdapter.getRuleTypes().map {
                it.getDisplayText()
            }
            // Preselects the wheel at the rule's current type by matching its stored display text;
            // indexOf gives -1 when no option matches.
            val currentIndex =opName.indexOf(
                    viewModelOf(this).currentCampaign.orderFullReduceRuleTO.ruleTypeStr
                )

            ruleTypeDialog?.setAdapter(wheelAdapter, false, currentIndex)
            ruleTypeDialog?.setListener(object : WheelDialogListener<RuleType> {
                override fun onConfirm(datas: ArrayList<RuleType>, dialog: Dialog) {
                    // Only the first selected entry is used.
                    val selected = datas[0].getDisplayText()
                     dialog.dismiss()
                    val campaign = viewModelOf(this@OrderFullReduceFragment).currentCampaign

                    // Logs a statistic only when switching from a non-repeatable rule to the
                    // every-threshold type.
                    if (!campaign.orderFullReduceRuleTO.repeatable && selected == RuleType.EVERY_FULL_REDUCE.content) {
                        Statistics2.report("b_eco_giobssbw_mc", getPageCid())
                    }

                    // The display text itself is stored as ruleTypeStr, and posting the campaign
                    // re-renders the page with the new type.
                    campaign.orderFullReduceRuleTO.ruleTypeStr =selected

                     viewModelOf(this@OrderFullReduceFragment).postCampaign(campaign)
                }

                override fun onCancel() {
                    /* No-op */
                }
            })
        }
        // Avoids calling show on a dialog that is already visible.
        if (ruleTypeDialog != null && !ruleTypeDialog!!.isShowing) {
            ruleTypeDialog!!.show()
        }
    }



    /**
     * Submit entry point; each guard stops submission: a fast double tap, an invalid or deleted
     * dish among the picks, no goods selected, or failed validation, which also reports a
     * statistic.
     */
    override fun onExtraInit() {
        if ((ClickUtils.isFastDoubleClick())) return
        if (!hasDishSelected()) {
            showToast(
                ResourceUtils.getString(
                    AppResources.StringRes.ng_promotion_dish_check_tips))
            return
        }

        if (hasNoGoodsSelected(
                viewModelOf(this).currentCampaign.orderFullReduceRuleTO
            )
        ) return

        if (!validateBeforeSubmit()) {
            reportStatistic()
            return
        }
        submitCampaign()
    }

    /**
     * ADD and COPY both save, with the copy flag set only for COPY; EDIT updates by campaignId;
     * any other mode does nothing.
     */
    private fun submitCampaign() {
        val mode = actionMode
        if (mode == EditMode.ADD.value || mode == EditMode.COPY.value) {
            viewModelOf(this).saveCampaign(viewModelOf(this).currentCampaign, actionMode ==EditMode.COPY.value)
        } else if (mode == EditMode.EDIT.value) {
            viewModelOf(this).updateCampaign(viewModelOf(this).currentCampaign.campaignId, viewModelOf(this).currentCampaign)
        }
    }

     /**
      * Returns true only when the campaign can be submitted now; a false result may come from a
      * shown toast or from the override dialog, which submits on its own if confirmed.
      */
     private fun validateBeforeSubmit(): Boolean {
        if (!validateCampaign(viewModelOf(this).currentCampaign)) return false

        val rule = viewModelOf(this).fullReduceRule
        // A repeatable rule uses a single element, which must be non-null and valid, and it then
        // becomes the only entry in elementRuleList.
        if (rule.repeatable ) {
            val element = rule.orderFullReduceElementRuleTO!!
            if (!validateElementRule(element)) return false

           viewModelOf(this).fullReduceRule.elementRuleList.apply {
                clear()
                add(element)
            }
        } else {
            // A non-repeatable rule needs at least one non-empty element, and every filled element
            // must pass validateElementRules.
            val valid =
                rule.elementRuleList.filterNot { it.isEmpty() }
            if (valid.isEmpty()) {
                showToast(
                    ResourceUtils.getString(
                        AppResources.StringRes.ng_promotion_current_rule))
                return false
            }
            if (!validateElementRules(rule)) return false
        }

       viewModelOf(this).removeIncompleteRules()
        // Flags a reduction above 90% of its threshold: threshold 100 with reduceValue 95 (95 >
        // 90) opens the confirmation dialog, while reduceValue 90 passes.
        if (rule.elementRuleList.any { element ->
                element.reduceValue > element.threshold * 0.9
            }
        ) {
            showOverrideConfirm()
            return false
        }
        return true
    }

    /**
     * Checks each non-empty element in order and rejects repeated thresholds; with thresholds 100,
     * 200 and 100, the third element fails with a toast.
     */
    private fun validateElementRules(
        rule: OrderFullReduceRuleTO,
    ): Boolean {
        val usedThresholds = mutableListOf<Long>()
        for (element in rule.elementRuleList) {
            if (element.isEmpty()) continue
            if (!validateElementRule(element)) return false
            if (usedThresholds.contains(element.threshold)) {
                showToast("同一满额金额只能设置1条满减规则")
                return false
            }
            usedThresholds.add(element.threshold)
        }
        return true
    }

    /**
     * Rejects an element that is not fully filled, with a different toast for a blank row and a
     * partly filled one. It also rejects a threshold below the reduction, so 50/60 fails and 50/50
     * passes.
     */
    private fun validateElementRule(element: OrderFullReduceElementRuleTO): Boolean {
        return when {
            !element.isAllNotEmpty() -> {
                if (element.isEmpty())
                    showToast("请填写促销规则")
                else if (!element.isAllNotEmpty())
                    showToast(ResourceUtils.getString(AppResources.StringRes.ng_promotion_full_free_warning))
                false
            }

            element.threshold < element.reduceValue -> {
                showToast("满额金额需大于等于减额金额")
                false
            }

            else -> true
        }
    }


    /**
     * "Back to edit" only closes the dialog; the positive button submits despite the large
     * reduction.
     */
    private fun showOverrideConfirm() {
        ConfirmDialog.builder()
            .setMessage("满减规则减额金额过大，请再次确认")
            .setNegativeText("返回修改")
            .setPositiveText("保存并创建")
            .setPositiveListener { dialog -> saveAfterConfirm(this, dialog) }
            .build(context)
            .show()
    }


    private fun saveAfterConfirm(
        fragment: OrderFullReduceFragment,
        dialog: Dialog,
    ) {
        // The dialog is dismissed before submitting.
        dialog.dismiss()
        fragment.submitCampaign()
    }

    /**
     * Builds the rule's sku and combo items, and reports false when any of them is deleted or
     * invalid.
     */
    private fun hasDishSelected(): Boolean {
        val dishItems = viewModelOf(this).getDishAndComboList(
            viewModelOf(this).currentCampaign.orderFullReduceRuleTO.skuIdList,
            viewModelOf(this).currentCampaign.orderFullReduceRuleTO.comboIdList
        )
        return !PromotionItemBuilder.hasDeletedOrInvalidDish(dishItems)
    }


    private fun startDishSelection(
        dishIds: MutableList<Long>,
        comboIds: MutableList<Long>,
    ) {
        // Logs a statistic before opening the dish picker page.
        Statistics2.report("b_eco_2gxlpf0w_mc", getPageCid())
        val dishSelectFragment = startPage(
            PromotionDishSelectFragment::class.java, null
        )
        // Keeps only the selected sku ids that pass filterEffectiveDishes against the campaign's
        // extSkuMap; without a campaign, an empty map is used.
        val validDishIds = PromotionItemBuilder.filterEffectiveDishes(
            dishIds, this.campaign?.extSkuMap ?: hashMapOf()
        )
        // Combo ids are filtered the same way and then turned into their spuId through
        // extComboMap, dropping any without an entry; the sku ids and these spu ids together form
        // the picker's preselection.
        val validComboForSpuIds = PromotionItemBuilder.filterEffectiveDishes(
            comboIds, this.campaign?.extComboMap ?: hashMapOf()
        ).mapNotNull {
            this.campaign?.extComboMap?.get(it)?.spuId
        }
        val combinedSelectedIds = (validDishIds + validComboForSpuIds).toMutableList()
        dishSelectFragment.setDishDataSource(createDishListModel(combinedSelectedIds))
        // A null result is treated as an empty pick. splitDishIds gets the picked items along with
        // the same dishIds and comboIds lists, which are then assigned back to the rule before the
        // refresh.
        dishSelectFragment.setOnDishSelectedListener { pickedDishes: List<DishItemVO>? ->
            dishSelectFragment.finishPage()
            viewModelOf(this).splitDishIds(
                pickedDishes?.toMutableList()?: ArrayList<DishItemVO>(),
                dishIds,
                comboIds
            )
            viewModelOf(this).fullReduceRule.skuIdList = dishIds
            viewModelOf(this).fullReduceRule.comboIdList = comboIds
            viewModelOf(this).refreshCampaign()
        }
    }

    /**
     * Wraps the preselected ids in a DishListModel to serve as the picker's data source.
     */
    private fun createDishListModel(list: List<Long>): DishDataSource {
        return DishListModel(list)
    }

}
