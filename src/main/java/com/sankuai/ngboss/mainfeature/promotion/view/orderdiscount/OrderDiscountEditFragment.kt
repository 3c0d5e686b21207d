/*
 * Drives the order-discount campaign editor, in which one RecyclerView shows the campaign tip, the
 * rule and its applicable-scope rows. The view model holds the campaign and the rule, and
 * publishes the campaign through LiveData. Each picker or delete callback changes the view model's
 * orderDiscountRule, then calls refreshCampaign. The observer rebuilds the row list from the next
 * emitted campaign and diffs it into the adapter. Saving checks that a rate is set, that goods are
 * selected and that the campaign is valid, asks for confirmation on low rates, and then updates or
 * creates the campaign according to actionMode.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.PromotionUpdateFragmentBindingBase
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderDiscountRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.DishTypeEnum
import com.sankuai.ngboss.mainfeature.promotion.view.base.ApplicableScopeAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.CategoryDelegate
import com.sankuai.ngboss.mainfeature.promotion.view.base.CategoryPickerPage
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionDishSelectFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.buyfree.DishExtensionBinder
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.CampaignTipAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition.CampaignDiffCallback
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.OrderDiscountViewModel
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel
import com.sankuai.ngboss.ui.utils.ClickUtils
import me.drakeet.multitype.MultiTypeAdapter
import java.util.ArrayList
import java.util.HashMap

/**
 * Uses PromotionUpdateFragmentBindingBase for its layout; mBinding and mAdapter are lateinit and
 * only exist after onInitBusinessView has run.
 */
class OrderDiscountEditFragment : BasePromotionFragment<OrderDiscountViewModel>() {
    private lateinit var mBinding: PromotionUpdateFragmentBindingBase
    private lateinit var mAdapter: MultiTypeAdapter
    /**
     * Backing list handed to MultiTypeAdapter; observeViewModel replaces its contents in place, so
     * the adapter keeps reading this same list object.
     */
    private val items = mutableListOf<Any>()

    override fun obtainViewModel(): OrderDiscountViewModel {
        return orderDiscountViewModel
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onInitBusinessView(inflater, container)
        // The binding must be inflated before setupRecyclerView and observeViewModel, which both
        // read mBinding.
        mBinding = PromotionUpdateFragmentBindingBase.inflate(inflater, container, false)
        mBinding.setLifecycleOwner(this)
        setupRecyclerView()
        observeViewModel()
        return mBinding.getRoot()
    }

    /**
     * Defaults for a blank campaign: id 0, the ORDER_DISCOUNT type, no period limit, empty start
     * and end dates and empty time-limit lists. The channel list holds only POS, with a single POS
     * rule of execution type APPLY_TIME.
     */
    override fun createDefaultCampaign(): StoreCampaignTO {
        return StoreCampaignTO(0L).apply {
            type = PromotionType.ORDER_DISCOUNT.code
            periodLimited = false
            startDate = ""
            endDate = ""
            timeLimit = CampaignTimeLimitTO(ArrayList(), ArrayList())
        }.run {
            channelList = mutableListOf(ChannelType.POS.code)
            channelExecutionRuleList =
                    listOf(ChannelExecutionRule(ChannelType.POS.code, ChannelExecutionType.APPLY_TIME.code))
            this
        }
    }

