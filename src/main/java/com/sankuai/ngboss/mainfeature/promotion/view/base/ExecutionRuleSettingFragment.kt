/*
 * Lets the user pick which moment a promotion's execution rule follows, shows the choice as
 * selected option rows, and hands the chosen rule code back to the caller. The host fills in the
 * channels, channel map, business mode, rule type and callback through the setters before the view
 * is inflated, because onInitContentView reads them once. The data-bound layout calls the public
 * query methods for labels and visibility, and calls applyRuleSelection and confirmSelection on
 * taps. An accepted tap changes ruleType and reruns updateButtons. Confirming passes ruleType to
 * the callback and closes the page.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.arch.lifecycle.ViewModelProviders
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.PromotionExecutionRuleBinding
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.GenderType
import com.sankuai.ngboss.mainfeature.promotion.PromotionConfigHolder
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionExecutionRuleSettingViewModel
import com.sankuai.ngboss.mainfeature.router.RouterNavigator

/**
 * 执行规则设置页面
 */
class ExecutionRuleSettingFragment : BaseFragment<BaseViewModel>() {
    private lateinit var binding: PromotionExecutionRuleBinding

    /**
     * Receives the final ruleType code on confirm; when null, confirming only closes the page.
     */
    private var ruleCallback: ((Int) -> Unit)? = null
    /**
     * Maps channel id to ChannelTO; getChannelLabel removes entries from this same map object, so
     * the getter returns it in its reduced state afterwards.
     */
    private var channelMap: HashMap<Int, ChannelTO>? = null
    /**
     * Ids of the chosen channels, compared against ChannelType ids by the query methods below.
     */
    private var selectedChannels: List<Int> = mutableListOf()
    private var businessMode: Int? = null
    private var ruleType: Int = ChannelExecutionType.APPLY_TIME.code  // 默认为以使用时间为准

    override fun obtainViewModel(): BaseViewModel = createViewModel()

    fun setRuleCallback(callback: ((Int) -> Unit)?) {
        this.ruleCallback = callback
    }

    fun setSelectedChannels(channels: List<Int>) {
        this.selectedChannels = channels
    }

    fun getChannelMap(): HashMap<Int, ChannelTO>? = channelMap

    fun setChannelMap(map: HashMap<Int, ChannelTO>?) {
        this.channelMap = map
    }

    fun setRuleType(ruleType: Int) {
        this.ruleType = ruleType
    }

    fun setBusinessMode(businessMode: Int?) {
        this.businessMode = businessMode
    }

    override fun onInitContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = PromotionExecutionRuleBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.presenter = this
        // The layout is enabled only when businessMode is 3, while null and any other value
        // disable it; setBusinessMode must therefore be called before inflation.
        binding.enabled = businessMode == 3

        setTitle("活动设置")
        setupNoticeText()

