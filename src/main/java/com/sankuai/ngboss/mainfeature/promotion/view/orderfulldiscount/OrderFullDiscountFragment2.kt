/*
 * Drives the edit screen for an order full-discount campaign: one multi-type RecyclerView shows
 * the campaign tip, one row per discount rule, an add-rule row and the goods-scope rows.
 * onInitBusinessView wires the adapter first, then observes storeCampaign and posts the campaign,
 * so the first render goes through renderRules. Each edit callback changes
 * viewModelOf().fullDiscountRule in place and then calls refreshCampaign; the list itself is
 * rebuilt only in renderRules, whenever storeCampaign emits. onExtraInit runs the checks one after
 * another and, if all pass, calls submitCampaign, which submits a JSON copy of the campaign with
 * empty rules removed.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulldiscount

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.databinding.PromotionUpdateFragmentBindingBase
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishTypeEnum
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.ApplicableScopeAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignItemBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.CategoryDelegate
import com.sankuai.ngboss.mainfeature.promotion.view.base.CategoryPickerPage
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionDishSelectFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CountItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.buyfree.DishExtensionBinder
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.CampaignTipAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition.CampaignDiffCallback
import com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition.PromotionItemViewBinder
import com.sankuai.ngboss.mainfeature.promotion.view.rule.AddRuleBinder
import com.sankuai.ngboss.mainfeature.promotion.view.rule.adapter.AddRuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount.SelectionDataSource
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.OrderFullDiscountViewModel
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel
import com.sankuai.ngboss.ui.utils.ClickUtils
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 订单满折活动页面
 */
class OrderFullDiscountFragment2 : BasePromotionFragment<OrderFullDiscountViewModel>() {


    /**
     * Inflated in onInitBusinessView; being lateinit, any use before that throws.
     */
    private lateinit var mBinding: PromotionUpdateFragmentBindingBase

    /**
     * Created in filterChannelExecutionRules and backed by items, not by a copy.
     */
    private lateinit var mAdapter: MultiTypeAdapter

    /**
     * The list the adapter reads; renderRules overwrites its contents after dispatching the diff,
     * so it always matches what the adapter was last told about.
     */
    private val items: MutableList<Any> = mutableListOf()

    companion object;

    override fun getPageCid(): String
        = ""