    fun setupRecyclerView() {
        mBinding.setListPresenter(this)
        mAdapter = MultiTypeAdapter(items)
        // Turns off item animations on the list that DiffUtil updates.
        mBinding.recyclerView.setItemAnimator(null)
        mAdapter.register(StoreCampaignTO::class.java, CampaignTipAdapter())
        mAdapter.register(OrderDiscountRuleTO::class.java, OrderDiscountRuleViewBinder())

        // 添加适用范围
        val dishExtensionBinder = DishExtensionBinder()
        // Routes a removed dish by its type: an item with a null dishType or any non-COMBO type is
        // removed from skuIdList, and only COMBO items are removed from comboIdList;
        // refreshCampaign then re-emits so the row disappears.
        dishExtensionBinder.setDeleteClickListener { item: DishExtensionInfoTO ->
            if (item.dishType == null || item.dishType != DishType.COMBO.code) {
                (viewModel as OrderDiscountViewModel).orderDiscountRule.skuIdList.remove(item.id)
            } else {
                (viewModel as OrderDiscountViewModel).orderDiscountRule.comboIdList.remove(item.id)
            }
            (viewModel as OrderDiscountViewModel).refreshCampaign()
        }
        mAdapter.register(DishExtensionInfoTO::class.java, dishExtensionBinder)
        val categoryDelegate = CategoryDelegate()
        // Removing a category row drops its id from categoryIdList and re-emits the campaign.
        categoryDelegate.setOnRemoveListener { item: GoodsCategoryBaseTO ->
            (viewModel as OrderDiscountViewModel).orderDiscountRule.categoryIdList.remove(item.id)
            (viewModel as OrderDiscountViewModel).refreshCampaign()
        }
        mAdapter.register(GoodsCategoryBaseTO::class.java, categoryDelegate)
        val scopeAdapter = ApplicableScopeAdapter(context as BaseActivity)
        scopeAdapter.setCallback(object : ApplicableScopeAdapter.ApplicableScopeCallback {
            // The rule's dishType chooses the picker: CATEGORY_TYPE opens the category picker, and
            // every other value opens the SKU/combo picker with the rule's own id lists.
            override fun onScopeSelected() {
                Statistics2.reportEvent("b_eco_wkwyvvc7_mc", getPageCid())
                if ((viewModel as OrderDiscountViewModel).orderDiscountRule.dishType == DishTypeEnum.CATEGORY_TYPE.code) {
                    openCategoryPicker()
                } else {
                    openSkuComboPicker(
                        (viewModel as OrderDiscountViewModel).orderDiscountRule.skuIdList,
                        (viewModel as OrderDiscountViewModel).orderDiscountRule.comboIdList
                    )
                }
            }

            // Changing the scope label sets goodsLimit.scope and clears the selected dishes, so
            // earlier choices are not carried into the new scope.
            override fun onLabelSelected(scope: Int) {
                val orderDiscountRule = (viewModel as OrderDiscountViewModel).orderDiscountRule
                orderDiscountRule.goodsLimit.scope = scope
                orderDiscountRule.clearDishes()
                (viewModel as OrderDiscountViewModel).refreshCampaign()
            }

            // Stores the given dishType and clears the dishes.
            override fun onLabelRemoved(dishType: Int) {
                val orderDiscountRule = (viewModel as OrderDiscountViewModel).orderDiscountRule
                orderDiscountRule.dishType = dishType
                orderDiscountRule.clearDishes()
                (viewModel as OrderDiscountViewModel).refreshCampaign()
            }
        })
        mAdapter.register(OrderDiscountRuleItem::class.java, scopeAdapter)
        mBinding.recyclerView.setAdapter(mAdapter)
        mBinding.recyclerView.addItemDecoration(ItemDecorationFactory.create())
    }

    // 类目选择
    private fun openCategoryPicker() {
        // The picker starts with the rule's current categoryIdList marked as selected.
        val page = startPage<CategoryPickerPage>(CategoryPickerPage::class.java, null)
        page.selectedIds = (viewModel as OrderDiscountViewModel).orderDiscountRule.categoryIdList
        // On confirm the category list is replaced outright, not merged: confirming categories
        // with ids 3 and 7 leaves categoryIdList as [3, 7]. The DishCategoryTO objects are cached
        // in the view model before the refresh.
        page.setOnConfirmListener { categories: List<DishCategoryTO> ->
            page.finishPage()
            (viewModel as OrderDiscountViewModel).orderDiscountRule.categoryIdList = categories.map {
                it.categoryId
            }.toMutableList()
            (viewModel as OrderDiscountViewModel).cacheCategories(categories)
            (viewModel as OrderDiscountViewModel).refreshCampaign()
        }
    }

    private fun buildSelectionFilter(dishIds: List<Long>): DishDataSource {
        return SelectionDataSource(dishIds)
    }

    // 菜品选择
    private fun openSkuComboPicker(skuIdList: MutableList<Long>, comboIdList: MutableList<Long>) {
        val page =
            this.startPage<PromotionDishSelectFragment>(PromotionDishSelectFragment::class.java, null)
        // A missing campaign or map falls back to an empty map, so filterEffectiveDishes always
        // receives a map.
        val extSkuMap = campaign?.extSkuMap ?: HashMap<Long, DishExtensionInfoTO>()
        val disableSkuIdList = PromotionItemBuilder
            .filterEffectiveDishes(skuIdList, extSkuMap)

        val extComboMap = campaign?.extComboMap ?: HashMap<Long, DishExtensionInfoTO>()
        val disableComboIdList = PromotionItemBuilder
            .filterEffectiveDishes(comboIdList, extComboMap)

        // 有效套餐转Spu关联商品，提供默认Check
        val comboSpuIdList = ArrayList<Long>()
        // Maps each combo id to the spuId recorded in extComboMap; combos with no entry or a null
        // spuId are skipped, so comboSpuIdList can be shorter than disableComboIdList.
        for (comboId in disableComboIdList) {
            val spuId = campaign?.extComboMap?.get(comboId)?.spuId
            spuId?.let { it -> comboSpuIdList.add(it)}
        }

        // SKU ids and combo SPU ids go into one list, which is the data source for the dish page.
        page.setDishDataSource(buildSelectionFilter((disableSkuIdList + comboSpuIdList).toMutableList()))
        // A null selection counts as empty. skuIdList and comboIdList are the rule's own lists
        // passed in from onScopeSelected; splitDishIds receives those same objects, which are then
        // assigned back to the rule before the refresh.
        page.setOnDishSelectedListener { dishItems: List<DishItemVO>? ->
            page.finishPage()
            val orderDiscountViewModel = viewModel as OrderDiscountViewModel
            orderDiscountViewModel.splitDishIds(
                dishItems?.toMutableList() ?: ArrayList(), skuIdList, comboIdList
            )
            (viewModel as OrderDiscountViewModel).orderDiscountRule.skuIdList = skuIdList
            (viewModel as OrderDiscountViewModel).orderDiscountRule.comboIdList = comboIdList
            (viewModel as OrderDiscountViewModel).refreshCampaign()
        }
    }

