/*
 * Base for goods-package promotion edit pages, built around a single RecyclerView whose rows come
 * from the GoodsPackageViewModel's campaign. onInitBusinessView inflates the binding, starts
 * observing the campaign LiveData, registers the item binders and then hands the passed-in
 * campaign to the view model. Each emitted campaign is turned into rows and diffed into the shared
 * items list. Row actions call back into the view model, and the dish row opens a selection page
 * whose result flows back the same way. Saving validates the campaign, rebuilds it, lets the
 * subclass adjust it through applyCampaign, and then updates or creates it according to
 * actionMode.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.support.v7.util.DiffUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.databinding.PromotionUpdateFragmentBindingBase
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CountItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.buyfree.DishExtensionBinder
import com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.DiscountDescription
import com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.DiscountDescriptionBinder
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.CampaignTipAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition.CampaignDiffCallback
import com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition.PromotionItemViewBinder
import com.sankuai.ngboss.mainfeature.promotion.view.rule.AddRuleBinder
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.GoodsPackageViewModel
import com.sankuai.ngboss.ui.utils.ClickUtils
import me.drakeet.multitype.MultiTypeAdapter

/**
 * @description: 套餐活动编辑页基类
 */
abstract class GoodsPackageBaseFragment<T : GoodsPackageViewModel> : BasePromotionFragment<T>() {
    private lateinit var mBinding: PromotionUpdateFragmentBindingBase
    /**
     * There is one adapter and one backing list for the page's whole life. The adapter holds this
     * exact list, so the observer mutates it in place instead of replacing it.
     */
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()
    private val items: MutableList<Any> = mutableListOf()

    /**
     * @description: 获取列表的adapter
     */
    protected fun filterChannelExecutionRules(): MultiTypeAdapter {
        return adapter
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onInitBusinessView(inflater, container)
        mBinding = PromotionUpdateFragmentBindingBase.inflate(inflater, container, false)
        mBinding.lifecycleOwner = this
        mBinding.listPresenter = this
        // 观察ViewModel变化
        observeViewModel()
        initViews()
        loadCampaign()
        return mBinding.root
    }

