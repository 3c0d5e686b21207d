/*
 * Builds the editing screen for a buy-with-add-on promotion, where the user picks the dishes that
 * must be bought, the dishes offered for an added price, a threshold count and the added price,
 * then saves the campaign. onInitBusinessView wires the click handlers and lists, registers the
 * live-data observers, and then posts the campaign to the view model and binds it. The two dish
 * pickers write their result into the view model's targetDishes or extraDishes, and the observers
 * copy those ids into the current campaign's rule and refresh the lists and counts. Saving starts
 * in onExtraInit, which validates the form and the purchase limit before it creates or updates the
 * campaign.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuyaddition

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.BuyAdditionFragmentBinding
import com.sankuai.ngboss.mainfeature.accountbook.view.ViewFadeUtils
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuyAdditionRuleTO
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
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionAddOnBundleViewModel
import com.sankuai.ngboss.ui.utils.ClickUtils
import com.sankuai.ngboss.ui.utils.InputFilterUtils

/**
 * Uses campaign and actionMode from the base class, and always reaches its view model through
 * promotionViewModel.
 */
class GoodsBuyAdditionFragment : BasePromotionFragment<PromotionAddOnBundleViewModel>() {
    private lateinit var mBinding: BuyAdditionFragmentBinding

    private lateinit var mBuyAdditionTargetAdapter: BuyAdditionItemPresenter //目标菜品列表
    private lateinit var mBuyAdditionExtraAdapter: BuyAdditionItemPresenter //加购菜品列表

    // the request for target dish list
    private val targetType = 0
    // the request for extra dish list
    private val extraType = 1

    override fun getPageCid() = "c_eco_fll0jyuk"

    /**
     * Delegates to createViewModel, so the view model is scoped to this fragment rather than to
     * its activity.
     */
    override fun obtainViewModel(): PromotionAddOnBundleViewModel = createViewModel()