    override fun obtainViewModel(): OrderFullDiscountViewModel = this.createViewModel()

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onInitBusinessView(inflater, container)
        mBinding = PromotionUpdateFragmentBindingBase.inflate(inflater, container, false)
        mBinding.setLifecycleOwner(this)
        // Order matters: mBinding must exist before the adapter is attached to its recyclerView,
        // and mAdapter must exist before observeViewModel posts the campaign, because that post
        // leads to renderRules dispatching to mAdapter.
        filterChannelExecutionRules()
        observeViewModel()
        return mBinding.root
    }

    /**
     * Baseline for a new campaign: id 0, no period limit, POS as the only channel with an
     * APPLY_TIME execution rule, and one blank element rule.
     */
    override fun createDefaultCampaign(): StoreCampaignTO {
        return StoreCampaignTO(0L).apply {
            type = PromotionType.ORDER_FULL_DISCOUNT.code()
            periodLimited = false
            startDate = ""
            endDate = ""
            timeLimit = CampaignTimeLimitTO(mutableListOf(), mutableListOf())
            channelList = mutableListOf(ChannelType.POS.code())
            channelExecutionRuleList = mutableListOf(ChannelExecutionRule(ChannelType.POS.code(), ChannelExecutionType.APPLY_TIME.code()))
            // The blank rule shows as the first RuleItem; if left untouched, isEmptyRule drops it
            // in submitCampaign.
            orderFullDiscountRuleTO.elementRuleList.add(OrderFullDiscountElementRuleTO())
        }
    }

    /**
     * Checks the feature version, then registers one binder per row class; each class placed in
     * items needs a binder here or MultiTypeAdapter cannot render it.
     */
    fun filterChannelExecutionRules() {
        checkFeatureVersion(VersionFeature.ORDER_FULL_DISCOUNT, "5.1.10")
        mBinding.setListPresenter(this)
        mAdapter = MultiTypeAdapter(items)
        // Without an item animator, the diff updates from renderRules apply with no change
        // animations.
        mBinding.recyclerView.itemAnimator = null
        mAdapter.register(StoreCampaignTO::class.java, CampaignTipAdapter())
        val orderFullDiscountBinder = OrderFullDiscountRuleViewBinder()
        // The position handed over by the binder is used directly as the index into
        // elementRuleList.
        orderFullDiscountBinder.onDeleteListener = { position ->
            viewModelOf().fullDiscountRule.elementRuleList.removeAt(position)
            viewModelOf().refreshCampaign()
        }
        mAdapter.register(OrderFullDiscountRuleViewBinder.RuleItem::class.java, orderFullDiscountBinder)
        mAdapter.register(AddRuleItem::class.java, AddRuleBinder().setOnAddClickListener { onAddRuleClicked(it) })
        // The CountItem action opens the same dish picker as the scope row, with the rule's
        // current sku and combo lists.
        mAdapter.register(CountItem::class.java, PromotionItemViewBinder().setCallback(object : PromotionItemViewBinder.PromotionItemCallback {
            override fun onPrimaryAction() {
                openItemPicker(viewModelOf().fullDiscountRule.skuIdList, viewModelOf().fullDiscountRule.comboIdList)
            }
        }))
        val scopeAdapter = ApplicableScopeAdapter(context as BaseActivity)
        scopeAdapter.setCallback(object : ApplicableScopeAdapter.ApplicableScopeCallback {
            override fun onScopeSelected() {
                Statistics2.logClick("", pageCid)
                // dishType picks the picker: CATEGORY_TYPE opens the category picker, any other
                // value opens the dish picker.
                if (viewModelOf().fullDiscountRule.dishType == DishTypeEnum.CATEGORY_TYPE.code) {
                    showCategoryPicker()
                } else {
                    openItemPicker(viewModelOf().fullDiscountRule.skuIdList, viewModelOf().fullDiscountRule.comboIdList)
                }
            }

            // Changing the scope or removing a label also calls clearDishes, so selections made
            // for the old scope are not kept.
            override fun onLabelSelected(scope: Int) {
                viewModelOf().fullDiscountRule.apply {
                    goodsLimit.scope = scope
                    clearDishes()
                }
                viewModelOf().refreshCampaign()
            }

            override fun onLabelRemoved(dishType: Int) {
                viewModelOf().fullDiscountRule.apply {
                    this.dishType = dishType
                    clearDishes()
                }
                viewModelOf().refreshCampaign()
            }
        })
        mAdapter.register(OrderDiscountRuleItem::class.java, scopeAdapter)
        val dishBinder = DishExtensionBinder()
        // Combo rows are removed from comboIdList; all other rows, including those with a null
        // dishType, are removed from skuIdList. remove deletes the first matching id and does
        // nothing if it is absent.
        dishBinder.setDeleteClickListener { dishItem ->
            if (dishItem.dishType != null && dishItem.dishType == DishType.COMBO.code()) {
                viewModelOf().fullDiscountRule.comboIdList.remove(dishItem.id)
            } else {
                viewModelOf().fullDiscountRule.skuIdList.remove(dishItem.id)
            }
            viewModelOf().refreshCampaign()
        }
        mAdapter.register(DishExtensionInfoTO::class.java, dishBinder)
        val categoryDelegate = CategoryDelegate()
        categoryDelegate.setOnRemoveListener { category ->
            viewModelOf().fullDiscountRule.categoryIdList.remove(category.id)
            viewModelOf().refreshCampaign()
        }
        mAdapter.register(GoodsCategoryBaseTO::class.java, categoryDelegate)
        mAdapter.register(TipItem::class.java, CampaignItemBinder())
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.addItemDecoration(ItemDecorationFactory.create())
    }

    private fun showCategoryPicker() {
        // selectedIds receives the rule's own list object. On confirm, categoryIdList is replaced
        // by a new list of categoryId values and the category objects are cached in the view
        // model.
        val page: CategoryPickerPage = startPage(CategoryPickerPage::class.java, null)
        page.selectedIds = viewModelOf().fullDiscountRule.categoryIdList
        page.setOnConfirmListener { list ->
            page.finishPage()
            viewModelOf().fullDiscountRule.categoryIdList = list.map { it.categoryId }.toMutableList()
            viewModelOf().cacheCategories(list)
            viewModelOf().refreshCampaign()
        }
    }

    /**
     * Both callers pass fullDiscountRule.skuIdList and comboIdList. Combo ids are sent to the
     * picker as spu ids: combo 9 whose extComboMap entry has spuId 90 is passed as 90, and combos
     * with no entry or a null spuId are dropped by mapNotNull.
     */
    private fun openItemPicker(skuIdList: MutableList<Long>, comboIdList: MutableList<Long>) {
        val dishPageIml: PromotionDishSelectFragment = startPage(PromotionDishSelectFragment::class.java, null)
        // 从拓展信息中过滤出属于当前活动的菜品
        val filterSkuList = PromotionItemBuilder.filterEffectiveDishes(skuIdList, campaign?.extSkuMap ?: hashMapOf())
        val filterComboList = PromotionItemBuilder.filterEffectiveDishes(comboIdList, campaign?.extComboMap ?: hashMapOf())
        val dataSource = createDataSource(filterSkuList.plus(filterComboList.mapNotNull { comboId -> campaign?.extComboMap?.get(comboId)?.spuId }).toMutableList())
        dishPageIml.setDishDataSource(dataSource)
        // A null selection becomes an empty list; splitDishIds works on the same list objects that
        // were passed in, and the two assignments then store those lists back on the rule.
        dishPageIml.setOnDishSelectedListener { selectedDishes ->
            dishPageIml.finishPage()
            viewModelOf().splitDishIds(selectedDishes?.toMutableList() ?: mutableListOf(), skuIdList, comboIdList)
            viewModelOf().fullDiscountRule.skuIdList = skuIdList
            viewModelOf().fullDiscountRule.comboIdList = comboIdList
            viewModelOf().refreshCampaign()
        }
    }

    private fun createDataSource(filteredDishIds: List<Long>): DishDataSource {
        return SelectionDataSource(filteredDishIds)
    }

    override fun onExtraInit() {
        // Acts as the submit action: fast repeat clicks are ignored and each failed check returns
        // without submitting. When the low-discount dialog is confirmed, submitCampaign runs
        // straight from the dialog, so the hasNoGoodsSelected check is not reached on that path.
        if (ClickUtils.isFastClick()) return
        val campaignToSubmit = viewModelOf().currentCampaign
        if (!validateCampaign(campaignToSubmit)) return

        if (!viewModelOf().validateForSubmit()) {
            return
        }

        if (!hasValidDiscountRates()) {
            return
        }

        if (hasNoGoodsSelected(campaignToSubmit.orderFullDiscountRuleTO)) {
            return
        }

        submitCampaign()
    }

    /**
     * 观察ViewModel中的LiveData，自动更新UI
     */
    fun observeViewModel() {
        // 观察活动数据变化，实时更新UI
        viewModelOf().storeCampaign.observe(this) { campaign ->
            renderRules(campaign)
        }

        // Posted after the observer is registered, so this value produces the first render.
        viewModelOf().postCampaign(campaign!!)
    }

    /**
     * Builds a fresh row list each time. Example with two rules: campaign, RuleItem(r1, true),
     * RuleItem(r2, true), AddRuleItem, then the scope rows. With a single rule its flag is false.
     */
    private fun renderRules(campaign: StoreCampaignTO?) {
        campaign?.let {
            val items = mutableListOf<Any>()
            items.add(it)
            val fullDiscountRuleTO = it.orderFullDiscountRuleTO
            fullDiscountRuleTO.elementRuleList.forEach { fullDiscountElementRuleTO ->
                items.add(OrderFullDiscountRuleViewBinder.RuleItem(fullDiscountElementRuleTO, it.orderFullDiscountRuleTO.elementRuleList.size > 1))
            }
            items.add(AddRuleItem("+ 添加下一个规则"))
            // Scope rows come from PromotionItemBuilder, which receives the view model cast to
            // PromotionViewModel.
            PromotionItemBuilder.appendRuleScope(items, fullDiscountRuleTO, viewModel as PromotionViewModel)
            // Diffs the old rows in this.items against the new ones without move detection,
            // dispatches the changes, then copies the new rows into the adapter's backing list.
            val diffResult = DiffUtil.calculateDiff(CampaignDiffCallback(this.items, items), false)
            diffResult.dispatchUpdatesTo(mAdapter)
            this.items.clear()
            this.items.addAll(items)
        }
    }

    /**
     * 处理添加下一个优惠规则的点击事件
     */
    private fun onAddRuleClicked(item: AddRuleItem) {
        // The new rule row appears only when renderRules runs after addRule.
        Statistics2.logClick("", pageCid)
        viewModelOf().addRule()
    }

    /**
     * 处理低折扣确认对话框的回调：确认后提交
     */
    private fun onConfirmLowDiscount(dialog: Dialog) {
        // Submits first, then closes the dialog, whatever the outcome of submitCampaign.
        submitCampaign()
        dialog.dismiss()
    }

    /**
     * 检查非空规则的折扣率是否不低于10，低于时弹出确认框
     *
     * @return true 如果折扣率合理，false 如果需要显示低折扣警告
     */
    private fun hasValidDiscountRates(): Boolean {
        // Empty rules are skipped, and a null discountRate counts as 0. The first rule below 10
        // opens a confirm dialog and returns false, which stops onExtraInit; for example, rates 95
        // and 8 stop at 8.
        for (elementRule in viewModelOf().fullDiscountRule.elementRuleList) {
            if (elementRule.isEmptyRule()) continue

            if ((elementRule.discountRate ?: 0) < 10) {
                Statistics2.logView("", pageCid)

                ConfirmDialog.builder()
                        .setUrl("您的满额折的折扣率为" + (elementRule.discountRate ?: 0) + "" + elementRule.discountRate.centsToYuan() + "")
                        .setConfirmText("")
                        .setCancelText("")
                        .setCancelListener { dialog -> dialog.dismiss() }
                        .setConfirmListener { dialog -> this.onConfirmLowDiscount(dialog) }
                        .build(requireContext()).show()

                return false
            }
        }
        return true
    }

    /**
     * 提交活动（创建或更新）
     *
     * 根据actionMode决定是创建新活动还是更新已有活动
     */
    private fun submitCampaign() {
        // A null orderFullDiscountRule gives empty lists, and checkDishList decides whether
        // submission goes on.
        val currentCampaign = viewModelOf().currentCampaign
        val skuIdList = currentCampaign.orderFullDiscountRule?.skuIdList ?: mutableListOf()
        val comboIdList = currentCampaign.orderFullDiscountRule?.comboIdList ?: mutableListOf()
        if (!checkDishList(viewModelOf().getDishAndComboList(skuIdList, comboIdList))) return

        // The JSON round trip makes a separate copy, so removing empty rules below does not change
        // the campaign held by the view model and shown on screen.
        val storeCampaignTO = JsonUtils.fromJson(JsonUtils.toJson(viewModelOf().currentCampaign), StoreCampaignTO::class.java)
        // 提交前，在这里把所有空规则过滤掉
        val fullDiscountRule: MutableList<OrderFullDiscountElementRuleTO> = mutableListOf()
        storeCampaignTO.orderFullDiscountRuleTO.elementRuleList.forEach {
            if (!it.isEmptyRule()) {
                fullDiscountRule.add(it)
            }
        }
        storeCampaignTO.orderFullDiscountRuleTO.elementRuleList = fullDiscountRule.toMutableList()

        // EDIT updates by campaignId. ADD and COPY both create, with the copy flag true only for
        // COPY. Any other mode sends nothing.
        when (actionMode) {
            EditMode.EDIT.code() -> {
                // 编辑既有活动
                viewModelOf().updateCampaign(storeCampaignTO.campaignId, storeCampaignTO)
            }

            EditMode.ADD.code(), EditMode.COPY.code() -> {
                // 创建新活动
                viewModelOf().createCampaign(storeCampaignTO, (actionMode == EditMode.COPY.code()))
            }

            else -> {}
        }
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so it is kept across
     * configuration changes.
     */
    protected fun createViewModel(): OrderFullDiscountViewModel {
        return ViewModelProviders.of(this).get(OrderFullDiscountViewModel::class.java)
    }

    /**
     * Casts the base class's viewModel field. Every callback in this fragment reads the rule
     * through this method.
     */
    private fun viewModelOf(): OrderFullDiscountViewModel {
        return viewModel as OrderFullDiscountViewModel
    }
}
