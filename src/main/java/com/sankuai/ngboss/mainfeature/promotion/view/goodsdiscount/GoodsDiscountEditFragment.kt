/*
 * Edits a goods-discount promotion: the campaign held by the base fragment is handed to the view
 * model and bound to the layout, and the view model's rule list feeds a RecyclerView adapter that
 * is the working copy of the rules. Each rule row opens a dish picker whose result becomes that
 * rule's dish list, and the purchase-limit row opens a separate page whose result replaces the
 * campaign's limit. On submit, onExtraInit runs the checks in a fixed order, and some of them stop
 * the flow and resume saving only from a confirm dialog. saveRules flattens the adapter's rules
 * into element rules, then creates or updates the campaign.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.GoodsDiscountFragmentBinding
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.DiscountDishItem
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsDiscountElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsDiscountRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionDishSelectFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.PurchaseLimitFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CampaignStatus
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.GoodsDiscountViewModel
import com.sankuai.ngboss.ui.utils.ClickUtils

class GoodsDiscountEditFragment : BasePromotionFragment<GoodsDiscountViewModel>() {

    override fun obtainViewModel(): GoodsDiscountViewModel {
        // Fetches the view model from ViewModelProviders scoped to this fragment, so the same
        // instance comes back while the fragment lives.
        return filterChannelExecutionRules()
    }

    private lateinit var binding: GoodsDiscountFragmentBinding
    private lateinit var ruleAdapter: GoodsDiscountRuleAdapter

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The base view is set up first; the binding, the rule list and the observer follow, and
        // the observer needs ruleAdapter to be created already.
        super.onInitBusinessView(inflater, container)
        binding = GoodsDiscountFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@GoodsDiscountEditFragment
            handler = this@GoodsDiscountEditFragment
        }
        // 初始化数据
        bindCampaignData()
        initRuleList()
        observeRuleList()
        return binding.root
    }

    /**
     * Requires campaign to be non-null when the view is built; the !! calls throw otherwise.
     */
    private fun bindCampaignData() {
        (viewModel as GoodsDiscountViewModel).postCampaign(this@GoodsDiscountEditFragment.campaign!!)
        // 初始化优惠限购
        val purchaseLimit = this@GoodsDiscountEditFragment.campaign?.purchaseLimit ?: PurchaseLimitTO()
        binding.purchaseLimit = purchaseLimit
        binding.allowMultiple = this@GoodsDiscountEditFragment.campaign?.isVipAndHindView
        binding.editCommonView.setCampaignData(this@GoodsDiscountEditFragment.campaign!!)
        // The ongoing-edit tip shows only when editing, the campaign is ONGOING and the
        // PROMOTION_EDIT_ON_GOING feature is absent; in every other case it is GONE.
        binding.tipLayout.visibility = if (editMode == EditMode.EDIT.code && this@GoodsDiscountEditFragment.campaign?.status == CampaignStatus.ONGOING.code &&
            !VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_EDIT_ON_GOING)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tipLayout.setText(ResourceUtils.getString(R.string.ng_promotion_edit_ongoing))
        // 加载规则
        (viewModel as GoodsDiscountViewModel).loadDiscountGroups(this@GoodsDiscountEditFragment.campaign!!)
        // The purchase limit follows the VIP switch only when the PROMOTION_VIP feature is absent.
        binding.editCommonView.onVipSupportChangeListener = {
            if (!VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_VIP)) {
                setPurchaseLimitEnabled(it)
            }
        }
    }

    private fun setPurchaseLimitEnabled(enabled: Boolean) {
        // enabled means VIP is not supported: the limit row and divider hide, and the campaign's
        // limit is replaced by a fresh PurchaseLimitTO, so an earlier limit is dropped rather than
        // only hidden.
        if (enabled) {
            // 勾选vip不支持，把优惠限购隐藏重置为0
            binding.purchaseLimitView.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
            this@GoodsDiscountEditFragment.campaign!!.purchaseLimit = PurchaseLimitTO()
        } else {
            binding.purchaseLimitView.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE
            // 填充
            binding.purchaseLimitView.setText(this@GoodsDiscountEditFragment.campaign!!.limitStr)
        }
    }


    /**
     * New campaigns start with id 0, no period or dates, an empty rule list, and only the POS
     * channel with one APPLY_TIME execution rule for it.
     */
    override fun createDefaultCampaign(): StoreCampaignTO {
        return StoreCampaignTO(0L).apply {
            type = PromotionType.GOODS_DISCOUNT.code
            periodLimited = false
            startDate = ""
            endDate = ""
            timeLimit = CampaignTimeLimitTO(arrayListOf(), arrayListOf())
            goodsDiscountRule = GoodsDiscountRuleTO(arrayListOf())
            channelList = mutableListOf(ChannelType.POS.code)
            channelExecutionRuleList = mutableListOf(
                ChannelExecutionRule(
                    ChannelType.POS.code,
                    ChannelExecutionType.APPLY_TIME.code
                )
            )
        }
    }

    private fun initRuleList() {
        ruleAdapter = GoodsDiscountRuleAdapter()
        ruleAdapter.setCallback(object : GoodsDiscountRuleAdapter.OnRuleClickListener {
            override fun onRateClick(index: Int, ruleItem: GoodsDiscountRuleItem) {
                openRuleEditor(index, ruleItem)
            }
        })

        binding.ruleRecyclerView.apply {
            adapter = ruleAdapter
            layoutManager = LinearLayoutManager(context)
            // With no item animator, the partial notifyItemChanged calls update rows without a
            // change animation.
            itemAnimator = null
            // Nested scrolling is turned off for the list.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * The picker opens with the rule's current dish ids already selected; index is the row to
     * update or remove.
     */
    private fun openRuleEditor(index: Int, ruleItem: GoodsDiscountRuleItem) {
        startPage(PromotionDishSelectFragment::class.java, null).apply {
            setDishDataSource(createDishPicker(PromotionItemBuilder.collectItemIds(ruleItem.dishList)))
            setOnDishSelectedListener { dishItems ->
                if (ruleItem.dishList.isNotEmpty() && CollectionUtils.isEmpty(dishItems)) {
                    showDiscardChangeDialog {
                        ruleAdapter.removeRuleItem(index)
                        this.finishPage()
                    }
                } else {
                    // Otherwise the selection replaces the dish list outright, including an empty
                    // pick on a rule that had no dishes, and only the dish part of the row is
                    // redrawn.
                    ruleItem.dishList = toDiscountDishes(dishItems, ruleItem.rate)
                    ruleAdapter.notifyItemChanged(index, GoodsDiscountRuleItem.KEY_DISH)
                    this.finishPage()
                }
            }
        }
    }

    /** The picked dishes as the rule's dish items, each at the rule's [rate]. */
    private fun toDiscountDishes(dishItems: List<DishItemVO>, rate: Int?): MutableList<DiscountDishItem> = dishItems.map {
        // A combo's skuId goes into the second id slot and any other dish's skuId into the first.
        // A rule with no rate yet gives its dishes rate 0.
        val dish = (viewModel as GoodsDiscountViewModel).buildDishExtension(it)
        val combo = it.type == DishType.COMBO.value
        DiscountDishItem(dish, GoodsDiscountElementRuleTO(if (combo) null else it.skuId, if (combo) it.skuId else null, rate ?: 0))
    }.toMutableList()

    /** Asks before a rule whose dishes were all taken out is dropped; [onDiscard] runs on confirm. */
    private fun showDiscardChangeDialog(onDiscard: () -> Unit) {
        ConfirmDialog.builder()
            .setMessage("未选择折扣菜品，将删除该规则")
            .setCancelText("取消")
            .setConfirmText("确定")
            .setConfirmListener { dialog ->
                dialog.dismiss()
                // The dialog closes before onDiscard runs, so the caller can finish its page
                // afterwards.
                onDiscard()
            }
            .build(context)
            .show()
    }

    private fun createDishPicker(ids:  List<Long>): DishDataSource{
        return  DishPickerDataSource(ids)
    }

    /**
     * Works on a copy of the posted list. An empty result gets one blank rule, so the page always
     * shows a row to fill.
     */
    private fun observeRuleList() {
        (viewModel as GoodsDiscountViewModel).resultLiveData.observe(this) { ruleItems ->
            ruleItems?.toMutableList()?.let {
                if (CollectionUtils.isEmpty(it)) {
                    it.add(GoodsDiscountRuleItem(null, arrayListOf()))
                }
                ruleAdapter.setRuleItems(it)
            }
        }
    }

    protected fun filterChannelExecutionRules(): GoodsDiscountViewModel {
        val viewModel = ViewModelProviders.of(this).get(
            GoodsDiscountViewModel::class.java)
        return viewModel
    }

    /**
     * Adds a row only below 20 rules, and only when every existing rule has both a rate and
     * dishes; allRulesFilled shows its own toast when one does not.
     */
    fun onAddRuleClick() {
        Statistics2.logEvent("b_eco_29a34u67_mc", pageCid)
        if (ruleAdapter.getRuleItems().size < 20) {
            // 判断是否都数据已填完
            if (!allRulesFilled(ruleAdapter.getRuleItems())) {
                return
            }
            ruleAdapter.addRuleItem()
        } else {
            showToast("最多可设置20条折扣规则")
        }
    }

    /**
     * Checks run in order: fast-click guard, campaign fields, rules, weighted dishes, purchase
     * limit. Each check can end the flow early, and a check that shows a dialog calls saveRules
     * from its confirm button instead.
     */
    override fun onExtraInit() {
        if (ClickUtils.isFastClick()) return
        val campaign = this@GoodsDiscountEditFragment.campaign!!

        // 校验活动信息和规则
        if (!validateCampaign(campaign)) return
        if (!validateRules()) return

        // 校验称重菜
        if (checkWeightedDishConflict()) return

        // checkPurchaseLimit receives saveRules as its callback; a false result stops here.
        if (!checkPurchaseLimit {
           saveRules()
        }) return
        // 保存数据
        saveRules()
    }

    // 检查称重菜冲突
    private fun checkWeightedDishConflict(): Boolean {
        // Only applies when the campaign's purchase limit is on. The first rule that holds a dish
        // with canWeight == 1 triggers the dialog.
        if (this@GoodsDiscountEditFragment.campaign?.purchaseLimit?.isLimit == true) {
            ruleAdapter.getRuleItems().forEach {
                var weightedDish: DiscountDishItem? = null
                it.dishList.let {
                    for (dishItem in it) {
                        if (dishItem.dish.canWeight == 1) {
                            weightedDish = dishItem
                            break
                        }
                    }
                    if (weightedDish != null) {
                        ConfirmDialog.builder()
                        .setMessage("当前活动中的称重菜不限购，请再次确认")
                        .setCancelText("返回修改")
                        .setConfirmText("确认并保存")
                        .setOnConfirmListener {
                            it.dismiss()
                            saveRules()
                        }
                        .create(context).show()
                        // This return leaves checkWeightedDishConflict itself, because forEach is
                        // inline. The caller stops, and saving then waits for the dialog's
                        // confirm.
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun allDishesAllowed(): Boolean {
        // True when no rule's dishes are flagged deleted or invalid by
        // PromotionItemBuilder.hasDeletedOrInvalid.
        return ruleAdapter.getRuleItems().none {  PromotionItemBuilder.hasDeletedOrInvalid(it.dishList) }
    }

    /**
     * Each dish of each rule becomes one element rule at that rule's rate. Example: a rule at rate
     * 80 holding a dish with id 1 and a combo with id 2 gives (1, null, 80) and (null, 2, 80).
     */
    private fun saveRules() {
        val ruleItems = ruleAdapter.getRuleItems()
        val goodsDiscountRule = GoodsDiscountRuleTO(arrayListOf())
        ruleItems.forEach { item ->
            val elementRules = goodsDiscountRule.elementRuleList
            item.dishList.forEach { discountItem ->
                if (discountItem.dish.dishType == DishType.COMBO.code) {
                    elementRules.add(
                        GoodsDiscountElementRuleTO(
                            null,
                            discountItem.dish.id,
                            item.rate?:0
                        )
                    )
                } else {
                    elementRules.add(
                        GoodsDiscountElementRuleTO(
                            discountItem.dish.id,
                            null,
                            item.rate?:0
                        )
                    )
                }
            }
        }
        // The rebuilt list replaces any rules the campaign held before.
        this@GoodsDiscountEditFragment.campaign?.goodsDiscountRule = goodsDiscountRule
        clearPoiRoleLimit()
        // ADD and COPY create a new campaign, and the flag tells the view model whether it is a
        // copy; every other mode updates by campaignId.
        if (editMode == EditMode.ADD.code || editMode == EditMode.COPY.code) {
            this@GoodsDiscountEditFragment.campaign?.let { campaign ->
                (viewModel as GoodsDiscountViewModel).createCampaign(campaign, editMode == EditMode.COPY.code)
            }
        } else {
            this@GoodsDiscountEditFragment.campaign?.let { campaign ->
                (viewModel as GoodsDiscountViewModel).updateCampaign(campaign.campaignId, campaign)
            }
        }
    }

    // 校验规则
    private fun validateRules(): Boolean {
        val ruleItems = ruleAdapter.getRuleItems()
        val lowRateRules = mutableListOf<String>()

        // validateRuleItems fills lowRateRules as it goes, so it must run before
        // confirmLowDiscountRules.
        if (!validateRuleItems(ruleItems, lowRateRules)) return false
        // Counts distinct rates over all rows, blank ones included, and a null rate counts as one
        // value. Example: rates 10, 20, 10 give 3 rows and 2 distinct rates, so the toast shows.
        val uniqueRateCount = ruleItems.map { it.rate }.groupBy { it }.keys.size
        if (ruleItems.size > uniqueRateCount) {
            showToast("存在相同的折扣率，请修改")
            return false
        }
        if (!allDishesAllowed()) {
            showToast(ResourceUtils.getString(R.string.ng_promotion_dish_check_tips))
            return false
        }
        // Returns false whenever there are low rates; saving then happens from the dialog.
        return confirmLowDiscountRules(lowRateRules)
    }

    /**
     * 遍历rules 如果有完全的空，跳过，如果有部分为空，提示对应的内容
     */
    private fun validateRuleItems(ruleItems: List<GoodsDiscountRuleItem>, lowRateRules: MutableList<String>): Boolean {
        var validCount = 0
        for ((index, rule) in ruleItems.withIndex()) {
            // null 值的时候跳过
            if (rule.rate == null && CollectionUtils.isEmpty(rule.dishList)) {
                continue
            } else if( rule.rate == null) {
                reportStatistic()
                showToast(ResourceUtils.getString(R.string.ng_promotion_discount_rate))
                return false
            } else if (CollectionUtils.isEmpty(rule.dishList)) {
                reportStatistic()
                showToast("请至少选择一个折扣菜品")
                return false
            }
            validCount++
            if ( (rule.rate ?: 0) < 10) {
                lowRateRules.add("规则${index + 1}折扣率${rule.rate}%是${rule.rate.centsToYuan()}折")
            }
        }
        // Fails when every row was blank, so at least one complete rule is required.
        if (validCount == 0) {
            reportStatistic()
            showToast(ResourceUtils.getString(R.string.ng_promotion_discount_rate))
            return false
        }
        return true
    }

    private fun confirmLowDiscountRules(lowRateRules: List<String>): Boolean {
        if (CollectionUtils.isEmpty(lowRateRules)) return true
        // Messages are joined with 、 and the last gets the warning suffix. Example: two entries A
        // and B give 您的菜品折扣A、B，折扣过低，请再次确认. The last entry is found by equality, and each entry
        // carries its own rule number, so none is mistaken for it.
        var confirmMessage = "您的菜品折扣"
        lowRateRules.forEach { message ->
            confirmMessage += if (lowRateRules.last() == message) {
                "$message，折扣过低，请再次确认"
            } else {
                "$message、"
            }
        }
        ConfirmDialog.builder()
            .setMessage(confirmMessage)
            .setCancelText("返回修改")
            .setConfirmText("保存并创建")
            .setOnConfirmListener {
                it.dismiss()
                saveRules()

            }
            .create(context).show()
        return false
    }

    /**
     * Stops at the first rule missing a rate or dishes and shows one toast for it.
     */
    private fun allRulesFilled(ruleItems: List<GoodsDiscountRuleItem>): Boolean {
        for (rule in ruleItems) {
            if (null == rule.rate || CollectionUtils.isEmpty(rule.dishList)) {
                showToast("请先填写已有的折扣规则")
                return false
            }
        }
        return true
    }

    fun onPurchaseLimitClick() {
        Statistics2.report("b_eco_8ri2jcny_mc", hashMapOf("promotion_type" to PromotionType.GOODS_DISCOUNT.code))
        val args = Bundle().apply {
            // The current limit goes to the page as JSON under the key purchaseLimit; a null limit
            // is passed to JsonUtils.toJson as it is.
            putString("purchaseLimit", JsonUtils.toJson(this@GoodsDiscountEditFragment.campaign?.purchaseLimit))
        }
        val purchaseLimitFragment = startPage(PurchaseLimitFragment::class.java, args)
        // The confirmed limit replaces the campaign's limit, then the row text is refreshed from
        // limitStr before the page closes.
        purchaseLimitFragment.setOnConfirmListener {
            this@GoodsDiscountEditFragment.campaign?.purchaseLimit = it
            binding.purchaseLimitView.setText(this@GoodsDiscountEditFragment.campaign?.limitStr)
            purchaseLimitFragment.finishPage()
        }
    }

    // 页面类型
    override fun getPageCid(): String {
        // Page id passed with the add-rule statistics event in onAddRuleClick.
        return "c_eco_nosydbvr"
    }

}
