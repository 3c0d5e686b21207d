/*
 * Base class for promotion editor fragments that builds the StoreCampaignTO being edited and fills
 * it with data loaded by the view model. In onCreate, loadArguments reads the arguments to choose
 * add or edit mode and to build the campaign. It then filters the campaign's channel execution
 * rules and refreshes its channel text. onInitBusinessView subscribes to the view model's dialog,
 * navigation, channel and role LiveData, and starts the channel and role loads; their results are
 * merged into the shared campaign. Subclasses call the validation helpers before saving, and the
 * version checks to show a top tip.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.FragmentManager
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.dialog.MessageDialog
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.PromotionConfigHolder
import com.sankuai.ngboss.mainfeature.promotion.model.BaseRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishScope
import com.sankuai.ngboss.mainfeature.promotion.model.PromotionChannelListTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.role.Role
import com.sankuai.ngboss.mainfeature.promotion.role.RoleRequest
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel

/**
 * 营销活动基础Fragment
 *
 */
abstract class BasePromotionFragment<T : PromotionViewModel> : BaseBusinessFragment<T>() {

    companion object {
        /** The statistics page id of the editor of a promotion type ("" for the types without one). */
        fun getCidByType(type: Int): String {
            return when (type) {
                PromotionType.ORDER_DISCOUNT.value -> "c_eco_57d3kwbq"
                PromotionType.GOODS_DISCOUNT.value -> "c_eco_nosydbvr"
                PromotionType.GOODS_SPECIAL.value -> "c_eco_bwonhbg1"
                PromotionType.GOODS_BUY_FREE.value -> "c_eco_qn8mnhi6"
                PromotionType.GOODS_BUY_ADDITION.value -> "c_eco_fll0jyuk"
                PromotionType.ORDER_FULL_FREE.value -> "c_eco_2aiw0p1c"
                PromotionType.ORDER_FULL_ADDITION.value -> "c_eco_c2v9ie4y"
                PromotionType.ORDER_FULL_REDUCE.value -> "c_eco_8tft5bgo"
                else -> ""
            }
        }

        /**
         * 根据促销类型获取对应的文案
         */
        fun getOperationTitle(type: Int): String {
            return when (type) {
                PromotionType.ORDER_DISCOUNT.value -> {
                    ""
                }
                PromotionType.GOODS_DISCOUNT.value -> {
                    ""
                }
                PromotionType.GOODS_SPECIAL.value -> {
                    ""
                }
                PromotionType.GOODS_NTH_DISCOUNT.value -> {
                    ""
                }
                PromotionType.GOODS_BUY_FREE.value -> {
                    ""
                }
                PromotionType.GOODS_BUY_ADDITION.value -> {
                    ""
                }
                PromotionType.ORDER_FULL_REDUCE.value -> {
                    ""
                }
                PromotionType.ORDER_FULL_ADDITION.value -> {
                    ""
                }
                PromotionType.ORDER_FULL_FREE.value -> {
                    ""
                }
                PromotionType.ORDER_MULTI_DISCOUNT.value -> {
                    ""
                }
                PromotionType.ORDER_FULL_DISCOUNT.value -> {
                    ""
                }
                PromotionType.GOODS_PACKAGE_DISCOUNT.value -> {
                    ""
                }
                PromotionType.GOODS_PACKAGE_REDUCE.value -> {
                    ""
                }
                PromotionType.GOODS_PACKAGE_PRICE.value -> {
                    ""
                }
                PromotionType.ORDER_FULL_GOODS_REDUCE.value -> {
                    ""
                }
                PromotionType.GOODS_BUY_SINGLE_FREE.value -> {
                    ""
                }
                else -> ""
            }
        }
    }

    /**
     * Starts in add mode and is assigned only in loadArguments; subclasses read it through
     * editMode.
     */
    protected var actionMode: Int = EditMode.ADD.value
        private set

    /** The EditMode code this editor was opened with (actionMode). */
    protected val editMode: Int
        get() = actionMode

    /**
     * The campaign this editor mutates; after loadArguments it is never null, because every branch
     * there ends with an assignment or the default fallback.
     */
    protected var campaign: StoreCampaignTO? = null
        /**
         * The property getter is renamed on the JVM so it does not clash with the explicit
         * getCampaign() below, which has the same JVM signature.
         */
        @JvmName("campaignValue") get
        private set

    fun getCampaign(): StoreCampaignTO? = campaign

