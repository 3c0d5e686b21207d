/*
 * Edits a goods special price campaign: it shows the campaign, its purchase limit, a dish count
 * and one row per priced dish in a single RecyclerView, and saves the result. bindRule builds the
 * item list from the campaign and initAdapter registers a binder for each item type. Picking
 * dishes replaces the rule list and extension maps, keeping earlier special prices by id. Saving
 * runs a chain of checks in onExtraInit, and each confirm dialog in that chain calls saveCampaign
 * directly. The item list always starts with campaign, purchase limit and count item, in that
 * order.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.dialog.MessageDialog
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.FragmentGoodsSpecialBinding
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishStatus
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsSpecialElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsSpecialRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignItemBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.ClearSettingTipFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionDishSelectFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.PurchaseLimitFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CountItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.CampaignTipAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition.PromotionItemViewBinder
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PurchaseLimitBinder
import com.sankuai.ngboss.mainfeature.promotion.view.widget.TipDialog
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel
import com.sankuai.ngboss.ui.utils.ClickUtils
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 商品特价
 */
class GoodsSpecialFragment : BasePromotionFragment<PromotionViewModel>() {

    /**
     * Inflated in onInitBusinessView and read by bindRule, so it must be set before bindRule runs.
     */
    private lateinit var mBinding: FragmentGoodsSpecialBinding
    /**
     * Created in buildAdapterList and given binders in initAdapter; its items are replaced whole
     * after dish selection and patched in place after a delete.
     */
    private lateinit var mAdapter: MultiTypeAdapter
    /**
     * Row binder for GoodsSpecialElementRuleTO items; its sku and combo maps are swapped whenever
     * a new dish selection is applied.
     */
    private lateinit var mRuleItemBinder: GoodsSpecialDisplayHelper

    /**
     * A single shared instance, so refreshRuleList can take the header out of the items by value
     * when the last rule is deleted.
     */
    private val headerItem = GoodsSpecialHeader("名称", "价格", "特价")
    override fun obtainViewModel(): PromotionViewModel {
        return createViewModel()
    }

    /**
     * bindRule must run before initAdapter, because bindRule creates mAdapter and initAdapter
     * registers binders on it.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onInitBusinessView(inflater, container)
        mBinding = FragmentGoodsSpecialBinding.inflate(inflater, container, false)
        mBinding.setLifecycleOwner(this)
        mBinding.setPresenter(this)
        bindRule()
        initAdapter()
        return mBinding.root
    }

    private fun bindRule() {
        // Gives a missing rule an empty list, so the binding and every later read of
        // elementRuleList have a rule object to work on.
        if (campaign?.goodsSpecialRule == null) {
            campaign?.goodsSpecialRule = GoodsSpecialRuleTO(mutableListOf())
        }
        mBinding.setRule(campaign?.goodsSpecialRule)
        campaign
        buildAdapterList()
    }

    /**
     * Order matters: campaign at index 0, purchase limit at 1, count item at 2; refreshRuleList
     * overwrites index 2 on that basis.
     */
    private fun buildAdapterList() {
        val dataList = mutableListOf<Any>()
        dataList += campaign!!
        dataList += (campaign?.purchaseLimit ?: PurchaseLimitTO())
        val itemRules: MutableList<GoodsSpecialElementRuleTO> = campaign?.goodsSpecialRule?.elementRuleList
            ?: mutableListOf()
        val tempRuleList = itemRules
        // Taken before fillExtensions, which may remove rules from this same list; comparing it
        // with the filtered size tells "all rules dropped" apart from "never had rules".
        val hasRules = tempRuleList.isNotEmpty()
        fillExtensions(tempRuleList)
        dataList += buildCountItem(tempRuleList)
        // Example: three stored rules whose dishes are all not effective leave the list empty
        // while hasRules is true, so the tip row is shown in place of the header and rows.
        if (itemRules.isEmpty() && hasRules) {
            dataList += TipItem("促销活动中的菜品未从总部下发到门店，请联系总部管理员")
        } else if (itemRules.size > 0) {
            dataList += headerItem
            dataList.addAll(tempRuleList)
        }
        // A fresh adapter is made on each call; initAdapter has to register binders after this.
        mAdapter = MultiTypeAdapter().apply {
            this.items = dataList
        }
    }