    fun observeViewModel() {
        (viewModel as OrderDiscountViewModel).getCampaignLiveData().observe(
            this,
            Observer { storeCampaign: StoreCampaignTO? ->
                if (storeCampaign != null) {
                    // Row order is fixed: campaign tip, then rule, then the scope rows that
                    // appendRuleScope adds for this rule.
                    val tempItems = mutableListOf<Any>()
                    tempItems.add(storeCampaign)
                    val orderDiscountRuleTO = storeCampaign.orderDiscountRuleTO
                    tempItems.add(orderDiscountRuleTO)
                    PromotionItemBuilder
                        .appendRuleScope(tempItems, orderDiscountRuleTO, viewModel as PromotionViewModel)
                    // Diffs the current rows against the new rows so that only changed rows are
                    // dispatched; the items list then takes the new contents.
                    val callback = CampaignDiffCallback(items, tempItems)
                    val diffResult = DiffUtil.calculateDiff(callback, false)
                    diffResult.dispatchUpdatesTo(mAdapter)
                    items.clear()
                    items.addAll(tempItems)
                }
            })
        val orderDiscountViewModel = viewModel as OrderDiscountViewModel
        // The observer is registered first so it receives this initial value; campaign must be
        // non-null here, or the !! throws.
        orderDiscountViewModel.postCampaign(campaign!!)
    }

    override fun onExtraInit() {
        // Fast repeated taps are ignored.
        if (ClickUtils.isFastClick()) {
            return
        }
        val storeCampaign = (viewModel as OrderDiscountViewModel).getCurrentCampaign()
        if (!validateCampaign(storeCampaign)) return
        val orderDiscountRule = storeCampaign.orderDiscountRuleTO

        // A missing rate reports a statistic and shows a required-field toast, without saving.
        if (orderDiscountRule.discountRate == null) {
            reportStatistic()
            showToast("必填项未填写，请填写整单折扣率")
            return
        }
        if (hasNoGoodsSelected(orderDiscountRule)) {
            return
        }
        // Rates below 10 must be confirmed in a dialog. For example, a rate of 5 shows the dialog
        // and only saves on confirm, while a rate of 10 or more saves at once.
        val rate = orderDiscountRule.discountRate ?: 0
        if (rate < 10) {
            ConfirmDialog.builder()
                .setMessage("您的整单折扣率为" + rate + "%是" + rate.centsToYuan().toString() + "折，折扣过低，请再次确认")
                .setCancelText("返回修改")
                .setConfirmText("保存并创建")
                .setOnConfirmListener { dialog ->
                    dialog.dismiss()
                    saveRule()
                }
                .setContext(context)
                .show()
        } else {
            saveRule()
        }
    }

    private fun saveRule() {
        val orderDiscountViewModel = viewModel as OrderDiscountViewModel
        // If the current campaign has no orderDiscountRule, empty lists are used, so buildCampaign
        // always receives lists.
        val skuIdList: List<Long?> =
            (viewModel as OrderDiscountViewModel).getCurrentCampaign().orderDiscountRule?.skuIdList
                ?: ArrayList<Long>()
        val comboIdList: List<Long?> =
            (viewModel as OrderDiscountViewModel).getCurrentCampaign().orderDiscountRule?.comboIdList
                ?: ArrayList<Long>()
        // The campaign built from these lists is validated once more before any request is sent.
        if (!validateCampaign(orderDiscountViewModel.buildCampaign(skuIdList, comboIdList))) return
        // EDIT updates by the current campaignId. ADD and COPY create a new campaign, and the copy
        // flag is true only for COPY. Any other mode sends nothing.
        when (actionMode) {
            EditMode.EDIT.code -> {
                (viewModel as OrderDiscountViewModel).updateCampaign(
                    (viewModel as OrderDiscountViewModel).getCurrentCampaign().campaignId,
                    (viewModel as OrderDiscountViewModel).getCurrentCampaign()
                )
            }
            EditMode.ADD.code, EditMode.COPY.code -> (viewModel as OrderDiscountViewModel).createCampaign(
                (viewModel as OrderDiscountViewModel).getCurrentCampaign(),
                actionMode == EditMode.COPY.code
            )
        }
    }

    /**
     * Each access fetches the fragment-scoped instance from ViewModelProviders, so repeated calls
     * return the same view model for this fragment.
     */
    protected val orderDiscountViewModel: OrderDiscountViewModel
        get() = ViewModelProviders.of(this).get(OrderDiscountViewModel::class.java)

    override fun getPageCid(): String {
        return "c_eco_57d3kwbq"
    }
}