    /**
     * Read by handleSaveResult: when true, a save finishes the activity with RESULT_OK; when
     * false, it pops the back stack instead.
     */
    private var returnResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The campaign must exist before onInitBusinessView registers the observers, because the
        // channel and role results are written into it.
        loadArguments()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Each observer is bound to this fragment's lifecycle, so callbacks stop once the fragment
        // is destroyed.
        getViewModel().dialogLiveData.observe(this) { pair ->
            showPairDialog(pair)
        }
        getViewModel().navigationLiveData.observe(this) {
            handleSaveResult(it)
        }
        // The loads start before their observers are registered; this is harmless, because
        // LiveData delivers its latest value to an observer when that observer becomes active.
        getViewModel().loadChannelList()
        getViewModel().loadRoles(RoleRequest(1))
        getViewModel().channelListLiveData.observe(this) {
            applyChannelList(it)
        }
        getViewModel().roleListLiveData.observe(this) {
            applyRoleList(it)
        }
        return View(context)
    }

    /**
     * A null pair is ignored. The button pops the host back stack up to and including the
     * BasePromotionDetailFragment entry, so the detail page under this editor closes too.
     */
    private fun showPairDialog(pair: Pair<String, String>?) {
        pair?.let {
            MessageDialog.builder()
                    .setTitle(it.first)
                    .setMessage(it.second)
                    .setButtonListener {
                        (activity as PageHost?)?.hostFragmentManager?.popBackStack(BasePromotionDetailFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        // Inside this listener, it is the dialog, not the pair.
                        it.dismiss()
                    }
                    .build(context)
                    .show()
        }
    }

    /**
     * Null or empty strings are ignored. In the back-stack branch, the string itself is the name
     * of the entry to pop to.
     */
    private fun handleSaveResult(s: String?) {
        s?.let {
            if (it.isNotEmpty()) {
                if (returnResult) {
                    val intent = Intent()
                    intent.putExtra("", true)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                } else {
                    // postAtFrontOfQueue runs this before other pending messages on the current
                    // looper. The flag 1 equals FragmentManager.POP_BACK_STACK_INCLUSIVE, so the
                    // named entry is popped as well, and then the host activity finishes.
                    Handler().postAtFrontOfQueue {
                        (activity as PageHost?)?.hostFragmentManager?.popBackStack(it, 1)
                        getHostActivity().finish()
                    }
                }
            }
        }
    }

    /**
     * Does nothing while the campaign is null, and treats a null result as an empty list. The
     * channel text is rebuilt only in add mode.
     */
    private fun applyChannelList(to: PromotionChannelListTO?) {
        campaign?.run {
            initChannelData(to?.campaignChannelList ?: arrayListOf())
            if (actionMode == EditMode.ADD.value) {
                updateChannelStr()
            }
        }
    }

    /**
     * A null role list is passed on as an empty list.
     */
    private fun applyRoleList(list: List<Role>?) {
        campaign?.initRoleList(list ?: arrayListOf<Role>())
    }

    open fun onExtraInit() {

    }

    /**
     * operate_type is stringified and then parsed, so an Integer 2 and a String "2" both give 2; a
     * non-numeric value throws NumberFormatException. If no campaign JSON parses in edit mode, the
     * null check below falls back to the default.
     */
    fun loadArguments() {
        if (arguments != null) {
            actionMode = if (arguments!!["operate_type"] == null) {
                EditMode.ADD.value
            } else {
                "${arguments!!["operate_type"]}".toInt()
            }

            returnResult = "" == arguments!!.getString("")

            campaign = if (actionMode == EditMode.ADD.value) {
                createDefaultCampaign()
            } else {
                JsonUtils.fromJson<StoreCampaignTO>(arguments!!.getString("campaign"), StoreCampaignTO::class.java)
            }
        } else {
            campaign = createDefaultCampaign()
        }

        if (campaign == null) {
            campaign = createDefaultCampaign()
        }

        // Runs after the campaign is guaranteed to be non-null, so both calls always reach it.
        filterChannelExecutionRules()
        campaign?.updateChannelStr()
    }

    /**
     * Applies only when the businesses config exists and businessModes is 2. It drops every rule
     * whose channel is POS or internet ordering and whose execution type is open-table, order or
     * checkout time. A null rule list becomes an empty list.
     */
    private fun filterChannelExecutionRules() {
        campaign?.let {
            val businesses = PromotionConfigHolder.getBusinesses()
            if (businesses != null && 2 == businesses.businessModes) {
                val rules = it.channelExecutionRuleList?.filter { rule ->
                    !((rule.channelId == ChannelType.POS.value || rule.channelId == ChannelType.INTERNET_ORDERING.value)
                            && (rule.executionType == ChannelExecutionType.OPEN_TABLE_TIME.value
                            || rule.executionType == ChannelExecutionType.ORDER_TIME.value
                            || rule.executionType == ChannelExecutionType.CHECKOUT_TIME.value))
                } ?: arrayListOf()
                it.channelExecutionRuleList = rules
            }
        }
    }

    /**
     * Subclasses can override this to provide a type-specific starting campaign; the base version
     * only sets the id to 0L.
     */
    open fun createDefaultCampaign(): StoreCampaignTO {
        return StoreCampaignTO(0L)
    }

    /**
     * The checks run in order and stop at the first failure, which shows a toast and reports a
     * statistic. The channel check is skipped when isVipAndHindView is set. Otherwise it needs
     * exactly one execution rule per channel: 3 channels with 2 rules returns false, and so does a
     * null channel list.
     */
    fun validateCampaign(data: StoreCampaignTO): Boolean {
        if (StringUtils.isEmpty(data.title)) {
            reportStatistic()
            showToast("请输入活动名称")
            return false
        }

        if (CollectionUtils.isEmpty(data.limitTime) || CollectionUtils.isEmpty(data.limitWeek)) {
            reportStatistic()
            showToast("请设置活动时间")
            return false
        }

        if (!data.isVipAndHindView) {
            val channelList = data.channelList
            if (channelList == null || data.campaignExecution.channelExecutionRuleList.size != channelList.size) {
                reportStatistic()
                showToast("请为每个活动渠道设置执行规则")
                return false
            }
        }

        return true
    }

    /**
     * 版本配置里有 [feature] 的升级说明时（部分门店的收银 POS 版本不支持它），页面顶部提示活动需
     * [minVersion] 及以上版本才生效
     */
    fun checkVersion(feature: VersionFeature, minVersion: String) {
        if (VersionManager.instance.hasVersionUrl(feature)) {
            return
        }
        setTopTips("部分门店收银POS版本低于$minVersion，该活动在这些门店不生效")
        setTopTipsVisibility(true)
    }

    /**
     * Missing limits count as -1 and pass. With both counts at 10 or below, it returns true and
     * save is not called here. If either count is above 10 (for example goodsCountForOrder 12), it
     * shows a confirm dialog and returns false, and save runs only when the user confirms.
     */
    fun checkPurchaseLimit(save: () -> Unit): Boolean {
        if ((campaign?.purchaseLimit?.goodsCountForOrder ?: -1) <= 10 &&
            (campaign?.purchaseLimit?.goodsCountForSame ?: -1) <= 10) {
            return true
        }
        Statistics2.report("", getPageCid())
        ConfirmDialog.builder()
                .setMessage(SpannableStringBuilder("限购数量大于10份，确定保存吗？"))
                .setCancelText("取消")
                .setConfirmText("确定")
                .setConfirmListener {
                    it.dismiss()
                    save()
                }
                .build(this.context)
                .show()
        return false
    }

    fun reportStatistic() {
        Statistics2.report("", getPageCid())
    }

    /**
     * 验证商品设置
     */
    protected fun checkDishList(dishList: List<DishExtensionInfoTO>): Boolean {
        // Shows the shared invalid-dish tip and returns false when any dish is flagged as deleted
        // or invalid.
        return if (PromotionItemBuilder.hasDeletedOrInvalidDish(dishList)) {
            showToast(ResourceUtils.getString(R.string.ng_promotion_dish_check_tips))
            false
        } else {
            true
        }
    }

    /**
     * A null receiver is converted as 0.
     */
    fun Int?.centsToYuan(): Float {
        return NgPriceUtils.toFloat(this?.toLong() ?: 0L, 10)
    }

    fun String?.stringToYuan(): Float {
        return NgPriceUtils.toFloat(BooleanUtils.toLong(this ?: "", 0L), 10)
    }

    /**
     * Returns true only when the scope is not all dishes and the goodsIdList sizes across
     * goodsList sum to 0. For example, two groups with 0 ids each give true; groups with 0 and 3
     * ids give false. A toast is shown only when the result is true.
     */
    fun hasNoGoodsSelected(ruleTO: BaseRuleTO): Boolean {
        return (ruleTO.dishScope != DishScope.ALL_DISHES.value &&
                ruleTO.goodsLimit.goodsList.map {
                    it.goodsIdList.size
                }.sum() == 0).also {
            if (it) showToast("")
        }
    }

    /**
     * The role limit is dropped when the campaign supports VIP or role selection is not allowed,
     * so a hidden choice is not kept.
     */
    fun clearPoiRoleLimit() {
        campaign?.let {
            if (it.vipSupport || !it.canRoleSelect()) {
                it.poiRoleLimitList = null
            }
        }
    }

    /** Shows a top tip while the POS version doesn't support [feature]: it needs [version] or later. */
    fun checkFeatureVersion(feature: VersionFeature, version: String) {
        val supported = VersionManager.instance.isSupported(feature)
        // Unlike checkVersion, this also hides the tip when the feature is supported.
        setTopTipsVisibility(!supported)
        if (!supported) setTopTips("收银POS需升级至${version}及以上版本，活动才能生效")
    }
}