    /**
     * The label carries the rule count, e.g. three rules give "特价菜品(3)". The fifth argument is
     * true when the version manager has no URL for the weight feature.
     */
    private fun buildCountItem(itemRules: MutableList<GoodsSpecialElementRuleTO>): CountItem {
        return CountItem("特价菜品(${itemRules.size})", false, null, null,
            !VersionManager.instance.hasVersionUrl(VersionFeature.GOODS_SPECIAL_WEIGHT)).apply {
            hasComboDish = hasComboItem(itemRules)
        }
    }

    /**
     * A rule counts as a combo when comboId is set; sku rules leave it null.
     */
    private fun hasComboItem(itemRules: MutableList<GoodsSpecialElementRuleTO>): Boolean {
        return itemRules.any { it.comboId != null }
    }

    /**
     * Each rule's extension is looked up in the sku or combo map by its id and handed, together
     * with the iterator, to the view model, which decides whether the current rule stays.
     */
    private fun fillExtensions(itemRules: MutableList<GoodsSpecialElementRuleTO>) {
        val iterator = itemRules.iterator()
        val skuMap = campaign?.extSkuMap ?: hashMapOf()
        val comboMap = campaign?.extComboMap ?: hashMapOf()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.comboId == null) {
                viewModel.removeIfNotEffective(skuMap[item.skuId], iterator)
            } else {
                // A combo rule always has a comboId here, so the 0L fallback only satisfies the
                // non-null map key.
                viewModel.removeIfNotEffective(comboMap[item.comboId ?: 0L], iterator)
            }
        }
    }

    /**
     * A new campaign is a goods special price with no period limit, empty dates and time limits, no rules, and
     * only the POS channel, executed by application time.
     */
    override fun createDefaultCampaign(): StoreCampaignTO {
        return StoreCampaignTO(0L).apply {
            type = PromotionType.GOODS_SPECIAL.code
            periodLimited = false
            startDate = ""
            endDate = ""
            timeLimit = CampaignTimeLimitTO(mutableListOf(), mutableListOf())
            goodsSpecialRule = GoodsSpecialRuleTO(mutableListOf())
            channelList = mutableListOf(ChannelType.POS.id())
            channelExecutionRuleList = listOf(
                ChannelExecutionRule(
                    ChannelType.POS.id(),
                    ChannelExecutionType.APPLY_TIME.id()
                )
            )
        }
    }

    /**
     * Registers one binder per item class that buildAdapterList or showDishSelect can put into the
     * list; an unregistered class in the items would have no binder.
     */
    private fun initAdapter() {
        mAdapter.register(StoreCampaignTO::class.java,
            CampaignTipAdapter())
        val promotionItemViewBinder = PromotionItemViewBinder()
        promotionItemViewBinder.setCallback(object : PromotionItemViewBinder.PromotionItemCallback {
            override fun onPrimaryAction() {
                openDishSelect()
            }

            // Shows a dialog built from the first POS version and a fixed version string.
            override fun onSecondaryAction() {
                val version = VersionManager.instance.getFirstPosVersion()
                MessageDialog.builder()
                    .setButtonText(ResourceUtils.getString(R.string.ng_i_know))
                    .setButtonListener { it.dismiss() }
                    .setMessage(ResourceUtils.getFormattedString(
                        R.string.ng_promotion_low_version_tips_with_weight,
                        version, "5.11.10"
                    ))
                    .build(context)
                    .show()
            }
        })

        promotionItemViewBinder.onItemClickListener = {
            VersionManager.instance.openVersionUrl(this, VersionFeature.PROMOTION_SPECIAL_DISH_COMBO)
        }

        mAdapter.register(CountItem::class.java, promotionItemViewBinder)
        mRuleItemBinder = GoodsSpecialDisplayHelper()

        // The row binder starts with the campaign's stored maps; showDishSelect later replaces
        // them with maps built from the new selection.
        val skuMap = campaign?.extSkuMap ?: hashMapOf()
        mRuleItemBinder.setSkuMap(skuMap)
        val comboMap = campaign?.extComboMap ?: hashMapOf()
        mRuleItemBinder.setComboMap(comboMap)
        // After a row is deleted, the count item and the stored rule list are rebuilt from what
        // remains in the adapter.
        mRuleItemBinder.deleteCallback = {
            refreshRuleList(it)
        }
        mAdapter.register(GoodsSpecialElementRuleTO::class.java, mRuleItemBinder)

        mAdapter.register(GoodsSpecialHeader::class.java, GoodsSpecialHeaderBinder())

        val purchaseLimitBinder = PurchaseLimitBinder(false)
        purchaseLimitBinder.setOnFirstClick {
            Statistics2.reportClick("b_eco_8ri2jcny_mc",
                BasePromotionFragment.getCidByType(PromotionType.GOODS_SPECIAL.id()))
            // The current limit is passed as JSON, and the callback gets both this fragment and
            // the opened page.
            val bundle = Bundle()
            bundle.putString("purchaseLimit", JsonUtils.toJson(campaign?.purchaseLimit))
            val fragment = startPage(PurchaseLimitFragment::class.java, bundle)
            fragment.setOnConfirmListener(PurchaseLimitCallback(this, fragment))
        }

        purchaseLimitBinder.setOnVersionChange {
            VersionManager.instance.openVersionUrl(this, it)
        }
        mAdapter.register(PurchaseLimitTO::class.java, purchaseLimitBinder)
        mAdapter.register(TipItem::class.java, CampaignItemBinder())
        val rv = mBinding.recyclerView
        rv.adapter = mAdapter
        rv.layoutManager = LinearLayoutManager(rv.context)
        // Without an animator, the in-place change of the count item is redrawn with no change
        // animation.
        rv.itemAnimator = null
        rv.addItemDecoration(ItemDecorationFactory.create())
    }

    /**
     * The adapter items are the source of truth here: every GoodsSpecialElementRuleTO still listed
     * becomes the campaign's new rule list.
     */
    private fun refreshRuleList(itemId: Long?) {
        val ruleList = mutableListOf<GoodsSpecialElementRuleTO>()
        for (o in mAdapter.items) {
            if (o is GoodsSpecialElementRuleTO) {
                ruleList += o
            }
        }
        campaign?.goodsSpecialRule?.elementRuleList = ruleList
        // With no rules left, the header row is taken out so only campaign, limit and count
        // remain.
        if (ruleList.size == 0) {
            (mAdapter.items as MutableCollection<Any>).remove(headerItem)
        }
        val arrayList = mAdapter.items.toMutableList()
        // The count item sits at index 2, so it is only replaced when the list has at least three
        // entries.
        if (arrayList.size >= 3) {
            arrayList[2] = buildCountItem(ruleList)
            mAdapter.items = arrayList
            mAdapter.notifyItemChanged(2)
        }
    }

    /**
     * ViewModelProviders scopes the instance to this fragment, so repeated calls return the same
     * view model.
     */
    protected fun createViewModel(): PromotionViewModel {
        return ViewModelProviders.of(this).get(PromotionViewModel::class.java)
    }

    /**
     * Only rules whose dishes are still effective are offered to the picker as the current
     * selection.
     */
    private fun openDishSelect() {
        val itemRules: MutableList<GoodsSpecialElementRuleTO> = campaign?.goodsSpecialRule?.elementRuleList
            ?: mutableListOf()
        showDishSelect(mergeRules(itemRules))
    }

    /**
     * Sku rules come first, then combo rules, so the order can differ from the stored order.
     */
    private fun mergeRules(itemRules: MutableList<GoodsSpecialElementRuleTO>): MutableList<GoodsSpecialElementRuleTO> {
        val rules = filterSkuRules(itemRules)
        rules.addAll(filterComboRules(itemRules))
        return rules
    }

    private fun filterComboRules(cachedRules: MutableList<GoodsSpecialElementRuleTO>): MutableList<GoodsSpecialElementRuleTO> {
        val result = mutableListOf<GoodsSpecialElementRuleTO>()
        cachedRules.forEach {
            // A missing or null comboId finds no extension, so sku rules are skipped here; an
            // effective combo's spuId is copied onto its rule.
            val skuExt = (campaign?.extComboMap ?: hashMapOf())[it.comboId] ?: return@forEach
            if (skuExt.status == DishStatus.EFFECTIVE.id()) {
                it.spuId = skuExt.spuId
                result += it
            }
        }
        return result.toMutableList()
    }

    private fun filterSkuRules(cachedRules: MutableList<GoodsSpecialElementRuleTO>): MutableList<GoodsSpecialElementRuleTO> {
        val result = mutableListOf<GoodsSpecialElementRuleTO>()
        cachedRules.forEach {
            // Combo rules have a null skuId and find no extension here, so only effective sku
            // rules are kept.
            val skuExt = (campaign?.extSkuMap ?: hashMapOf())[it.skuId] ?: return@forEach
            if (skuExt.status == DishStatus.EFFECTIVE.id()) {
                result += it
            }
        }
        return result.toMutableList()
    }

    /**
     * The selected list fully replaces the rule list, both extension maps and the adapter items;
     * dishes left out of the new selection lose their rules.
     */
    private fun showDishSelect(cachedRules: MutableList<GoodsSpecialElementRuleTO>) {
        val fragment =
            startPage(PromotionDishSelectFragment::class.java, null)
        fragment.setDishDataSource(createDishDataSource(cachedRules))
        fragment.setOnDishSelectedListener {
            fragment.finishPage()
            val tempList = mutableListOf<Any>()
            val rules = mutableListOf<GoodsSpecialElementRuleTO>()
            //弹窗中原有的菜品有可能被再次选择，能保留之前的价格。
            val newSkuMap = hashMapOf<Long, DishExtensionInfoTO>()
            val newComboMap = hashMapOf<Long, DishExtensionInfoTO>()
            // A null selection returns after the page is closed, leaving the campaign and list as
            // they were.
            val dishList = it ?: return@setOnDishSelectedListener
            dishList.forEach {
                val dishExtensionInfoTO = DishExtensionInfoTO(it.skuId)
                dishExtensionInfoTO.name = it.name
                // multiSpec is 1 when the dish has a spec name and 0 when it is empty.
                dishExtensionInfoTO.multiSpec = if (StringUtils.isEmpty(it.specName)) 0 else 1
                dishExtensionInfoTO.price = it.price
                dishExtensionInfoTO.specName = it.allSpecName
                dishExtensionInfoTO.status = DishStatus.EFFECTIVE.id()
                dishExtensionInfoTO.dishType = it.type
                dishExtensionInfoTO.saleStatus = it.saleStatus
                dishExtensionInfoTO.canWeight = it.canWeight
                newSkuMap[it.skuId] = dishExtensionInfoTO
                // Every rule starts as a sku rule; bindDishExtension turns it into a combo rule
                // when the dish type is COMBO.
                val ruleTO = GoodsSpecialElementRuleTO(it.skuId, null).apply {
                    bindDishExtension(it, this, newComboMap, dishExtensionInfoTO, newSkuMap)
                }
                rules.add(ruleTO)
            }
            mRuleItemBinder.setSkuMap(newSkuMap)
            mRuleItemBinder.setComboMap(newComboMap)
            // Must run before elementRuleList is replaced below, since it reads the old rules to
            // carry their prices over.
            syncSpecialPrices(rules)
            campaign?.goodsSpecialRule?.elementRuleList = rules
            campaign?.extSkuMap = newSkuMap
            campaign?.extComboMap = newComboMap
            // Rebuilds the list in the same fixed order as buildAdapterList, so refreshRuleList's
            // index 2 still holds the count item.
            tempList.add(campaign!!)
            tempList.add(campaign?.purchaseLimit ?: PurchaseLimitTO())
            tempList += buildCountItem(rules)
            if (rules.size > 0) {
                tempList += headerItem
            }
            tempList.addAll(rules)
            mAdapter.items = tempList
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The cached rules given to the picker are the ones merged by mergeRules.
     */
    private fun createDishDataSource(cachedRules: MutableList<GoodsSpecialElementRuleTO>): DishDataSource {
        return GoodsSpecialDishDataSource(cachedRules)
    }

    /**
     * For a combo, the dish's skuId moves into comboId, skuId is cleared, and the extension also
     * goes into the combo map with its spuId. The sku map already holds every selected dish,
     * combos included, from the caller's loop.
     */
    private fun bindDishExtension(
        it: DishItemVO,
        ruleTO: GoodsSpecialElementRuleTO,
        newComboMap: HashMap<Long, DishExtensionInfoTO>,
        dishExtensionInfoTO: DishExtensionInfoTO,
        newSkuMap: HashMap<Long, DishExtensionInfoTO>
    ) {
        if (it.type == DishType.COMBO.id()) {
            ruleTO.comboId = it.skuId
            ruleTO.spuId = it.spuId
            ruleTO.skuId = null
            newComboMap[it.skuId] = dishExtensionInfoTO
            dishExtensionInfoTO.spuId = it.spuId
        } else {
            newSkuMap[it.skuId] = dishExtensionInfoTO
        }
    }

    /**
     * Maps each old rule's id (skuId, else comboId, else 0) to its special price, then gives each
     * new rule the price stored under its own id. Example: an old rule with skuId 12 and price 900
     * gives a re-picked dish 12 the price 900; newly picked dishes get null.
     */
    private fun syncSpecialPrices(rules: MutableList<GoodsSpecialElementRuleTO>) {
        val priceMap = LinkedHashMap<Long, Long?>()
        val cachedRules = campaign?.goodsSpecialRule?.elementRuleList ?: mutableListOf()
        cachedRules.forEach {
            priceMap[
                it.skuId ?: it.comboId ?: 0L
            ] = it.specialPrice
        }
        rules.forEach {
            it.specialPrice = priceMap[it.skuId ?: it.comboId]
        }
    }

    /**
     * Checks run in order and each returns early on failure. A check that opens a confirm dialog
     * returns early too, and its confirm button calls saveCampaign directly, skipping the checks
     * after it.
     */
    override fun onExtraInit() {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }

        if (!validateRules()) {
            return
        }

        // The base check is given saveCampaign as a callback.
        if (!checkPurchaseLimit({ saveCampaign() })) {
            return
        }

        // Returns true after opening a dialog whose confirm saves at once, so the low price check
        // does not run on that path.
        if (hasPurchaseLimitConflict()) {
            return
        }

        if (!checkLowDiscountPrice()) {
            return
        }

        saveCampaign()
    }

    /**
     * Collects the extension info of every rule, sku dishes first and combos after, and stops if
     * checkDishList rejects it.
     */
    private fun saveCampaign() {
        val skuExtList = mutableListOf<DishExtensionInfoTO>()
        campaign?.goodsSpecialRule?.elementRuleList?.let {
            it.forEach { ruleItem ->
                campaign?.extSkuMa?.get(ruleItem.skuId)?.let { ext ->
                    skuExtList.add(ext)
                }
            }
        }

        val comboExtList = mutableListOf<DishExtensionInfoTO>()
        campaign?.goodsSpecialRule?.elementRuleList?.let {
            it.forEach { ruleItem ->
                campaign?.extComboMa?.get(ruleItem.comboId)?.let { ext ->
                    comboExtList.add(ext)
                }
            }
        }
        skuExtList.addAll(comboExtList)
        if (!checkDishList(skuExtList)) {
            return
        }
        clearPoiRoleLimit()
        // ADD and COPY both create a new campaign, with the flag telling the view model it is a
        // copy; any other mode updates by campaignId.
        if (actionMode == EditMode.ADD.id() || actionMode == EditMode.COPY.id()) {
            // 保存
            campaign?.let {
                viewModel.createCampaign(it, actionMode == EditMode.COPY.id())
            }
        } else {
            // 编辑
            campaign?.let {
                viewModel.updateCampaign(it.campaignId, it)
            }
        }
    }

    /**
     * Only applies when the purchase limit is on; the first sku rule whose dish has canWeight 1
     * opens the dialog, so one dish is enough and no more are checked.
     */
    private fun hasPurchaseLimitConflict(): Boolean {
        if (campaign?.purchaseLimit?.isLimit == true) {
            val itemRules: MutableList<GoodsSpecialElementRuleTO> = campaign?.goodsSpecialRule?.elementRuleList
                ?: mutableListOf()
            for (rule in itemRules) {
                if (rule.comboId != null) {
                    continue
                }
                val dishInfo = campaign?.extSkuMap?.get(rule.skuId)
                if (dishInfo?.canWeight == 1) {
                    ConfirmDialog.builder()
                        .setMessage("当前活动中的称重菜不限购，请再次确认")
                        .setCancelText("返回修改")
                        .setConfirmText("确认并保存")
                        .setOnConfirmListener {
                            it.dismiss()
                            // Confirming saves straight away, without the remaining checks from
                            // onExtraInit.
                            saveCampaign()
                        }
                        .build(context)
                        .show()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Fails on an invalid campaign, an empty rule list, or any rule without a special price; each
     * failure reports statistics before the toast.
     */
    private fun validateRules(): Boolean {
        // A null campaign is checked as a newly built StoreCampaignTO.
        if (!validateCampaign(campaign ?: StoreCampaignTO())) {
            return false
        }
        val itemRules: MutableList<GoodsSpecialElementRuleTO> = campaign?.goodsSpecialRule?.elementRuleList
            ?: mutableListOf()

        if (CollectionUtils.isEmpty(itemRules)) {
            reportStatistic()
            showToast("请设置特价菜品")
            return false
        }

        itemRules.forEach {
            if (it.specialPrice == null) {
                reportStatistic()
                showToast("请填写特价价格")
                return false
            }
        }
        return true
    }

    /**
     * A rule is flagged when its special price is below a tenth of the goods price. Example: goods
     * price 2000 gives the limit 200.0; a special price of 150 compares below it and is listed. A
     * null special price yields 1 and is never flagged.
     */
    private fun checkLowDiscountPrice(): Boolean {
        val itemRules: MutableList<GoodsSpecialElementRuleTO> = campaign?.goodsSpecialRule?.elementRuleList
            ?: mutableListOf()
        val alertNameList = mutableListOf<String>()
        val skuMap = campaign?.extSkuMap ?: hashMapOf()
        itemRules.forEach {
            val isValid = it.specialPrice?.toDouble()?.compareTo(
                it.getGoodsPriceLong(skuMap) * 0.1) ?: 1
            if (isValid < 0) {
                alertNameList.add("[${it.getGoodsName(skuMap)}]优惠价格¥${it.getGoodsDiscountPrice()}")
            }
        }
        if (CollectionUtils.isEmpty(alertNameList)) {
            return true
        }
        // Names are joined with "、" and the last one gets the warning suffix, forming the dialog
        // title.
        var msg = ""
        // With no context no dialog is shown, but the method still returns false, so nothing is
        // saved on that path.
        if (context != null) {
            alertNameList.forEach {
                msg += if (alertNameList.last() == it) "${it}，优惠价格过低，请再次确认"
                else "$it、"
            }
            Statistics2.reportClick("b_eco_78nba82c_mc", pageCid)
            TipDialog.createBuilder()
                .setTitle(msg)
                .setMessageOne("优惠价格过低推荐设置菜品沽清，限制优惠菜品整体销售数量")
                .setMessageTwo("查看如何设置沽清")
                .setCancelText("返回修改")
                .setConfirmText("保存并创建")
                .setConfirmListener { dismissAndSaveCampaign(it) }
                .setMessageTwoListener { dialog ->
                    dialog?.dismiss()
                    startPage(ClearSettingTipFragment::class.java, null)
                }
                .build(context!!)
                .show()
        }
        // Any flagged dish stops the normal save; saving then only happens through the dialog's
        // confirm button.
        return false
    }

    /**
     * Used by the low price dialog so confirming closes it and saves.
     */
    private fun dismissAndSaveCampaign(dialog: Dialog?) {
        dialog?.dismiss()
        saveCampaign()
    }

    /**
     * The page id that checkLowDiscountPrice passes to the statistics report as pageCid.
     */
    override fun getPageCid(): String {
        return "c_eco_bwonhbg1"
    }

    /**
     * Adds nothing to the base behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