        // updateButtons needs binding assigned, so it can only run after the inflate above.
        updateButtons()
        observeRules()
        return binding.root
    }

    /**
     * 设置链接文本，可跳转基础经营设置的页面
     */
    private fun setupNoticeText() {
        val text = "当前经营模式为“先结账后就餐”，仅支持「以使用时间为准」的促销规则，如需设置其他规则，请先修改经营模式"
        val spannableString = SpannableString(text)

        val clickableSpan = object : BaseClickableSpan() {
            override fun onClick(widget: View) {
                // The tap does nothing unless the user holds this permission code.
                if (PermissionManager.getInstance().hasPermission(10148)) {
                    openBasicSettings()
                }
            }
        }
        // The span covers the last six characters, "修改经营模式", so only that phrase is tappable; the
        // start index is derived from the text length, so changing the ending of the text moves
        // the link.
        spannableString.setSpan(
            clickableSpan, text.length - 6, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val blueSpan = ForegroundColorSpan(ResourceUtils.getColor(AppResources.ColorRes.NGLinkColor))
        spannableString.setSpan(
            blueSpan, text.length - 6, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvRuleSubtitle.text = spannableString
        // Without LinkMovementMethod the clickable span receives no taps.
        binding.tvRuleSubtitle.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 打开基础经营设置页
     */
    private fun openBasicSettings() {
        RouterNavigator.navigate(
            this,
            "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-basic-setting&mrn_component=boss-basic-setting"
        )
    }

    /**
     * The cast holds because obtainViewModel returns the instance from createViewModel; the
     * observer is bound to this fragment's lifecycle.
     */
    private fun observeRules() {
        (getViewModel() as PromotionExecutionRuleSettingViewModel).getRuleLiveData()
            .observe(this) { ruleId ->
                onRuleChanged(ruleId)
            }

    }

    private fun onRuleChanged(ruleId: Int?) {
        when (ruleId) {
            1 -> {
            }
        }
    }

    /**
     * Marks the option row whose code equals ruleType as selected, while llRuleOptions is always
     * selected; it also toggles the mode notice and the tvCancel view from the current state.
     */
    private fun updateButtons() {
        with(binding) {
            llRuleOptions.isSelected = true
            llRuleEnd.isSelected = (ruleType == ChannelExecutionType.OPEN_TABLE_TIME.code)
            llRuleDate.isSelected = (ruleType == ChannelExecutionType.ORDER_TIME.code)
            llRuleContainer.isSelected = (ruleType == ChannelExecutionType.APPLY_TIME.code)
            llRuleStart.isSelected = (ruleType == ChannelExecutionType.CHECKOUT_TIME.code)

            tvRuleTitle.visibility = if (isPosCheckoutEnabled()) View.VISIBLE else View.GONE
            tvRuleTitle.text = getRuleModeDescription()
            tvCancel.visibility = if (isMemberCheckoutRule()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds a label joined by "、" for mode 2 or mode 1 and returns an empty string for any other
     * mode; for example, with TAKE_AWAY and SELF_TAKE selected and a map holding those two ids
     * plus an entry named X, mode 2 yields their two display names followed by X.
     */
    fun getChannelLabel(modeId: Int): String {
        val channelStrList = arrayListOf<String>()
        when (modeId) {
            2 -> {
                if (selectedChannels.contains(ChannelType.PRE_ORDERING.id)) {
                    channelStrList.add(ChannelType.PRE_ORDERING.displayName)
                    // Removing the known id keeps it from being listed again when the leftover map
                    // entries are appended; the removal persists in the shared map.
                    channelMap?.remove(ChannelType.PRE_ORDERING.id)
                }
                if (selectedChannels.contains(ChannelType.TAKE_AWAY.id)) {
                    channelStrList.add(ChannelType.TAKE_AWAY.displayName)
                    channelMap?.remove(ChannelType.TAKE_AWAY.id)
                }
                if (selectedChannels.contains(ChannelType.SELF_TAKE.id)) {
                    channelStrList.add(ChannelType.SELF_TAKE.displayName)
                    channelMap?.remove(ChannelType.SELF_TAKE.id)
                }
                // 追加其余未归类的渠道名称
                channelMap?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { entity ->
                            channelStrList.add(entity.value.name)
                        }
                    }
                }
            }

            1 -> {
                if (selectedChannels.contains(ChannelType.POS.id)) {
                    channelStrList.add(ChannelType.POS.displayName)
                    channelMap?.remove(ChannelType.POS.id)
                }
                if (selectedChannels.contains(ChannelType.INTERNET_ORDERING.id)) {
                    channelStrList.add(ChannelType.INTERNET_ORDERING.displayName)
                    channelMap?.remove(ChannelType.INTERNET_ORDERING.id)
                }
            }
        }
        return channelStrList.joinToString("、")
    }

    /**
     * Mode 2 also counts any entry still in channelMap, even one whose id is not in
     * selectedChannels; modes other than 1 and 2 return false.
     */
    fun hasSelectedChannel(modeId: Int): Boolean {
        when (modeId) {
            2 -> {
                return selectedChannels.contains(ChannelType.PRE_ORDERING.id)
                        || selectedChannels.contains(ChannelType.TAKE_AWAY.id)
                        || selectedChannels.contains(ChannelType.SELF_TAKE.id)
                        || channelMap?.isNotEmpty() == true
            }

            1 -> {
                return selectedChannels.contains(ChannelType.POS.id)
                        || selectedChannels.contains(ChannelType.INTERNET_ORDERING.id)
            }
        }
        return false
    }

    fun isPosOnlyMode(): Boolean {
        // True only when POS is selected and businessMode is exactly 2.
        return selectedChannels.contains(ChannelType.POS.id) && businessMode == 2
    }

    /**
     * For example, with POS selected, businessMode 3 and ruleType set to ORDER_TIME, this returns
     * true and updateButtons shows tvRuleTitle; with APPLY_TIME it returns false.
     */
    fun isPosCheckoutEnabled(): Boolean {
        return selectedChannels.contains(ChannelType.POS.id) &&
                businessMode == 3 &&
                ruleType != ChannelExecutionType.APPLY_TIME.code
    }

    fun getRuleModeDescription(): String {
        // The display name of the resolved type is inserted into the sentence, which states that
        // this rule does not take effect in the "先结账后就餐" mode.
        val executionType = ChannelExecutionType.ExecutionTypeResolver.resolve(ruleType)
        return "当前门店的经营模式为“两者模式兼顾”，${executionType.displayName}在“先结账后就餐”模式下不生效"
    }

    fun isMemberCheckoutRule(): Boolean {
        // All three conditions are required: INTERNET_ORDERING is selected, the current config
        // type is GenderType.MAN, and ruleType is CHECKOUT_TIME.
        return selectedChannels.contains(ChannelType.INTERNET_ORDERING.id) &&
                PromotionConfigHolder.getCurrentType() == GenderType.MAN.code &&
                ruleType == ChannelExecutionType.CHECKOUT_TIME.code
    }

    fun shouldShowRuleHint(): Boolean {
        // True for null and for every value except 2.
        return businessMode == null || businessMode != 2
    }

    /**
     * 执行规则的选择应用事件
     */
    fun applyRuleSelection(modeId: Int, executionType: ChannelExecutionType) {
        // Only mode 1 accepts a change and refreshes the rows; mode 2 shows a toast and keeps
        // ruleType, and any other mode is ignored.
        when (modeId) {
            1 -> {
                ruleType = executionType.code
                updateButtons()
            }

            2 -> {
                showToast("该渠道不可修改执行规则")
            }
        }
    }

    /**
     * 确认使用
     */
    fun confirmSelection() {
        // The callback fires before the page finishes, so the caller gets the code while this
        // fragment is still alive.
        ruleCallback?.invoke(ruleType)
        finishPage()
    }

    fun openVersion(versionEnum: VersionFeature) {
        VersionManager.instance.openVersionUrl(this, versionEnum)
    }

    fun isVersionMissing(versionEnum: VersionFeature): Boolean {
        // True when VersionManager has no URL for this feature, which means openVersion would have
        // nothing to open.
        return !VersionManager.instance.hasVersionUrl(versionEnum)
    }

    /**
     * The ViewModel is scoped to this fragment, so the same instance is returned on each call
     * while the fragment lives.
     */
    protected fun createViewModel(): PromotionExecutionRuleSettingViewModel =
        ViewModelProviders.of(this).get(PromotionExecutionRuleSettingViewModel::class.java)

    companion object
}