    /**
     * initListeners must run before any observer fires, because the observers call the lateinit
     * adapters it creates. Registering the observers before filterChannelExecutionRules posts the
     * campaign keeps that first post from being lost.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onInitBusinessView(inflater, container)
        mBinding = BuyAdditionFragmentBinding.inflate(inflater, container, false)
        mBinding.presenter = this
        initListeners()
        observeViewModel()
        filterChannelExecutionRules()
        return mBinding.root
    }



    /**
     * Supplies a default rule when the campaign has none, posts the campaign and binds the rule,
     * the purchase limit and the common view. It needs campaign to be non-null, because the !!
     * calls throw otherwise.
     */
    fun filterChannelExecutionRules() {
        if (campaign?.goodsBuyAdditionRule == null) {
            campaign?.goodsBuyAdditionRule = GoodsBuyAdditionRuleTO(
                    0,
                    ArrayList(),
                    ArrayList(),
                    0L, 1, mutableListOf()
            )
        }
        // The default rule must exist before campaign is handed to postCampaign(), because the binding below
        // reads goodsBuyAdditionRule from getCurrentCampaign() right after.
        promotionViewModel.postCampaign(campaign!!)
        mBinding.goodsBuyAdditionRule = promotionViewModel.getCurrentCampaign().goodsBuyAdditionRule
        val purchaseLimit = promotionViewModel.getCurrentCampaign().purchaseLimit
        // An empty PurchaseLimitTO is bound when the campaign has none, so the layout never sees null.
        mBinding.purchaseLimit = purchaseLimit ?: PurchaseLimitTO()
        mBinding.commonView.setCampaignData(campaign!!)
        // The tip shows only when all three hold: the mode is EDIT, the campaign status is
        // ONGOING, and the version has no URL for PROMOTION_EDIT_ON_GOING. For example, adding a
        // new campaign always hides it.
        mBinding.tipLayout.visibility =
                if (actionMode == EditMode.EDIT.code && campaign?.status == CampaignStatus.ONGOING.code &&
                        !VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_EDIT_ON_GOING)
                ) View.VISIBLE else View.GONE
        mBinding.tipLayout.setText(
                ResourceUtils.getString(AppResources.StringRes.ng_promotion_edit_ongoing)
        )
    }    

    /**
     * A new campaign starts with id 0L, no period limit, empty start and end dates, empty
     * time-limit lists and the default rule. POS is its only channel, with one execution rule
     * pairing POS with APPLY_TIME.
     */
    override fun createDefaultCampaign(): StoreCampaignTO {
        return StoreCampaignTO(0L).apply {
            type = PromotionType.GOODS_BUY_ADDITION.code
            periodLimited = false
            startDate = ""
            endDate = ""
            timeLimit = CampaignTimeLimitTO(
                    ArrayList(),
                    ArrayList()
            )
            goodsBuyAdditionRule = createDefaultGoodsBuyAdditionRule()
            channelList = mutableListOf(ChannelType.POS.code)
            channelExecutionRuleList = mutableListOf(
                    ChannelExecutionRule(
                            ChannelType.POS.code,
                            ChannelExecutionType.APPLY_TIME.code)
            )
        }
    }

    /**
     * Holds the same values that filterChannelExecutionRules uses when a campaign arrives without
     * a rule.
     */
    private fun createDefaultGoodsBuyAdditionRule(): GoodsBuyAdditionRuleTO {
        return GoodsBuyAdditionRuleTO(
                0,
                ArrayList(),
                ArrayList(),
                0L,
                1,
                mutableListOf()
        )
    }

    //region 关联菜品

    fun initListeners() {
        // The limit text opens the picker for the dishes that must be bought, and the subtitle
        // opens the picker for the add-on dishes.
        mBinding.limitText.setOnClickListener { openTargetDishPicker() }
        mBinding.subtitle.setOnClickListener { openExtraDishPicker() }
        mBinding.title.setOnClickListener {
            VersionManager.instance.openVersionUrl(this, VersionFeature.PROMOTION_SPECIAL_DISH_COMBO)
        }
        // Both counts must be at least 1. An empty field still parses to 0, which is why
        // validateAdditionCampaign checks for <= 0.
        InputFilterUtils.setNumberRange(mBinding.thresholdEdit, 1, Int.MAX_VALUE)
        InputFilterUtils.setNumberRange(mBinding.additionalPriceEdit, 1, Int.MAX_VALUE)
        // requireContext throws if the fragment is not attached, so this must run from view
        // creation.
        mBuyAdditionTargetAdapter = BuyAdditionItemPresenter(requireContext())
        mBuyAdditionExtraAdapter = BuyAdditionItemPresenter(requireContext())
        // Delete taps only pass the item to the view model and leave the adapter untouched, so the
        // visible list changes only when an observer below hands the adapter new data.
        mBuyAdditionTargetAdapter.setOnDeleteClickListener(object : BuyAdditionItemPresenter.OnDeleteClickListener {
            override fun onDelete(item: DishExtensionInfoTO) {
                promotionViewModel.removeTargetDish(item)
            }
        })
        mBuyAdditionExtraAdapter.setOnDeleteClickListener(object : BuyAdditionItemPresenter.OnDeleteClickListener {
            override fun onDelete(item: DishExtensionInfoTO) {
                promotionViewModel.removeExtraDish(item)
            }
        })
        // The names are crossed on purpose: extraList shows the target dishes and targetList shows
        // the extra dishes. The targetDishes observer toggles extraList and the extraDishes observer toggles
        // targetList, so changing either side alone puts dishes under the wrong heading.
        mBinding.extraList.adapter = mBuyAdditionTargetAdapter
        mBinding.extraList.layoutManager = LinearLayoutManager(context)
        // Turning off the item animator stops change animations when updateDishes replaces the
        // whole list.
        mBinding.extraList.itemAnimator = null
        mBinding.targetList.adapter = mBuyAdditionExtraAdapter
        mBinding.targetList.layoutManager = LinearLayoutManager(context)
        mBinding.targetList.itemAnimator = null
        // Only targetList gets the extra item decoration; extraList has none.
        mBinding.targetList.addItemDecoration(ItemDecorationFactory.create())
    }

    /**
     * In the picker for dishes that must be bought, combos are allowed, because the request is
     * built with targetType. The ids already held are passed as preselected through
     * collectComboOrDishIds.
     */
    private fun openTargetDishPicker() {
        startPage(PromotionDishSelectFragment::class.java, null).apply {
            setDishDataSource(object : DefaultDishModel() {
                override fun getSelectType() = DishSelectType.SKU
                override fun getRequestBean() = buildCombineRequest(targetType)
                override fun getFilterType() = DishFilterType.NO_FILTER
                override fun getSelectedIds() = PromotionItemBuilder
                        .collectComboOrDishIds(promotionViewModel.targetDishes.value ?: ArrayList()).toMutableList()
            })
            // The picker's result replaces the whole targetDishes list instead of adding to it, so
            // unchecking a dish there removes it. The picker page is then closed.
            setOnDishSelectedListener { selected ->
                promotionViewModel.targetDishes.value = selected.map { promotionViewModel.buildDishExtension(it) }
                this@apply.finishPage()
            }
        }
    }

    /**
     * Works like openTargetDishPicker, but the request hides combos and the preselected ids come
     * from collectDishIds.
     */
    private fun openExtraDishPicker() {
        startPage(PromotionDishSelectFragment::class.java, null).apply {
            setDishDataSource(object : DefaultDishModel() {
                override fun getSelectType() = DishSelectType.SKU
                override fun getRequestBean() = buildCombineRequest(extraType)
                override fun getFilterType() = DishFilterType.NO_FILTER
                override fun getSelectedIds() = PromotionItemBuilder
                        .collectDishIds(promotionViewModel.extraDishes.value ?: ArrayList()).toMutableList()
            })
            // The selection replaces extraDishes as a whole, and that triggers the extraDishes
            // observer.
            setOnDishSelectedListener { selected ->
                promotionViewModel.extraDishes.value = selected.map { promotionViewModel.buildDishExtension(it) }
                this@apply.finishPage()
            }
        }
    }

    /**
     * Both requests set showCanWeighGoods, showPriceChangeGoods and showOnlyComboOnlyGoods to 0.
     * Only showComboGoods differs: it is 1 for targetType (0) and 0 for extraType (1), and any
     * other type leaves it at DishFilterQuery's own default.
     */
    private fun buildCombineRequest(type: Int): DishCombineRequestBean {
        val or = DishFilterQuery()
        or.showCanWeighGoods = 0
        or.showPriceChangeGoods = 0
        or.showOnlyComboOnlyGoods = 0
        if (type == targetType) {
            or.showComboGoods = 1
        } else if (type == extraType) {
            or.showComboGoods = 0
        }
        // The return inside with leaves the function itself, so the request carries only the
        // orQuery set here.
        with(DishCombineRequestBean()) {
            this.orQuery = or
            return this
        }
    }

    //endregion

    fun observeViewModel() {
        // The rule's target ids are reset from the full list before any filtering, so the saved
        // rule keeps dishes that filterUnissued drops from view.
        promotionViewModel.targetDishes.observe(this, Observer<List<DishExtensionInfoTO>> {
            promotionViewModel.getCurrentCampaign().goodsBuyAdditionRule?.resetTargetIds(it ?: ArrayList())
            // The count label shows only the dishes that survive filtering. Example: three chosen
            // dishes with none surviving gives a label of (0), a hidden list and a visible
            // divider.
            PromotionItemBuilder.filterUnissued(it ?: ArrayList()).let { data ->
                mBinding.thresholdLabel.text = "购买菜品(${data.size})"
                // This branch needs a non-empty source list that filters to nothing. An empty
                // source list goes to the else branch, which clears the adapter and shows the
                // list.
                if (data.isEmpty() && !it.isNullOrEmpty()) {
                    mBinding.divider2.visibility = View.VISIBLE
                    mBinding.extraList.visibility = View.GONE
                } else {
                    mBinding.divider2.visibility = View.GONE
                    mBinding.extraList.visibility = View.VISIBLE
                    mBuyAdditionTargetAdapter.updateDishes(data)
                    // The title shows only when at least one shown dish is a combo and the version
                    // has no URL for PROMOTION_SPECIAL_DISH_COMBO. Tapping it opens that URL.
                    val hasCombo = containsComboDish(data)
                    ViewFadeUtils.setVisible(mBinding.title,
                            hasCombo && !VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_SPECIAL_DISH_COMBO))
                }
            }
        })

        // Mirrors the targetDishes observer for the add-on dishes: it resets the extra ids from
        // the full list and counts and shows only the filtered dishes. It does not check for
        // combos.
        promotionViewModel.extraDishes.observe(this, Observer<List<DishExtensionInfoTO>> {
            promotionViewModel.getCurrentCampaign().goodsBuyAdditionRule?.resetExtraIds(it ?: ArrayList())
            PromotionItemBuilder.filterUnissued(it ?: ArrayList()).let { data ->
                mBinding.description.text = "加价购菜品(${data.size})"
                if (data.isEmpty() && !it.isNullOrEmpty()) {
                    mBinding.divider.visibility = View.VISIBLE
                    mBinding.targetList.visibility = View.GONE
                } else {
                    mBinding.divider.visibility = View.GONE
                    mBinding.targetList.visibility = View.VISIBLE
                    mBuyAdditionExtraAdapter.updateDishes(data)
                }
            }
        })

        // loadDishesFromRule() runs only for non-null campaigns.
        promotionViewModel.getStoreCampaign().observe(this, Observer<StoreCampaignTO> {
            if (it != null) {
                promotionViewModel.loadDishesFromRule()
            }
        })
    }

    /**
     * Returns at the first COMBO dish, and returns false for an empty list.
     */
    private fun containsComboDish(list: List<DishExtensionInfoTO>): Boolean {
        list.forEach {
            if (it.dishType == DishType.COMBO.code) {
                return true
            }
        }
        return false
    }

    //region 下一步

    protected fun createViewModel(): PromotionAddOnBundleViewModel {
        // ViewModelProviders.of(this) returns the same instance for this fragment until the
        // fragment is destroyed.
        return ViewModelProviders.of(this).get(PromotionAddOnBundleViewModel::class.java)
    }

    /**
     * The getter casts on every access, so it relies on getViewModel returning the instance that
     * obtainViewModel created.
     */
    private val promotionViewModel: PromotionAddOnBundleViewModel
        get() = getViewModel() as PromotionAddOnBundleViewModel

    /**
     * The order matters. A fast second tap is dropped first, then the form is validated, and only
     * then is the purchase limit checked. saveCampaign is also passed to checkPurchaseLimit as a
     * lambda, and this method returns without saving whenever that check returns false.
     */
    override fun onExtraInit() {
        //双击防击穿
        if (ClickUtils.isFastClick()) return
        if (!validateAdditionCampaign(promotionViewModel.getCurrentCampaign())) return
        if (!checkPurchaseLimit { saveCampaign() }) return
        saveCampaign()
    }

    private fun saveCampaign() {
        // Both dish lists must pass checkDishList, and a list with no value counts as empty.
        if (checkDishList(promotionViewModel.extraDishes.value ?: ArrayList())
                && checkDishList(promotionViewModel.targetDishes.value ?: ArrayList())) {
            // ADD and COPY both create a new campaign, with the copy flag true only for COPY. Any
            // other mode updates the existing campaign by its campaignId.
            if (actionMode == EditMode.ADD.code || actionMode == EditMode.COPY.code) {
                promotionViewModel.createCampaign(promotionViewModel.getCurrentCampaign(), actionMode == EditMode.COPY.code)
            } else {
                promotionViewModel.updateCampaign(promotionViewModel.getCurrentCampaign().campaignId, promotionViewModel.getCurrentCampaign())
            }
        }
    }

    //endregion
    private fun validateAdditionCampaign(storeCampaign: StoreCampaignTO?): Boolean {
        // The checks run in a fixed order: null, the base validateCampaign, the threshold, the
        // target dishes, the added price and the add-on dishes. The first failure shows its tip,
        // reports a statistic and returns false, so at most one tip appears per tap.
        if (storeCampaign == null) {
            return false
        }
        if (!validateCampaign(storeCampaign)) return false
        // The threshold is read from the edit text, not from the bound rule. An empty field parses
        // to the default 0 and fails here.
        if (getIntValue(mBinding.thresholdEdit) <= 0) {
            showToast(resources.getString(AppResources.StringRes.ng_promotion_buy_addition_rule_tip))
            reportStatistic()
            return false
        }
        // This checks the whole live-data list, including dishes that the observer hides from the
        // visible list.
        if (CollectionUtils.isEmpty(promotionViewModel.targetDishes.value)) {
            showToast(resources.getString(AppResources.StringRes.ng_promotion_buy_addition_target_dish_tip))
            reportStatistic()
            return false
        }


        // The added-price check shows the same tip string as the threshold check.
        if (getIntValue(mBinding.additionalPriceEdit) <= 0) {
            showToast(resources.getString(AppResources.StringRes.ng_promotion_buy_addition_rule_tip))
            reportStatistic()
            return false
        }

        if (CollectionUtils.isEmpty(promotionViewModel.extraDishes.value)) {
            showToast(resources.getString(AppResources.StringRes.ng_promotion_buy_addition_extra_dish_tip))
            reportStatistic()
            return false
        }
        return true
    }

    /**
     * Passes 0 as the fallback, so text that does not parse is treated like an empty field.
     */
    private fun getIntValue(text: EditText): Int {
        return BooleanUtils.parseInt(text.text.toString(),0)
    }

    /**
     * Reports the click and passes the current limit to the page as JSON under the key
     * "purchaseLimit". Confirming stores the returned limit on the current campaign, refreshes the
     * summary line and closes the page.
     */
    fun openPurchaseLimitPage() {
        Statistics2.report("b_eco_8ri2jcny_mc", hashMapOf("promotion_type" to PromotionType.GOODS_BUY_ADDITION.code))
        val args = Bundle()
        args.putString("purchaseLimit", JsonUtils.toJson(promotionViewModel.getCurrentCampaign().purchaseLimit))
        startPage(PurchaseLimitFragment::class.java, args).apply {
            setOnConfirmListener { purchaseLimit: PurchaseLimitTO ->
                promotionViewModel.getCurrentCampaign().purchaseLimit = purchaseLimit
                // The summary line is refreshed from the campaign after the new limit is stored, so the
                // assignment must come first.
                mBinding.singleLine.setText(promotionViewModel.getCurrentCampaign().limitStr)
                this@apply.finishPage()
            }
        }
    }
}
