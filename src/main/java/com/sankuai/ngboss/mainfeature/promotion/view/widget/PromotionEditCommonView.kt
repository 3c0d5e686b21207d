/*
 * Edits the shared settings of a store promotion (date range, member support, channels, table
 * areas, execution rule and executing roles) on a StoreCampaignTO held by the view.
 * setCampaignData must run first: it stores the campaign, derives executionType from the
 * campaign's saved channel rules and fills the data binding. The switch handlers and the open…
 * methods then change that same object in place, either directly or in callbacks from pages
 * started through the hosting activity. After each change the binding is given the campaign again
 * and pending bindings are executed. Whenever the channel list or executionType changes,
 * buildExecutionRules rebuilds channelExecutionRuleList so the rules always match the selected
 * channels.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity
import com.sankuai.ngboss.baselibrary.ui.dialog.MessageDialog
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost as HostView
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.PromotionEditCommonBinding2
import com.sankuai.ngboss.mainfeature.common.select.SelectCallback
import com.sankuai.ngboss.mainfeature.common.select.SelectFragment
import com.sankuai.ngboss.mainfeature.knb.WebNavigator
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.PromotionConfigHolder
import com.sankuai.ngboss.mainfeature.promotion.model.AreaTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelTO
import com.sankuai.ngboss.mainfeature.promotion.model.PoiRegionLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.RoleLimitList
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.role.Role
import com.sankuai.ngboss.mainfeature.promotion.role.RoleStatus
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.ChannelSelectFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.ExecutionRuleSettingFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionTextFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionTimeFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.TableAreaSelectFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.ui.select.SelectState
import com.sankuai.ngboss.ui.utils.ClickUtils

class PromotionEditCommonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: PromotionEditCommonBinding2
    /**
     * Assigned only in setCampaignData. Every handler reads it, and the switch listeners are
     * attached in init, so a handler that fires before setCampaignData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: StoreCampaignTO
    /**
     * Notified after a channel selection is applied.
     */
    private var onNetSupportChangeListener: ChannelChangeListener? = null

    /**
     * 活动执行规则类型(已设置的规则)
     */
    private var executionType: Int

    /**
     * Implemented by the owner of this view to react once openChannelSelect has written a new
     * channel list into the campaign.
     */
    interface ChannelChangeListener {
        /**
         * 修改渠道信息之后
         */
        fun onChannelChanged()
    }

    /**
     * Inflates the layout into this LinearLayout and attaches it. The view starts with APPLY_TIME
     * as its rule, and switchOn is true only when the configured businessModes equals 2.
     */
    init {
        binding = PromotionEditCommonBinding2.inflate(LayoutInflater.from(context), this, true)
        // 设置默认值
        this.executionType = ChannelExecutionType.APPLY_TIME.code
        binding.setEditView(this)
        val businesses = PromotionConfigHolder.get()
        val isG = businesses?.businessModes == 2
        binding.switchOn = isG
        bindListeners()
    }

    /**
     * Called with the new state each time the member switch changes, after vipSupport and the
     * description have been updated.
     */
    var onVipSupportChangeListener: ((boolean: Boolean) -> Unit)? = null

    /**
     * Public so a host can attach the listeners again. Each call replaces the handlers on both
     * switch lines.
     */
    fun bindListeners() {
        binding.secondSwitchLine.setOnCheckChangedListener { buttonView, isChecked ->
            onVipSupportChanged(buttonView, isChecked)
        }
        binding.secondSwitchLine.setDescriptionClickListener {
            onVipInfoClick(it)
        }

        bindNetSupportListener()
    }

    /**
     * The member toggle always updates vipSupport, the description and the outside callback. The
     * channel and weekday defaults are applied only when the campaign is not the
     * isV51710AddonVipSupport kind and no PROMOTION_VIP version URL exists. Afterwards effected is
     * reset to false and the binding is refreshed.
     */
    private fun onVipSupportChanged(buttonView: CompoundButton, isChecked: Boolean) {
        data.vipSupport = isChecked
        binding.secondSwitchLine.description = data.crowdLimitDescription
        onVipSupportChangeListener?.invoke(isChecked)
        if (!data.isV51710AddonVipSupport &&
            !VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_VIP)
        ) {
            applyVipSupport(isChecked)
        }
        data.effected = false
        binding.campaign = data
        binding.executePendingBindings()
    }

    /**
     * Turning member support on selects all seven weekdays and every channel. Turning it off
     * restores the default channel selection and its display string. Either way the channel list
     * may change, so the rules are rebuilt to stay in step with it.
     */
    private fun applyVipSupport(isChecked: Boolean) {
        if (isChecked) {
            data.limitWeek = mutableListOf(1, 2, 3, 4, 5, 6, 7)
            data.setAllChannelSelected()
            logStatistic("b_eco_8le5qssb_mc")
        } else {
            data.setDefaultChannelSelected()
            data.updateChannelStr()
            logStatistic("b_eco_21hqun8c_mc")
        }
        buildExecutionRules()
    }

    /**
     * Ignores rapid repeat taps. The popup is shown only while the member switch is on.
     */
    private fun onVipInfoClick(it: View) {
        if (ClickUtils.isFastClick()) {
            return
        }
        if (binding.secondSwitchLine.isOn) {
            val popupWindow = OnDeleteListener(context, -1, -1)
            popupWindow.showAtLocation(binding.secondSwitchLine, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * The date page receives the campaign as a JSON string, so its edits reach data only through
     * the result listener. That listener copies back just the four date fields and refreshes the
     * date line. Requires the context to be a BaseActivity.
     */
    fun openDateSetting() {
        logStatistic("b_eco_ltdvud3o_mc")
        val arguments = Bundle()
        arguments.putString("promotion_data", JsonUtils.toJson(data))
        (context as BaseActivity).startPage(
            PromotionTimeFragment::class.java,
            arguments
        ).setOnResultListener { camp: StoreCampaignTO ->
            data.dateType = camp.dateType
            data.startDate = camp.startDate
            data.endDate = camp.endDate
            data.timeLimit = camp.timeLimit
            binding.lineView.setText(data.dateSettingType)
        }
    }

    /**
     * Casts context to HostView without a check, unlike showUpgradeDialog.
     */
    fun showVersionPage(versionEnum: VersionFeature) {
        VersionManager.instance.openVersionUrl(context as HostView, versionEnum)
    }

    fun showVipUpgrade() {
        VersionManager.instance.openVersionUrl(context as HostView, VersionFeature.PROMOTION_VIP_FOR_V51710)
    }

    /**
     * Flips the expanded state and hands the campaign to the binding again so the extra section
     * shows or hides.
     */
    fun toggleMoreExpand() {
        data.moreExpand = !data.moreExpand
        binding.campaign = data
    }

    /**
     * Does nothing unless the context is a HostView. The page is preselected with the
     * unavailableAreaIdList of the first region limit, or an empty list when there are none.
     */
    fun openPoiRegionSelect() {
        if (context is HostView) {
            val fragment =
                (context as HostView).startPage(
                    TableAreaSelectFragment::class.java,
                    null
                ) as TableAreaSelectFragment
            val tableSet = if (data.poiRegionLimitList.isNullOrEmpty()) {
                ArrayList()
            } else {
                data.poiRegionLimitList?.firstOrNull()?.unavailableAreaIdList
            }
            fragment.setSelectedIds(tableSet)
            fragment.setSelectListener {
                val isSelected = fragment.getSelectedIds().isNotEmpty()
                // A non-empty selection replaces the limits with one PoiRegionLimitTO and rebuilds
                // extAreaMap keyed by area id. An empty selection clears the limits but leaves
                // extAreaMap as it was.
                if (isSelected) {
                    data.poiRegionLimitList = mutableListOf(PoiRegionLimitTO(fragment.getSelectedIds()))
                    data.extAreaMap = HashMap(fragment.selectedAreas.associate { it.id to AreaTO(it.id, it.name) })
                } else {
                    data.poiRegionLimitList = ArrayList()
                }
                binding.campaign = data
                binding.executePendingBindings()
            }
        }
    }

    /**
     * When the execution-rule feature has no version URL, this shows a tip and returns without
     * opening the page. Otherwise the rule page gets the selected channels, a new map filled from
     * extChannelMap, the current rule and the business mode. Its callback stores the chosen type
     * and rebuilds every channel rule.
     */
    fun openExecutionRulePage() {
        if (context !is HostView) {
            return
        }
        if (isVersionLocked(VersionFeature.PROMOTION_EXECUTION_RULE)) {
            // 补充显示当前老版本的版本号
            val firstPosVersion = VersionManager.instance.getFirstPosVersion()
            // An empty version string chooses the tip variant that leaves out the current version.
            val tips = if (firstPosVersion == "") {
                ResourceUtils.getFormattedString(
                    AppResources.StringRes.ng_promotion_low_version_tips,
                    "5.5.10"
                )
            } else {
                ResourceUtils.getFormattedString(
                    AppResources.StringRes.ng_promotion_low_version_tips_with_num,
                    firstPosVersion,
                    "5.5.10"
                )
            }
            (context as HostView).showDialog(tips, "我知道了", null)
            return
        }

        // 打开规则页面
        val fragment = (context as HostView).startPage(
            ExecutionRuleSettingFragment::class.java,
            null
        ) as ExecutionRuleSettingFragment
        val channels = data.channelList ?: ArrayList()
        fragment.setSelectedChannels(channels)
        // The page gets a fresh map before the entries are copied in, so the page's map is a
        // different object from data.extChannelMap.
        fragment.setChannelMap(HashMap<Int, ChannelTO>())
        data.extChannelMap?.let {
            fragment.getChannelMap()?.putAll(it)
        }
        fragment.setRuleType(executionType)
        val businesses = PromotionConfigHolder.get()
        val businessMode = businesses?.businessModes
        fragment.setBusinessMode(businessMode)
        fragment.setRuleCallback { type: Int ->
            executionType = type
            buildExecutionRules()
        }
    }


    /**
     * Opens only when the context is a HostView and the campaign allows role selection. The
     * default roles are listed, and those whose ids appear in roleLimitList are preselected.
     * Confirmation is handled by RoleSelectListener.
     */
    fun openRoleSelect() {
        if (context !is HostView) {
            return
        }
        if (!data.canRoleSelect()) {
            return
        }
        val fragment =
            (context as HostView).startPage(SelectFragment::class.java, null) as SelectFragment
        val selectFilterState = SelectState<Role>()
        selectFilterState.setItems(data.defaultRoleList)
        selectFilterState.setSelectedItems(filterRoles(data.defaultRoleList, data.roleLimitList))
        fragment.setSelectData(selectFilterState, "活动执行人")
        fragment.setConfirmText("确认")
        val listener = RoleSelectListener(selectFilterState)
        fragment.setConfirmListener(listener)
    }

    /**
     * 过滤可选的执行人列表
     */
    fun filterRoles(original: List<Role>?, limitList: List<Long>?): List<Role> {
        // Keeps the roles whose roleId is in limitList and preserves their order. Example: roles
        // with ids 1, 2 and 3 and a limit of [2, 5] give only role 2. A null original list or a
        // null limitList gives an empty list.
        return original?.filter { limitList?.contains(it.roleId) == true } ?: ArrayList()
    }

    fun showRoleLimitTip() {
        val txt = "限制仅所选门店角色可执行当前活动，仅收银机渠道生效。选择执行角色后其他活动渠道将不可选择"
        MessageDialog
            .builder()
            .setMessage(txt)
            .setConfirmText("我知道了")
            .build(context)
            .show()
    }

    fun showExecutionRuleDesc() {
        if (context is HostView) {
            val fragment = (context as HostView).startPage(
                PromotionTextFragment::class.java,
                null
            ) as PromotionTextFragment
            val title = "活动执行规则说明"
            val content = "例：假设某门店有8:00-11:59有早餐活动满100减10元，12:00-16:00有下午茶满100减20两个活动；\n" +
                    "\n" +
                    "如选择“以开台时间为准”：顾客在8:00前到店并开台，该顾客无法参与任何活动；如果顾客在8:30到店并开台，则顾客无论什么时间结账均可使用满100减10元活动，但始终无法参与满100减20活动；\n" +
                    "\n" +
                    "如选择“以下单时间为准”：顾客在8:00前到店开台并下单101元菜品，此时该部分菜品不参与任何满减活动；顾客在8:30又下单了99元菜品，也不参与任何促销活动，顾客在9点又下单了1元菜品，该笔订单可以参与满100减10元活动；顾客在13点又下单了100元菜品，可以再次参与100减20元活动，之前参与的满100减10元活动依旧为参与状态；\n" +
                    "\n" +
                    "如选择“以使用时间为准”：顾客在8:00前到店开台并下单120元菜品，此时该部分菜品不参与任何满减活动；服务员/顾客在8:30进行活动选择可以对该订单选择满100减10元活动；顾客继续用餐到13:00时100减10元活动依旧处于生效状态，此时服务员/顾客可选择取消使用100减10元活动，再选择100减20元活动，但因为超过了100减10元活动生效时间，一旦取消选择后则不可再次被选择。"
            fragment.setTitleAndText(title, content)
        }
    }

    /**
     * 打开渠道选择页面
     */
    fun openChannelSelect() {
        // updateChannelEnabled runs before defaultChannelList is serialized, so the enable flags
        // it sets travel in the JSON the channel page receives.
        val arguments = Bundle()
        // 渠道编辑前 先对渠道做一次不可用操作
        updateChannelEnabled()
        arguments.putString("channel_list", JsonUtils.toJson(data.defaultChannelList ?: arrayListOf<ChannelTO>()))
        arguments.putInt("promotion_type", data.type)
        val fragment =
            (context as BaseActivity).startPage(ChannelSelectFragment::class.java, arguments) as ChannelSelectFragment
        fragment.setSelectedChannels(getSelectedChannel())
        fragment.setChannelMap(data.extChannelMap ?: mutableMapOf())
        // The result rewrites channelList from the non-null codes and rebuilds the rules first. It
        // then rebuilds extChannelMap keyed by channelCode; if two channels share a code, the
        // later one wins. The listener is notified before the channel string is refreshed and the
        // binding runs.
        fragment.setOnSelectedCallback { channels: List<ChannelTO> ->
            data.channelList = channels.mapNotNull { it.code }.toMutableList()
            buildExecutionRules()
            val channelTOMap = HashMap<Int, ChannelTO>()
            for (channel in channels) {
                channelTOMap[channel.channelCode] = channel
            }
            data.extChannelMap = channelTOMap
            binding.campaign = data

            // The click is logged once when internet ordering, pre-ordering or takeaway appears
            // among the chosen codes.
            if (data.channelList?.contains(ChannelType.INTERNET_ORDERING.code) ?: false ||
                data.channelList?.contains(ChannelType.PRE_ORDERING.code) ?: false ||
                data.channelList?.contains(ChannelType.TAKE_AWAY.code) ?: false
            ) {
                logStatistic("b_eco_ow406h5v_mc")
            }
            onNetSupportChangeListener?.onChannelChanged()
            data.updateChannelStr()
            binding.executePendingBindings()
        }
    }

    /**
     * 设置渠道是否可选：限制了执行角色且不支持会员时，
     * 只有编码为 NORMAL 的渠道可选
     */
    private fun updateChannelEnabled() {
        // disableOthers ends up true only when poiRoleLimitList is non-empty, vipSupport is false
        // and canRoleSelect() returns true. Example: one role limit, no member support and role
        // selection allowed leave only the channel whose code equals RoleStatus.NORMAL.code
        // enabled. Every other case enables all default channels.
        var isMerchantVip = CollectionUtils.isEmpty(data.poiRoleLimitList)
        if (data.vipSupport) {
            isMerchantVip = true
        } else if (!data.canRoleSelect()) {
            isMerchantVip = true
        }

        val disableOthers = !isMerchantVip && !data.vipSupport

        data.defaultChannelList?.forEach {
            it.enable = if (it.code == RoleStatus.NORMAL.code) {
                true
            } else {
                !disableOthers
            }
        }
    }

    /**
     * 构建渠道执行规则
     */
    private fun buildExecutionRules() {
        // POS and internet-ordering channels use executionType; every other channel is fixed to
        // ORDER_TIME. Example: channels [POS, TAKE_AWAY] with executionType APPLY_TIME give (POS,
        // APPLY_TIME) and (TAKE_AWAY, ORDER_TIME). A null channel list gives an empty rule list.
        data.channelExecutionRuleList = data.channelList?.map {
            if (it == ChannelType.POS.code || it == ChannelType.INTERNET_ORDERING.code) {
                ChannelExecutionRule(it, executionType)
            } else {
                ChannelExecutionRule(it, ChannelExecutionType.ORDER_TIME.code)
            }
        }?.toMutableList() ?: arrayListOf()
    }

    private fun getSelectedChannel(): List<ChannelTO> {
        // Resolves each selected code through extChannelMap. Codes with no entry in the map are
        // dropped silently.
        return data.channelList?.mapNotNull {
            data.extChannelMap?.get(it)
        } ?: arrayListOf()
    }

    /**
     * Every click event is tagged with the operation title for the campaign's promotion type.
     */
    private fun logStatistic(id: String) {
        val name = BasePromotionFragment.getOperationTitle(data.type)
        Statistics2.logClick(id, name)
    }

    fun setOnNetSupportChangeListener(listener: ChannelChangeListener?) {
        this.onNetSupportChangeListener = listener
    }

    private fun bindNetSupportListener() {
        binding.switchLine.setOnCheckChangedListener { buttonView, isChecked ->
            onNetSupportChanged(buttonView, isChecked)
        }
    }

    private fun onNetSupportChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only the three goods-package types log this switch, with separate event ids for on and
        // off. Other types leave the switch with no side effect here.
        if (data.type == PromotionType.GOODS_PACKAGE_DISCOUNT.code ||
            data.type == PromotionType.GOODS_PACKAGE_REDUCE.code ||
            data.type == PromotionType.GOODS_PACKAGE_PRICE.code
        ) {
            if (isChecked) {
                logStatistic("b_eco_54jj68i2_mc")
            } else {
                logStatistic("b_eco_m0ubl3sx_mc")
            }
        }
    }

    /**
     * Entry point that must run before any other interaction.
     */
    fun setCampaignData(campaignTO: StoreCampaignTO) {
        val businesses = PromotionConfigHolder.get()
        val isG = businesses?.businessModes == 2
        // A campaign that is already expanded stays expanded. Otherwise it expands only when
        // businessModes equals 2 and the executionType still held from before this call differs
        // from APPLY_TIME. On the first call that value is the APPLY_TIME set in init, so the
        // section stays collapsed.
        campaignTO.moreExpand = if (!campaignTO.moreExpand) {
            isG && executionType != ChannelExecutionType.APPLY_TIME.code
        } else {
            true
        }

        this.data = campaignTO
        binding.campaign = campaignTO
        val campaignId = campaignTO.campaignId
        // isEdit is true when the campaign id, converted by BooleanUtils.toLong with -1 as the
        // fallback, is above 0.
        val isEdit = BooleanUtils.toLong(campaignId, -1L) > 0
        val isNotOriginExec = isEdit && isG
        // The rule is taken from the first saved rule for POS or internet ordering. If there is
        // none, an existing campaign under businessModes 2 gets -1, and every other campaign gets
        // APPLY_TIME.
        this.executionType = data.channelExecutionRuleList
            .find { it.channelId == ChannelType.POS.code || it.channelId == ChannelType.INTERNET_ORDERING.code }
            ?.executionType ?: if (isNotOriginExec) {
            -1
        } else {
            ChannelExecutionType.APPLY_TIME.code
        }
        val promotionTypeEnum = PromotionType.findByType(data.type)
        val name = promotionTypeEnum?.typeName ?: ""
        binding.name = name
        binding.lineView.setText(data.dateSettingType)
        binding.secondSwitchLine.description = data.crowdLimitDescription
        binding.secondSwitchLine.visibility = if (data.isVipShow) View.VISIBLE else View.GONE
        // The question-mark handler is attached only for free-gift and add-on types. It is never
        // removed, so it stays attached if a later call passes a campaign of another type.
        if (data.isFreeType || data.isAdditionalType) {
            binding.switchLine.setQuestionMarkListener { view: View ->
                onQuestionMarkClick(view)
            }
        }
        binding.executePendingBindings()
    }

    /**
     * The message defaults to the free-gift wording and switches to the add-on wording for any
     * campaign that is not a free-gift type.
     */
    private fun onQuestionMarkClick(view: View) {
        var text = "赠品自动触发弹窗，需要手动进行赠品选择"
        if (!data.isFreeType) {
            text = "加价购菜品自动触发弹窗，需要手动进行加价购菜品选择"
        }
        MessageDialog.builder()
            .setMessage(text)
            .setConfirmText("我知道了")
            .build(context)
            .show()
    }

    /**
     * 会员活动是否需要升级版本
     */
    fun isVipUpgradeNeeded(): Boolean {
        // True only for campaigns of the isV51710AddonVipSupport kind when the
        // PROMOTION_VIP_FOR_V51710 feature has no version URL. All other campaigns return false.
        return if (data.isV51710AddonVipSupport) {
            !VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_VIP_FOR_V51710)
        } else {
            false
        }
    }

    fun isGoodsBuySingleFreeEnabled(): Boolean {
        // Returns false whenever isVipUpgradeNeeded() is false. Otherwise it returns true for any
        // type other than GOODS_BUY_SINGLE_FREE, and for that type only when its feature has a
        // version URL.
        return if (!isVipUpgradeNeeded()) {
            false
        } else {
            data.type != PromotionType.GOODS_BUY_SINGLE_FREE.code ||
                    VersionManager.instance
                        .hasVersionUrl(VersionFeature.PROMOTION_GOODS_BUY_SINGLE_FREE)
        }
    }

    /**
     * 限制执行人是否版本锁
     */
    fun isExecuteRoleEnabled(): Boolean {
        // Returns false while PROMOTION_EXECUTE_ROLE has a version URL. Otherwise it follows the
        // same rule by type as isGoodsBuySingleFreeEnabled.
        return if (!isVersionLocked(VersionFeature.PROMOTION_EXECUTE_ROLE)) {
            false
        } else {
            data.type != PromotionType.GOODS_BUY_SINGLE_FREE.code ||
                    VersionManager.instance
                        .hasVersionUrl(VersionFeature.PROMOTION_GOODS_BUY_SINGLE_FREE)
        }
    }

    /**
     * A feature counts as locked exactly when VersionManager has no version URL for it.
     */
    fun isVersionLocked(versionEnum: VersionFeature): Boolean {
        return !VersionManager.instance.hasVersionUrl(versionEnum)
    }

    fun showUpgradeDialog(versionEnum: VersionFeature) {
        if (context is HostView) {
            VersionManager.instance.openVersionUrl(context as HostView, versionEnum)
        }
    }

    /**
     * Casts context to Activity without a check before launching the web page.
     */
    fun openUrl(url: String) {
        WebNavigator.launchWebActivity(context as Activity, url)
    }

    /**
     * 确认选择执行角色后，更新活动的执行角色限制
     */
    inner class RoleSelectListener(private val selectState: SelectState<Role>) : SelectCallback {
        /**
         * An empty selection clears poiRoleLimitList to null. A non-empty one stores a single
         * RoleLimitList holding the current merchant's poiId, which may be null, the value 2 and
         * the chosen role ids. The role line text is then refreshed from the updated campaign.
         */
        override fun onConfirm() {
            val roleIds = selectState.selectedItems.map { it.roleId }.toMutableList()
            if (CollectionUtils.isEmpty(roleIds)) {
                data.poiRoleLimitList = null
            } else {
                val currentMerchant = RuntimeEnv.getInstance().currentMerchant
                data.poiRoleLimitList = listOf(
                    RoleLimitList(
                        currentMerchant?.poiId,
                        2,
                        roleIds
                    )
                )
            }
            binding.campaign = data
            binding.secondLineView.setText(data.getRoleSettingText())
            binding.executePendingBindings()
        }

        /**
         * Always allows confirming, so confirming an empty selection removes the role limit.
         */
        override fun canConfirm(): Boolean {
            return true
        }
    }
}