    /**
     * @description: 初始化页面数据
     */
    open fun initViews() {
        checkVersion(VersionFeature.GOODS_PACKAGE_PROMOTION, "5.1.10")
        adapter.register(StoreCampaignTO::class.java, CampaignTipAdapter())
        adapter.register(
            DiscountDescription::class.java,
            DiscountDescriptionBinder(requireContext()).apply {
                setOnChangeListener { isChecked ->
                    viewModel.onDescriptionCheckChanged(isChecked)
                }
            },
        )
        // Subclass binders are registered here, after the tip and description binders and before
        // the rule, count, dish and tip-item binders.
        initAdapter()
        adapter.register(
            com.sankuai.ngboss.mainfeature.promotion.view.rule.adapter.AddRuleItem::class.java,
            AddRuleBinder().apply {
                setOnAddClickListener { viewModel.addRule() }
            },
        )
        adapter.register(
            CountItem::class.java,
            PromotionItemViewBinder().apply {
                setCallback(object : PromotionItemViewBinder.PromotionItemCallback {
                    override fun onPrimaryAction() {
                        val currentGoodsIds = viewModel.getSelectedGoodsIds()
                        val currentComboIds = viewModel.getSelectedComboIds()
                        handleSelectedDishes(currentGoodsIds, currentComboIds)
                    }

                    override fun onSecondaryAction() {
                        viewModel.handleSecondaryAction()
                    }
                })
            },
        )
        adapter.register(
            DishExtensionInfoTO::class.java,
            DishExtensionBinder().apply {
                setDeleteClickListener { item: DishExtensionInfoTO ->
                    viewModel.removeDish(item)
                    Unit
                }
            },
        )
        adapter.register(TipItem::class.java, CampaignItemBinder())
        // Assigns the same list instance that the observer later clears and refills.
        adapter.items = items
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null  // 禁用默认动画
            adapter = this@GoodsPackageBaseFragment.adapter
            addItemDecoration(ItemDecorationFactory.create())
        }
    }

    /**
     * @description: 观察ViewModel变化
     */
    private fun observeViewModel() {
        viewModel.getCampaignLiveData().observe(this, { storeCampaignTO ->
            val newItems = viewModel.buildItems(storeCampaignTO)
            val diffResult = DiffUtil.calculateDiff(
                CampaignDiffCallback(items, newItems),
                false,
            )
            // 使用分发更新
            diffResult.dispatchUpdatesTo(adapter)
            // 更新列表
            items.clear()
            items.addAll(newItems)
        })
    }

    private fun handleSelectedDishes(oldSelectedIds: List<Long>, oldSelectedComboIds: List<Long>) {
        val currentCampaign = viewModel.getCurrentCampaign()
        // A null extSkuMap or extComboMap is treated as an empty map.
        val effectiveSelectedIds =
            PromotionItemBuilder.filterEffectiveDishes(oldSelectedIds, currentCampaign.extSkuMap ?: HashMap())
        val effectiveSelectedComboSpuIds =
            PromotionItemBuilder.filterEffectiveDishes(oldSelectedComboIds, currentCampaign.extComboMap ?: HashMap())
        val effectiveSelectedComboIds = ArrayList<Long>()
        // Each combo id is swapped for the spuId in its extComboMap entry. An id with no entry or
        // no spuId is dropped, so the selection page receives sku ids plus combo spu ids.
        effectiveSelectedComboSpuIds.forEach {
            currentCampaign.extComboMap?.get(it)?.spuId?.let { spuId ->
                effectiveSelectedComboIds.add(spuId)
            }
        }
        val page = startPage(PromotionDishSelectFragment::class.java, null)
        page.setDishDataSource(createDishDataSource((effectiveSelectedIds + effectiveSelectedComboIds).toList()))
        page.setOnDishSelectedListener {
            // A null result counts as zero dishes. With a maximum of 10 and 12 dishes chosen, a
            // toast is shown and the selection page stays open.
            if ((it?.size ?: 0) > viewModel.getMaxDishCount()) {
                showToast("最多选择${viewModel.getMaxDishCount()}个菜品")
                return@setOnDishSelectedListener
            }
            page.finishPage()
            // The update, sync and refresh calls run in this order, each given the ids captured
            // before the selection page opened. A null result is passed as an empty list.
            viewModel.updateSelectedDishes(it ?: mutableListOf(), oldSelectedIds, oldSelectedComboIds)
            viewModel.syncSelectedIds(oldSelectedIds, oldSelectedComboIds)
            viewModel.refreshItems()
        }
    }

    /**
     * @description: 创建数据源
     */
    private fun createDishDataSource(dishIDs: List<Long>): DishDataSource {
        return GoodsPackageDishDataSource(dishIDs)
    }

    /**
     * @description:点击完成回调
     */
    override fun onExtraInit() {
        // Rapid repeated taps are ignored before any validation runs.
        if (ClickUtils.isFastClick()) {
            return
        }
        // Base validation of the current campaign runs first and records a statistic on failure.
        // The subclass check follows only if that validation passes.
        if (!validateCampaign(viewModel.getCurrentCampaign())) {
            reportStatistic()
            return
        }
        if (!isCampaignValid()) return
        saveCampaign()
    }

    /**
     * @description:
     * 保存活动
     */
    protected fun saveCampaign() {
        // This validates getSubmitCampaign, while the object saved below is built from
        // getCurrentCampaign.
        if (!validateCampaign(viewModel.getSubmitCampaign())) {
            return
        }
        // The JSON round trip yields a separate StoreCampaignTO, so applyCampaign edits that
        // object rather than the one the view model returned.
        val combinedCampaign = JsonUtils.fromJson(JsonUtils.toJson(viewModel.getCurrentCampaign()), StoreCampaignTO::class.java)
        applyCampaign(combinedCampaign)
        val mode = actionMode
        // EDIT updates by campaignId, and ADD and COPY both create, with the copy flag true only
        // for COPY. Any other mode saves nothing.
        if (mode == EditMode.EDIT.value) {
            viewModel.updateCampaign(combinedCampaign.campaignId, combinedCampaign)
        } else if (mode == EditMode.ADD.value || mode == EditMode.COPY.value) {
            viewModel.createCampaign(combinedCampaign, actionMode == EditMode.COPY.value)
        }
    }

    /**
     * @description:
     * 保存活动前解析活动
     */
    abstract fun applyCampaign(campaign: StoreCampaignTO)

    /**
     * @description:
     * 初始化适配器
     */
    abstract fun initAdapter()

    /**
     * @description:
     * 校验活动
     */
    abstract fun isCampaignValid(): Boolean

    /**
     * @description:
     * 加载活动
     */
    private fun loadCampaign() {
        // The page must be opened with a campaign, because a null from getCampaign throws here.
        val campaign = getCampaign()!!
        viewModel.initCampaign(campaign)
    }
}
