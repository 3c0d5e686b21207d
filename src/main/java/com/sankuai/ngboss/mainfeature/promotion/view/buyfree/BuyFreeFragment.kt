/*
 * Runs the edit screen for a buy-and-get-free promotion, shown as one RecyclerView whose rows are
 * rebuilt from view-model state. On view creation the fragment registers row binders, subscribes
 * to the view model's LiveData, and then seeds the view model with the campaign. From then on the
 * view model holds the shared state: binders and dish pickers push counts, type changes and
 * selections into it, and its observers rebuild the row list. submit checks the rule, writes the
 * chosen dish ids into it, runs the purchase-limit check and then creates or updates the campaign
 * according to actionMode.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.buyfree

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.databinding.BuyFreeFragmentBinding
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.model.BuyFreeType
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuyFreeRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.model.VoType
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignItemBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionDishSelectFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.PurchaseLimitFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.CampaignTipAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.NthDiscountHeader
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.RepeatDishAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PurchaseLimitBinder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionBuyFreeViewModel
import com.sankuai.ngboss.ui.utils.ClickUtils
import me.drakeet.multitype.MultiTypeAdapter

class BuyFreeFragment : BasePromotionFragment<PromotionBuyFreeViewModel>() {

    /**
     * Fetches the view model through ViewModelProviders scoped to this fragment, so the same
     * instance outlives configuration changes; filterChannelExecutionRules only performs that
     * lookup.
     */
    override fun obtainViewModel(): PromotionBuyFreeViewModel = filterChannelExecutionRules()

    protected fun filterChannelExecutionRules(): PromotionBuyFreeViewModel {
        return ViewModelProviders.of(this).get(PromotionBuyFreeViewModel::class.java)
    }

    private val mViewAdapter = MultiTypeAdapter()
    /**
     * Both binders draw BuyFreeItemVO rows. Clicking a dishSelector row removes a combo (free)
     * item, and clicking a dishRemover row removes a SKU (purchase) item; see the listeners in
     * setupAdapter.
     */
    private val dishSelector = BuyFreeAdapter()
    private val dishRemover = BuyFreeAdapter()
    private lateinit var mBinding: BuyFreeFragmentBinding

    /**
     * The order matters. Binders are registered before any refresh can run, and observers are
     * attached before ensureGoodsBuyFreeRule posts the campaign, so the changes it triggers reach
     * refreshItems.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onInitBusinessView(inflater, container)
        mBinding = BuyFreeFragmentBinding.inflate(inflater, container, false)
        mBinding.buyFreeHandler = this
        setupAdapter()
        observeViewModel()
        ensureGoodsBuyFreeRule()
        return mBinding.root
    }

    /**
     * The new campaign has id 0, no date range or period limit, and runs on POS only, applying by
     * time. Its rule starts with goodsBuyFreeType -1, empty id lists and a count of 0.
     */
    override fun createDefaultCampaign(): StoreCampaignTO {
        return StoreCampaignTO(0L).apply {
            type = PromotionType.GOODS_BUY_FREE.value
            periodLimited = false
            startDate = ""
            endDate = ""
            timeLimit = CampaignTimeLimitTO(arrayListOf(), arrayListOf())
            channelList = arrayListOf(ChannelType.POS.value)
            channelExecutionRuleList = arrayListOf(ChannelExecutionRule(ChannelType.POS.value, ChannelExecutionType.APPLY_TIME.value))
            goodsBuyFreeRule = GoodsBuyFreeRuleTO(-1, arrayListOf(), arrayListOf(), 0, arrayListOf())
        }
    }

    private fun setupAdapter() {
        mViewAdapter.register(StoreCampaignTO::class.java, CampaignTipAdapter())
        // One data class maps to three binders. The class linker picks one per row: DIFF type with
        // voType BUY gives PurchaseHeaderBinder, DIFF with any other voType gives
        // FreeGiftHeaderBinder, and any non-DIFF type gives PresentSameBinder. refreshItems sets
        // voType on each rule row so that the purchase and gift headers render differently.
        mViewAdapter.register(GoodsBuyFreeRuleTO::class.java)
            .to(
                PurchaseHeaderBinder().apply {
                    thresholdCountListener = {
                        viewModel.setThresholdCount(it)
                    }
                },
                FreeGiftHeaderBinder().apply {
                    freeCountListener = {
                        viewModel.setFreeCount(it)
                    }
                },
                PresentSameBinder().apply {
                    freeCountListener = {
                        viewModel.setFreeCount(it)
                    }
                    thresholdCountListener = {
                        viewModel.setThresholdCount(it)
                    }
                }
            ).withClassLinker { _, data ->
            if (data.goodsBuyFreeType == BuyFreeType.DIFF.value) {
                if (data.voType == VoType.BUY.value) {
                    PurchaseHeaderBinder::class.java
                } else {
                    FreeGiftHeaderBinder::class.java
                }
            } else {
                PresentSameBinder::class.java
            }
        }

        val buyDishAdapter = RepeatDishAdapter {
            openBuyDishPicker()
        }
        val presentAdapter = RepeatDishAdapter {
            openPresentDishPicker()
        }

        // Tapping a dish row in either header opens the version page for the special-dish-weight
        // feature.
        buyDishAdapter.setOnItemClick {
            VersionManager.instance.openVersionUrl(this,
                VersionFeature.PROMOTION_SPECIAL_DISH_WEIGHT)
        }
        presentAdapter.setOnItemClick {
            VersionManager.instance.openVersionUrl(this,
                VersionFeature.PROMOTION_SPECIAL_DISH_WEIGHT)
        }

        // withLinker returns an index into the binders passed to to(). An itemId of 0 renders with
        // buyDishAdapter and 1 with presentAdapter, whose add buttons open the purchase and
        // present pickers.
        mViewAdapter.register(NthDiscountHeader::class.java)
            .to(
                buyDishAdapter,
                presentAdapter,
            )
            .withLinker { _, data -> data.itemId }

        // Index 0 goes to dishRemover and 1 to dishSelector, chosen by each item's itemId.
        mViewAdapter.register(BuyFreeItemVO::class.java)
            .to(dishRemover, dishSelector)
            .withLinker { _, data -> data.itemId }

        mViewAdapter.register(PurchaseLimitTO::class.java,
            PurchaseLimitBinder(true).apply {
                setOnFirstClick {
                    Statistics2.report("b_eco_8ri2jcny_mc", buildStatParams(PromotionType.GOODS_BUY_FREE.value))
                    // The page receives the current limit as JSON. On confirm, the returned limit
                    // replaces the campaign's own and is stamped with the current buy-free type.
                    // The !! requires buyFreeType to hold a value, or it throws.
                    val purchaseLimitFragment = startPage(PurchaseLimitFragment::class.java, Bundle().apply {
                        putString("purchaseLimit", JsonUtils.toJson(this@BuyFreeFragment.campaign?.purchaseLimit))
                    })
                    purchaseLimitFragment.setOnConfirmListener { limit ->
                        this@BuyFreeFragment.campaign?.apply {
                            purchaseLimit = limit
                            purchaseLimit?.goodsBuyFreeType = viewModel.buyFreeType.value!!
                        }
                        purchaseLimitFragment.finishPage()
                    }
                }

                setOnVersionChange {
                    VersionManager.instance.openVersionUrl(this@BuyFreeFragment, it)
                }

                // Changing the type updates buyFreeType, whose observer rebuilds the whole list in
                // the new layout.
                setOnSelectChange {
                    viewModel.setBuyFreeType(it)
                }

                setOnSecondClick {
                    ConfirmDialog.builder().setMessage("买赠同品设置仅针对POSV5.14.10及以上版本生效. 选择买赠同品后，点餐时只展示同品。")
                        .setConfirmText("我知道了")
                        .setContext(context).show()
                }
            })

        mViewAdapter.register(TipItem::class.java, CampaignItemBinder())

        dishSelector.setOnItemClickListener {
            viewModel.removeComboItem(it)
        }
        dishRemover.setOnItemClickListener {
            viewModel.removeSkuItem(it)
        }
        mBinding.viewList.layoutManager = LinearLayoutManager(mBinding.viewList.context)
        // With no item animator, rows swap instantly when the list is replaced or row 1 is
        // changed.
        mBinding.viewList.itemAnimator = null
        mBinding.viewList.adapter = mViewAdapter
        mBinding.viewList.addItemDecoration(ItemDecorationFactory.create())
    }

    private fun observeViewModel() {
        viewModel.skuItems.observe(this) {
            refreshItems()
        }
        viewModel.comboItems.observe(this) {
            refreshItems()
        }
        viewModel.buyFreeType.observe(this) {
            refreshItems()
        }
        // Each newly posted campaign reloads both the purchase and the free dish lists.
        viewModel.storeCampaign.observe(this) {
            viewModel.loadSkuItems()
            viewModel.loadFreeSkuItems()
        }
        // Index 1 is the purchase-limit slot. A list shorter than 2 has not been built yet, so the
        // update is skipped. A null limit becomes an empty PurchaseLimitTO so the row stays in
        // place.
        viewModel.purchaseLimitLiveData.observe(this) {
            // 限购项固定在列表第二位
            val list = mViewAdapter.items.toMutableList()
            if (list.size < 2) return@observe
            list[1] = it ?: PurchaseLimitTO()
            mViewAdapter.items = list
            mViewAdapter.notifyItemChanged(1)
        }
    }

    /**
     * Rebuilds every row from scratch. In different-item mode with 2 purchase dishes and 1 free
     * dish, the order is: campaign, limit, rule(BUY), "购买菜品(2)" header, 2 dishes, rule(PRESENT),
     * "赠送菜品(1)" header, 1 dish. In same-item mode only the combo/free list appears, after one rule
     * row. The limit row appears only when the campaign has a purchaseLimit.
     */
    private fun refreshItems() {
        val campaign = viewModel.currentCampaign
        val list = mutableListOf<Any>()
        list.add(campaign)
        campaign.purchaseLimit?.apply {
            // Needs buyFreeType to be set; the !! throws otherwise. The type is stamped so the
            // limit binder shows the current mode.
            goodsBuyFreeType = viewModel.buyFreeType.value!!
            list.add(this)
        }
        if (isSameItemMode()) {
            campaign.goodsBuyFreeRule?.copy()?.let {
                list.add(it)
            }
            val comboItems = viewModel.availableComboItems
            val title = "适用菜品(${comboItems.size})"
            list.add(NthDiscountHeader(title).apply {
                type = 1
                canWeight = hasCanWeightDish(comboItems)
            })
            val oriDishItems = viewModel.comboItemList ?: arrayListOf<BuyFreeItemVO>()
            // If the available list is empty but the stored list is not, none of the saved dishes
            // resolved at this store. A TipItem then replaces the dish rows, while the header
            // still counts 0.
            if (comboItems.isEmpty() && oriDishItems.isNotEmpty()) {
                list.add(TipItem("促销活动中的菜品未从总部下发到门店，请联系总部管理员"))
            } else {
                list.addAll(comboItems)
            }

        } else {
            campaign.goodsBuyFreeRule?.copy()?.let {
                it.voType = VoType.BUY.value
                list.add(it)
            }
            val dishItems = viewModel.availableSkuItems
            val title = "购买菜品(${dishItems.size})"
            list.add(NthDiscountHeader(title).apply {
                type = 0
                canWeight = hasCanWeightDish(dishItems)
            })
            val oriDishItems = viewModel.skuItemList ?: arrayListOf<BuyFreeItemVO>()
            if (dishItems.isEmpty() && oriDishItems.isNotEmpty()) {
                list.add(TipItem("促销活动中的菜品未从总部下发到门店，请联系总部管理员"))
            } else {
                list.addAll(dishItems)
            }
            campaign.goodsBuyFreeRule?.copy()?.let {
                it.voType = VoType.PRESENT.value
                list.add(it)
            }
            val comboItems = viewModel.availableComboItems
            val present = "赠送菜品(${comboItems.size})"
            list.add(NthDiscountHeader(present).apply {
                type = 1
                canWeight = hasCanWeightDish(comboItems)
            })
            val oriComboItems = viewModel.comboItemList ?: arrayListOf<BuyFreeItemVO>()
            if (comboItems.isEmpty() && oriComboItems.isNotEmpty()) {
                list.add(TipItem("促销活动中的菜品未从总部下发到门店，请联系总部管理员"))
            } else {
                list.addAll(comboItems)
            }
        }
        mViewAdapter.items = list
        mViewAdapter.notifyDataSetChanged()
    }

    //是否有可称重菜品
    private fun hasCanWeightDish(comboItems: List<BuyFreeItemVO>) =
        comboItems.filterTo(arrayListOf()) { it.getExtensionInfo().canWeight == 1 }.isNotEmpty()

    /**
     * Acts only when the fragment already has a campaign. A missing rule is filled with the same
     * empty default used by createDefaultCampaign before the campaign is posted. The buy-free type
     * is then taken from that rule, which drives the first layout.
     */
    private fun ensureGoodsBuyFreeRule() {
        this@BuyFreeFragment.campaign?.let { campaign ->
            if (campaign.goodsBuyFreeRule == null) {
                campaign.goodsBuyFreeRule = GoodsBuyFreeRuleTO(-1,
                    arrayListOf(),
                    arrayListOf(),
                    0,
                    arrayListOf())
            }
            viewModel.postCampaign(campaign)
            viewModel.setBuyFreeType(campaign.goodsBuyFreeRule?.goodsBuyFreeType!!)
        }
    }

    /**
     * Checks run in order and stop at the first failure. A double tap is ignored, then base
     * validation runs, then both counts must be positive (threshold 2 with free 0 shows
     * "请设置买赠规则"). After that the id lists are collected, the purchase limit is checked, and a
     * version notice may be shown before saving.
     */
    fun submit() {
        if (ClickUtils.isFastClick()) {
            return
        }
        val campaign = viewModel.currentCampaign
        if (!validateCampaign(campaign)) return
        val rule = campaign.goodsBuyFreeRuleTO
        if (rule.thresholdCount <= 0 || rule.freeCount <= 0) {
            showToast("请设置买赠规则")
            reportStatistic()
            return
        }

        if (isSameItemMode()) {
            //同品时购买菜品即赠送菜品
            viewModel.skuItems.setValue(viewModel.comboItemList)
        }

        if (!collectSkuIds(rule)) {
            return
        }
        if (!collectFreeSkuIds(rule)) {
            return
        }
        // checkPurchaseLimit receives saveCampaign as its callback. When it returns false, submit
        // stops here and any saving is left to that callback.
        if (!checkPurchaseLimit { saveCampaign(campaign) }) return
        // A store without the BUY_PRESENT_SAME version gets a notice first, and saving waits for
        // its confirm button. Otherwise the campaign is saved at once.
        if (isSameItemMode() &&
            !VersionManager.instance.hasVersionUrl(VersionFeature.BUY_PRESENT_SAME)) {
            ConfirmDialog.builder()
                .setMessage("买赠同品设置仅针对POSV5.14.10及以上版本生效。选择买赠同品后，点餐时只展示同品")
                .setConfirmText("我知道了")
                .setOnConfirmListener {
                    saveCampaign(campaign)
                    it.dismiss()
                }.setContext(context)
                .show()
        } else {
            saveCampaign(campaign)
        }
    }

    /**
     * Sorts the purchase selection by dish type. For example, one single dish (id 5) and one combo
     * (id 9) give skuIdList [5] and comboIdList [9]. If nothing is selected it shows a toast and
     * returns false, leaving the rule unchanged.
     */
    private fun collectSkuIds(rule: GoodsBuyFreeRuleTO): Boolean {
        val skuList = arrayListOf<Long>()
        val comboList = arrayListOf<Long>()
        viewModel.skuItems.value?.forEach {
            if (it.getExtensionInfo().dishType != DishType.COMBO.value) {
                skuList.add(it.getExtensionInfo().id)
            } else {
                comboList.add(it.getExtensionInfo().id)
            }
        }
        if (skuList.isEmpty() && comboList.isEmpty()) {
            reportStatistic()
            showToast("请至少选择一个购买商品")
            return false
        }
        rule.skuIdList = skuList
        rule.comboIdList = comboList
        return true
    }

    /**
     * Every free item's id goes into freeSkuIdList whatever its dish type. An empty or unset list
     * aborts with a toast.
     */
    private fun collectFreeSkuIds(rule: GoodsBuyFreeRuleTO): Boolean {
        val freeSkuList = arrayListOf<Long>()
        viewModel.comboItems.value?.map {
            freeSkuList.add(it.getExtensionInfo().id)
        }
        if (freeSkuList.isEmpty()) {
            reportStatistic()
            showToast("至少选择一个赠送商品")
            return false
        }
        rule.freeSkuIdList = freeSkuList
        return true
    }

    /**
     * Same-item mode only when the type equals SAME; null or any other value counts as
     * different-item mode.
     */
    private fun isSameItemMode() = viewModel.buyFreeType.value == BuyFreeType.SAME.value

    private fun buildStatParams(promotionType: Int): Map<String, Any> = hashMapOf("promotion_type" to promotionType)

    /**
     * mapNotNull drops items without extension info. In same-item mode the free list is checked
     * twice because data is that same list; otherwise the free and purchase lists are each checked
     * once. Either check failing stops the save.
     */
    private fun saveCampaign(campaign: StoreCampaignTO) {
        val skuExtensionList = viewModel.skuItemList?.mapNotNull {
            it.getExtensionInfo()
        }?.toMutableList() ?: mutableListOf()
        //获取赠品下的所有菜
        val comboExtensionList = viewModel.comboItemList?.mapNotNull {
            it.getExtensionInfo()
        }?.toMutableList() ?: mutableListOf()
        val data = if (isSameItemMode()) {
            //如果时同品直接赋值
            comboExtensionList
        } else {
            skuExtensionList
        }
        if (!checkDishList(comboExtensionList)
            || !checkDishList(data)) {
            return
        }

        // COPY and ADD both create a campaign and differ only in the flag. EDIT updates under the
        // id of this@BuyFreeFragment.campaign, and nothing is sent when this@BuyFreeFragment.campaign is null. Unknown modes are
        // only logged.
        when (actionMode) {
            EditMode.COPY.value -> {//复制
                viewModel.createCampaign(campaign, true)
            }

            EditMode.EDIT.value -> {//编辑
                this@BuyFreeFragment.campaign?.let {
                    viewModel.updateCampaign(it.campaignId, campaign)
                }
            }

            EditMode.ADD.value -> {//新增
                viewModel.createCampaign(campaign, false)
            }

            else -> ELog.d("unkown type $actionMode")
        }

    }

    /**
     * Opens the SKU picker for purchase dishes with the current purchase ids preselected. The
     * chosen dishes replace the purchase list, and the picker closes.
     */
    private fun openBuyDishPicker() {
        val fragment = startPage(PromotionDishSelectFragment::class.java, null)
        fragment.setDishDataSource(object : DefaultDishModel() {
            override fun getSelectType(): DishSelectType {
                return DishSelectType.SKU
            }

            override fun getCombineRequest(): DishCombineRequestBean {
                return DishCombineRequestBean().apply {
                    orQuery = DishFilterQuery().apply {
                        // The filter shows weighable goods and hides price-change and combo-only
                        // goods. Combos are hidden in same-item mode, because there the purchase
                        // dishes must match the free ones.
                        showCanWeighGoods = 1
                        showPriceChangeGoods = 0
                        showOnlyComboOnlyGoods = 0
                        showComboGoods = if (isSameItemMode()) 0 else 1
                        // 不显示包装盒/加料
                        showBox = 2
                        showSide = 2
                    }
                }
            }

            override fun getSelectedIds(): List<Long> {
                val existItem = viewModel.skuItemList?.map {
                    it.getExtensionInfo()
                }?.toMutableList() ?: arrayListOf()
                return PromotionItemBuilder.collectDishIds(existItem)
            }
        })
        fragment.setOnDishSelectedListener { selected ->
            viewModel.replaceSkuItems(selected)
            fragment.finishPage()
        }
    }


    /**
     * Opens the same picker for free dishes with the current free ids preselected. The selection
     * goes to updateDishExtensions, and the picker closes.
     */
    private fun openPresentDishPicker() {
        val fragment = startPage(PromotionDishSelectFragment::class.java, null)
        fragment.setDishDataSource(object : DefaultDishModel() {
            override fun getSelectType(): DishSelectType {
                return DishSelectType.SKU
            }

            override fun getCombineRequest(): DishCombineRequestBean {
                return DishCombineRequestBean().apply {
                    orQuery = DishFilterQuery().apply {
                        showCanWeighGoods = 1
                        showPriceChangeGoods = 0
                        showOnlyComboOnlyGoods = 0
                        // Combos are never offered as free dishes, whatever the mode.
                        showComboGoods = 0
                        // 不显示包装盒/加料
                        showBox = 2
                        showSide = 2
                    }
                }
            }

            override fun getSelectedIds(): List<Long> {
                val existItem = viewModel.comboItemList?.map {
                    it.getExtensionInfo()
                }?.toMutableList() ?: arrayListOf()
                return PromotionItemBuilder.collectDishIds(existItem)
            }
        })
        fragment.setOnDishSelectedListener { selected ->
            viewModel.updateDishExtensions(selected)
            fragment.finishPage()
        }
    }


    /**
     * Fixed page identifier reported for this screen.
     */
    override fun getPageCid(): String {
        return "c_eco_qn8mnhi6"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
