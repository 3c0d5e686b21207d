/*
 * Shows store parameter switches in a RecyclerView and turns each switch tap into a save request
 * on StoreParamsSettingViewModel. The fragment loads the list on every resume, and clicks are
 * routed by businessCode to handlers that may check permission, ask for confirmation, or navigate
 * before saving. The ViewModel answers through three LiveData streams: the full list, a (message,
 * url) prompt, and a single updated switch whose row is redrawn. The binding, adapter and
 * observers are set up in onInitBusinessView, which must run before onResume starts the load.
 * Subclasses can change operationMode, createViewModel and setupSwitchList.
 */
package com.sankuai.ngboss.mainfeature.setting.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.StoreParamsSettingTabFragmentBinding
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.router.RouterNavigator
import com.sankuai.ngboss.mainfeature.setting.model.ConfigKey
import com.sankuai.ngboss.mainfeature.setting.model.PageType
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsSwitchVO
import com.sankuai.ngboss.mainfeature.setting.model.ValidityMode
import com.sankuai.ngboss.mainfeature.setting.viewmodel.StoreParamsSettingViewModel
import com.sankuai.ngboss.ui.utils.ClickUtils
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 经营参数设置页面
 */
open class StoreParamsSettingFragment3 : BaseStateFragment<BaseViewModel>() {

    /**
     * Assigned in onInitBusinessView, so reading it any earlier throws. It is public so subclasses
     * can reach the views.
     */
    lateinit var binding: StoreParamsSettingTabFragmentBinding
    /**
     * Created in setupSwitchList; its click callback feeds handleSwitchClick.
     */
    private lateinit var switchItemViewBinder: StoreParamsSwitchViewBinder

    private val adapter = MultiTypeAdapter()

    /**
     * The same list instance is cleared, refilled and handed to the adapter on every list update.
     */
    private val items: MutableList<Any> = mutableListOf()

    /**
     * Every later `viewModel as StoreParamsSettingViewModel` cast relies on this returning that
     * type, which the return type of createViewModel enforces.
     */
    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The fragment is set as lifecycle owner so LiveData bindings in the layout update while
        // the view is alive.
        binding = StoreParamsSettingTabFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@StoreParamsSettingFragment3
        }

        // The adapter and click routing are registered before observers start, so the first list
        // emission has a binder to render with.
        setupSwitchList()
        observeViewModel()

        return binding.root
    }

    /**
     * Open so subclasses can replace the list setup, for example to register extra item types.
     */
    open fun setupSwitchList() {
        // 设置重试监听
        setNoticeButtonListener {
            (viewModel as StoreParamsSettingViewModel).loadSwitchesForPage(operationMode)
        }
        setTitleBarVisibility(false)
        // One binder serves every StoreParamsSwitchVO row; the click type tells apart a toggle, a
        // question-mark tap and a more-setting tap.
        switchItemViewBinder = StoreParamsSwitchViewBinder(this)
        switchItemViewBinder.clickListener = { isChecked, switchVO, clickType ->
            handleSwitchClick(isChecked, switchVO, clickType)
        }
        adapter.register(StoreParamsSwitchVO::class.java, switchItemViewBinder)
        binding.recyclerView.adapter = adapter
    }

    fun observeViewModel() {
        // The cast fails if createViewModel is overridden to return an incompatible object; the
        // return type prevents that.
        val viewModel = viewModel as StoreParamsSettingViewModel

        // 观察开关列表
        viewModel.switchListLiveData.observe(this, Observer { list ->
            if (list.isNullOrEmpty()) {
                // A null or empty list shows the same status the no-permission path uses, and the
                // old rows are left in place.
                showStatus(4)
            } else {
                showStatus(1)
                // The whole list is replaced and fully redrawn; partial updates go through
                // switchUpdateLiveData instead.
                items.clear()
                items.addAll(list)
                adapter.setItems(items)
                adapter.notifyDataSetChanged()
            }
        })

        // 观察更多配置提示
        viewModel.moreSettingLiveData.observe(this, Observer {
            // The pair holds a message and a URL, and confirming navigates to that URL.
            it?.let {
                showMoreSettingDialog(it.first, it.second)
            }
        })
        // Only the changed row is redrawn, found by matching businessCode against the adapter
        // items.
        viewModel.switchUpdateLiveData.observe(this, Observer { vo: StoreParamsSwitchVO? ->
            vo?.let { switchVO ->
                val index = adapter.items.indexOfFirst { (it as? StoreParamsSwitchVO)?.businessCode == switchVO.businessCode }
                adapter.notifyItemChanged(index)
                // A change to the validity setting also redraws the validity-mode row.
                if (switchVO.businessCode == ConfigKey.VALIDITY_SETTING.code) {
                    val modeSwitchIndex = adapter.items.indexOfFirst { (it as? StoreParamsSwitchVO)?.businessCode == ConfigKey.VALIDITY_MODE_SWITCH.code }
                    adapter.notifyItemChanged(modeSwitchIndex)
                }
            }
        })
    }

    private fun loadStoreParams() {
        // Without the manage permission nothing is requested, and the empty status plus
        // getNoticeText show the no-permission message instead.
        if (isManageWithoutPermission()) {
            showStatus(4)
            Statistics2.recordPage("", pageCid)
        } else {
            (viewModel as StoreParamsSettingViewModel).loadSwitchesForPage(operationMode)
        }
    }

    // ===================== 点击处理 =====================

    private fun isManageWithoutPermission(): Boolean {
        // Only MANAGE mode is gated here; every other page type passes.
        return operationMode == PageType.MANAGE && !PermissionManager.getInstance()
            .hasPermission(10297, false)
    }

    private fun handleSwitchClick(
        isChecked: Boolean,
        switchVO: StoreParamsSwitchVO,
        clickType: StoreParamsSwitchViewBinder.ClickAction
    ) {
        // A rapid repeat tap is dropped before any handler, dialog or save runs.
        if (ClickUtils.isFastClick()) {
            return
        }
        // Codes are tried in order, so a ConfigKey code equal to an earlier literal would reach
        // the literal branch. Codes with no branch do nothing.
        when (switchVO.businessCode) {
            1 -> toggleWithStatistics(isChecked, switchVO)
            2 -> toggleWithStatisticsSimple(isChecked, switchVO)
            3 -> bindBusiness(isChecked, switchVO)
            4 -> toggleTuanGou(isChecked, switchVO)
            9 -> toggleOption9(isChecked, switchVO)
            14 -> toggleOption14(isChecked, switchVO)
            13 -> toggleOption13(isChecked, switchVO)
            10 -> toggleOptionPoi(isChecked, switchVO)
            15 -> toggleOption15(isChecked, switchVO)
            16 -> toggleOption16(isChecked, switchVO)
            19 -> toggleType1(isChecked, switchVO)
            20 -> toggleType2(isChecked, switchVO)
            // Code 24 either navigates to its more-setting page or saves, depending on which part
            // of the row was tapped.
            24 -> openMoreSetting(isChecked, switchVO, clickType)
            // Code 25 branches on click type too: it can show an explanation, a nested switch
            // dialog, or save.
            25 -> handleMoreSettingClick(isChecked, switchVO, clickType)
            ConfigKey.DISH_SECONDARY_CATEGORY.code -> {
                // The four dish keys share a pre-check on the ViewModel before saving, gated by
                // permission 10294.
                toCheckConfigInfo(ConfigKey.DISH_SECONDARY_CATEGORY, isChecked, switchVO, 10294)
            }
            ConfigKey.DISH_USE_METHOD.code -> {
                toCheckConfigInfo(ConfigKey.DISH_USE_METHOD, isChecked, switchVO, 10294)
            }
            ConfigKey.DISH_USE_WEIGHT.code -> {
                toCheckConfigInfo(ConfigKey.DISH_USE_WEIGHT, isChecked, switchVO, 10294)
            }
            ConfigKey.DISH_USE_SIDE.code -> {
                toCheckConfigInfo(ConfigKey.DISH_USE_SIDE, isChecked, switchVO, 10294)
            }

            // Passes no permission, so this key skips the permission check and goes straight to
            // the pre-check.
            ConfigKey.DISH_BOX_BRAND_CATEGORY.code ->
                toCheckConfigInfo(ConfigKey.DISH_BOX_BRAND_CATEGORY, isChecked, switchVO)

            // Same confirm-on-disable flow as handleToggle, but with no permission check.
            ConfigKey.DISH_STATISTICS_FLOW.code ->
                applyToggle(ConfigKey.DISH_STATISTICS_FLOW, isChecked, switchVO)

            ConfigKey.VALIDITY_SETTING.code -> handleValidityToggle(isChecked, switchVO)
            ConfigKey.USE_ORDER_TAG.code -> handleUseOrderTag(isChecked, switchVO)
            ConfigKey.USE_DEDUCT.code -> handleToggle(ConfigKey.USE_DEDUCT, isChecked, switchVO)
            ConfigKey.USE_SERVICE_FEE.code -> handleToggle(ConfigKey.USE_SERVICE_FEE, isChecked, switchVO)
            // The mode switch row opens a mode picker instead of saving directly; the save happens
            // in ModeSelectListener.
            ConfigKey.VALIDITY_MODE_SWITCH.code -> {
                showValidityModeDialog(isChecked, switchVO)
            }

            ConfigKey.SETTLE_METHOD_CASH_BOX_SETTING.code -> {
                applyToggleForSinglePoi(ConfigKey.SETTLE_METHOD_CASH_BOX_SETTING, isChecked, switchVO)
            }

            ConfigKey.DISH_SET_SPECIFICATION_PICTURE.code -> {
                applyConfigToggle(ConfigKey.DISH_SET_SPECIFICATION_PICTURE, isChecked, switchVO)
            }
        }

    }

    private fun showValidityModeDialog(isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        // A row with no value opens the picker preselected on MODE_EXPEDIENCE.
        val currentMode = switchVO.value ?: ValidityMode.MODE_EXPEDIENCE.mode
        // activity!! requires the fragment to be attached when the row is tapped.
        SelectValidityModeDialog.Builder(currentMode)
            .setListener(
                ModeSelectListener(
                    switchVO,
                    this@StoreParamsSettingFragment3,
                    isChecked
                )
            )
            .build(activity!!)
            .show()
    }

    private fun handleToggle(key: ConfigKey, isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        // The permission id depends on page type: MANAGE checks 10296, any other mode checks
        // 10294.
        if (checkPermissionDenied(if (operationMode == PageType.MANAGE) 10296 else 10294)) {
            return
        }
        // Turning off needs confirmation, with the key's default message as text. Turning on saves
        // at once.
        if (!isChecked) {
            showConfirmDialog(key.defaultMsg, key, isChecked, switchVO)
        } else {
            (viewModel as StoreParamsSettingViewModel).saveConfigItemWithSideSale(key, isChecked, switchVO)
        }
    }

    private fun applyToggle(key: ConfigKey, isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        if (!isChecked) {
            showConfirmDialog(key.defaultMsg, key, isChecked, switchVO)
        } else {
            (viewModel as StoreParamsSettingViewModel).saveConfigItemWithSideSale(key, isChecked, switchVO)
        }
    }

    /**
     * Saves the validity setting together with the mode taken from the mode-switch row in the
     * list.
     */
    private fun handleValidityToggle(isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        if (checkPermissionDenied(10296)) return
        // Falls back to MODE_EXPEDIENCE when the list is empty, has no mode-switch row, or that
        // row's value is empty.
        var selectMode = ValidityMode.MODE_EXPEDIENCE.mode
        if (CollectionUtils.isNotEmpty(adapter.items)) {
            var expMode: String? = null
            // 取列表中效期模式开关的当前值
            adapter.items.forEach { data ->
                if (data is StoreParamsSwitchVO) {
                    // The loop does not stop early, so if several rows matched, the last one with
                    // a non-empty value would win.
                    if (data.businessCode == ConfigKey.VALIDITY_MODE_SWITCH.code) {
                        if (StringUtils.isNotEmpty(data.value)) {
                            expMode = data.value
                        }
                    }
                }
            }
            if (StringUtils.isNotEmpty(expMode)) {
                // Safe to force-unwrap here because the check just above ensured expMode is
                // non-empty.
                selectMode = expMode!!
            }
        }
        (viewModel as StoreParamsSettingViewModel).saveConfigItemWithMode(
            ConfigKey.VALIDITY_SETTING,
            isChecked,
            selectMode,
            switchVO,
            operationMode
        )
    }


    /**
     * Called only from ModeSelectListener after the user picks a different mode; the permission is
     * checked again at save time.
     */
    private fun saveValidityMode(isChecked: Boolean, selectMode: String, switchVO: StoreParamsSwitchVO) {
        if (checkPermissionDenied(10296)) return
        (viewModel as StoreParamsSettingViewModel).saveConfigItemWithMode(
            ConfigKey.VALIDITY_MODE_SWITCH,
            isChecked,
            selectMode,
            switchVO,
            operationMode
        )
    }

    private fun applyToggleForSinglePoi(key: ConfigKey, isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        val currentMerchant = RuntimeEnv.getInstance().currentMerchant
        // The permission is required only for a single-POI merchant. Other merchants, or no
        // current merchant, pass null, which checkPermissionDenied treats as allowed.
        if (checkPermissionDenied(if (currentMerchant?.isSinglePoi == true) 10294 else null)) {
            return
        }
        (viewModel as StoreParamsSettingViewModel).saveConfigItemWithSideSale(key, isChecked, switchVO)
    }

    private fun handleUseOrderTag(isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        val currentMerchant = RuntimeEnv.getInstance().currentMerchant
        // Same single-POI permission rule as applyToggleForSinglePoi, followed by the
        // confirm-on-disable flow.
        if (checkPermissionDenied(if (currentMerchant?.isSinglePoi == true) 10294 else null)) {
            return
        }
        val key = ConfigKey.USE_ORDER_TAG
        if (!isChecked) {
            showConfirmDialog(key.defaultMsg, key, isChecked, switchVO)
        } else {
            (viewModel as StoreParamsSettingViewModel).saveConfigItemWithSideSale(key, isChecked, switchVO)
        }
    }

    /**
     * Saves directly with no permission check, no confirmation, and saveConfigItem rather than the
     * side-sale variant.
     */
    private fun applyConfigToggle(key: ConfigKey, isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        (viewModel as StoreParamsSettingViewModel).saveConfigItem(key, isChecked, switchVO)
    }

    /**
     * 调整单开关处理
     * 根据点击类型展示说明、更多设置弹窗，或确认后保存
     */
    private fun handleMoreSettingClick(
        isChecked: Boolean,
        switchVO: StoreParamsSwitchVO,
        clickType: StoreParamsSwitchViewBinder.ClickAction
    ) {
        when (clickType) {
            // The question mark only explains the feature; an empty cancel text and no listener
            // mean confirming just closes the dialog.
            StoreParamsSwitchViewBinder.ClickAction.QUESTION_MARK -> {
                showAdjustOrderDialog(cancelText = "")
            }

            StoreParamsSwitchViewBinder.ClickAction.MORE_SETTING -> {
                // 点击"更多配置"后弹出调整单开关
                val title = getString(R.string.ng_store_params_more_setting)
                // The nested dialog starts from the row's adjustOrderNoSwitch state, not from
                // isChecked.
                val message = getString(R.string.ng_store_params_setting_adjust_order_more_setting_msg)

                // On confirm, code 26 is saved with the dialog's own switch state, which falls
                // back to false if the dialog is not a SwitchDialog.
                showSwitchDialog(
                    title,
                    message,
                    isChecked = switchVO.adjustOrderNoSwitch,
                    listener = DialogClickListener { dialog ->
                        dialog.dismiss()
                        (viewModel as StoreParamsSettingViewModel).saveSwitchWithStatus(
                            26,
                            if (dialog is SwitchDialog) dialog.isSwitchChecked() else false,
                            switchVO
                        )
                    })
            }

            else -> {
                // Turning the switch on needs the user to accept the explanation dialog first;
                // turning it off saves without asking.
                if (isChecked) {
                    showAdjustOrderDialog(getString(R.string.ng_store_params_setting_confirm_on), confirmListener = DialogClickListener { dialog ->
                        dialog.dismiss()
                        (viewModel as StoreParamsSettingViewModel).saveSwitchWithStatus(
                            status = isChecked,
                            it = switchVO
                        )
                    })
                } else {
                    // 关闭时直接保存配置
                    (viewModel as StoreParamsSettingViewModel).saveSwitchWithStatus(status = isChecked, it = switchVO)
                }
            }
        }
    }

    /**
     * 更多设置点击处理
     */
    private fun openMoreSetting(
        isChecked: Boolean,
        switchVO: StoreParamsSwitchVO,
        clickType: StoreParamsSwitchViewBinder.ClickAction
    ) {
        if (clickType == StoreParamsSwitchViewBinder.ClickAction.MORE_SETTING) {
            val url = switchVO.moreSettingUrl
            // A URL containing "boss-basic-setting", matched case-insensitively on the trimmed
            // text, gets a scroll target added. For example "…/boss-basic-setting?a=1" becomes
            // "…/boss-basic-setting?a=1&scrollTo=STASH". The "&" assumes the URL already has a
            // query string.
            val protocol = url.run {
                if (trim().contains("boss-basic-setting", true)) {
                    "$url&scrollTo=STASH"
                } else {
                    this
                }
            }
            // A tap on any other part of the row saves through saveSwitchVariant6 instead of
            // navigating.
            RouterNavigator.navigate(this, protocol)
        } else {
            (viewModel as StoreParamsSettingViewModel).saveSwitchVariant6(isChecked, switchVO)
        }
    }

    /**
     * businessCode 19 的开关处理
     */
    private fun toggleType1(isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
            (viewModel as StoreParamsSettingViewModel).saveSwitchVariant5(1, isChecked, switchVO)
    }

    /**
     * businessCode 20 的开关处理
     */
    private fun toggleType2(isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        (viewModel as StoreParamsSettingViewModel).saveSwitchVariant5(2, isChecked, switchVO)
    }

    /**
     * 带统计的开关处理，按页面操作模式保存
     */
    private fun toggleWithStatistics(isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        // 埋点上报
        val preData = if (isChecked) "" else ""
        // Records the toggle event under the page cid, then saves with the page's operation mode.
        Statistics2.record(preData, pageCid)

        (viewModel as StoreParamsSettingViewModel).saveSwitchForPage(
            isChecked,
            switchVO,
            operationMode
        )
    }

    /**
     * businessCode 2 的开关处理
     */
    private fun toggleWithStatisticsSimple(isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        // 埋点上报
        val preData = if (isChecked) "" else ""
        // Same record-then-save pattern as code 1, but without the operation mode.
        Statistics2.record(preData, pageCid)

        (viewModel as StoreParamsSettingViewModel).saveSwitchVariant3(isChecked, switchVO)
    }

    /**
     * 绑定业务处理（弹窗后跳转业务链接）
     */
    private fun bindBusiness(isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        // 埋点上报
        val preData = if (isChecked) "" else ""
        // Records the event but saves nothing; the switch only leads to a bind or unbind prompt.
        Statistics2.record(preData, pageCid)

        // The prompt text follows the direction the user toggled, and confirming opens
        // businessUrl.
        val message =
            if (isChecked) {
                getString(R.string.ng_store_params_setting_bind)
            } else {
                getString(R.string.ng_store_params_setting_unbind)
            }
        showMoreSettingDialog(message, switchVO.businessUrl)
    }

    /**
     * 团购处理
     */
    private fun toggleTuanGou(isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        // Neither branch saves anything. Turning on offers navigation to businessUrl; turning off
        // only shows an information dialog.
        if (isChecked) {
            // 开关变为开启：埋点并弹出绑定跳转弹窗
            Statistics2.record("", pageCid)
            val message = getString(R.string.ng_store_params_setting_bind)
            showMoreSettingDialog(message, switchVO.businessUrl)
        } else {
            // 开关变为关闭：埋点并弹出提示弹窗
            Statistics2.record("", pageCid)
            val message = getString(R.string.ng_store_params_setting_tuan_gou_unbind)
            showDialog(message, getString(R.string.ng_i_know)) { dialog ->
                dialog.dismiss()
            }
        }
    }

    /**
     * businessCode 9 的开关处理
     */
    private fun toggleOption9(isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        // 埋点上报
        val preData = if (isChecked) "" else ""
        // Records the event, then hands the save to saveSwitchVariant2.
        Statistics2.record(preData, pageCid)

        (viewModel as StoreParamsSettingViewModel).saveSwitchVariant2(isChecked, switchVO)
    }

    /**
     * businessCode 14 的开关处理
     */
    private fun toggleOption14(isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        // 埋点上报
        val preData = if (isChecked) "" else ""
        // Records the event, then hands the save to saveSwitchVariant4.
        Statistics2.record(preData, pageCid)

        (viewModel as StoreParamsSettingViewModel).saveSwitchVariant4(isChecked, switchVO)
    }

    /**
     * businessCode 13 的开关处理
     */
    private fun toggleOption13(isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        // 埋点上报
        val preData = if (isChecked) "" else ""
        // Records the event, then passes both directions to disableSwitch.
        Statistics2.record(preData, pageCid)

        (viewModel as StoreParamsSettingViewModel).disableSwitch(isChecked, switchVO)
    }

    /**
     * businessCode 10 的开关处理，区分当前商户是否为门店
     */
    private fun toggleOptionPoi(isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        // 埋点上报
        val preData = if (isChecked) "" else ""
        // Records the event, then tells the ViewModel whether the current merchant is a POI; no
        // merchant counts as false.
        Statistics2.record(preData, pageCid)

        (viewModel as StoreParamsSettingViewModel).saveSwitchVariant1(
            RuntimeEnv.getInstance().currentMerchant?.isPoi == true,
            isChecked, switchVO
        )
    }

    /**
     * businessCode 15 的开关处理
     */
    private fun toggleOption15(isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        // 埋点上报
        val preData = if (isChecked) "" else ""
        // Records the event, then passes both directions to disableSwitchVariant2.
        Statistics2.record(preData, pageCid)

        (viewModel as StoreParamsSettingViewModel).disableSwitchVariant2(isChecked, switchVO)
    }

    /**
     * businessCode 16 的开关处理
     */
    private fun toggleOption16(isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        (viewModel as StoreParamsSettingViewModel).resetSwitch(isChecked, switchVO)
    }

    // ===================== Dialog 展示 =====================

    private fun toCheckConfigInfo(
        key: ConfigKey, isChecked: Boolean, switchVO: StoreParamsSwitchVO,
        permission: Int? = null
    ) {
        // A null permission means no check, so callers that omit it go straight to the pre-check.
        if (checkPermissionDenied(permission)) {
            return
        }

        (viewModel as StoreParamsSettingViewModel).preCheckConfigInfo(
            key, isChecked
        ) { result, message ->
            if (result) {
                (viewModel as StoreParamsSettingViewModel).saveConfigItemWithSideSale(
                    key, isChecked, switchVO
                )
            } else {
                // When the pre-check fails, a null message falls back to the key's default text,
                // and the dialog shown depends on the key.
                showConfigMessageDialog(key, message ?: key.defaultMsg, isChecked, switchVO)
            }
        }
    }

    private fun checkPermissionDenied(permission: Int?): Boolean {
        // Returns true, after recording the page and asking the ViewModel to show the
        // no-permission dialog, only when a permission id is given and not held. Callers stop on
        // true.
        if (permission != null && !PermissionManager.getInstance().hasPermission(permission, false)) {
            Statistics2.recordPage("", pageCid)
            (viewModel as StoreParamsSettingViewModel).showDialog(
                ResourceUtils.getString(R.string.ng_no_permission),
                ResourceUtils.getString(R.string.ng_i_know)
            )
            return true
        }
        return false
    }

    private fun showConfigMessageDialog(
        key: ConfigKey, message: String, isChecked: Boolean, switchVO: StoreParamsSwitchVO
    ) {
        when (key) {
            // For these keys a failed pre-check only informs the user; nothing can be saved from
            // this dialog.
            ConfigKey.DISH_USE_METHOD, ConfigKey.DISH_USE_SIDE -> {
                showDialog(message, getString(R.string.ng_know)) { dialog ->
                    dialog.dismiss()
                }
            }

            // For these keys the user may confirm and save anyway, despite the pre-check message.
            ConfigKey.DISH_SECONDARY_CATEGORY, ConfigKey.DISH_USE_WEIGHT -> {
                showConfirmDialog(message, key, isChecked, switchVO)
            }

            // The box-brand key shows its message in a dedicated sheet.
            ConfigKey.DISH_BOX_BRAND_CATEGORY -> {
                showInfoSheet(message)
            }

            else -> {
                showDialog(message, getString(R.string.ng_i_know)) { dialog ->
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * The save runs only from the confirm button; cancelling just closes the dialog.
     */
    private fun showConfirmDialog(message: String, key: ConfigKey, isChecked: Boolean, switchVO: StoreParamsSwitchVO) {
        ConfirmDialog.builder()
            .setMessage(message)
            .setCancelText(getString(R.string.ng_cancel))
            .setConfirmText(getString(R.string.ng_confirm))
            .setConfirmListener { dialog ->
                dialog.dismiss()
                (viewModel as StoreParamsSettingViewModel).saveConfigItemWithSideSale(
                    key, isChecked, switchVO
                )
            }
            .build(context)
            .show()
    }

    private fun showInfoSheet(message: String) {
        // Shows the given message in a BoxCategoryDialog owned by this fragment.
        BoxCategoryDialog(this, message).show()
    }

    private fun showSwitchDialog(
        title: String?,
        message: String,
        isChecked: Boolean = false,
        listener: DialogClickListener? = null,
        confirmText: String = getString(R.string.ng_confirm)
    ) {
        // If the fragment has no context, no dialog is shown and nothing is saved.
        context?.run {
            SwitchDialog.SwitchBuilder(message).setTitle(title)
                .setChecked(isChecked).setConfirmText(confirmText).setConfirmListener(listener)
                .setCancelText(getString(R.string.ng_cancel)).build(this).show()
        }
    }

    private fun showAdjustOrderDialog(
        confirmText: String? = getString(R.string.ng_i_know),
        cancelText: String = getString(R.string.ng_cancel),
        confirmListener: DialogClickListener? = null
    ) {
        // HTML help text for the adjust-order feature, rendered through setHtmlMessage.
        val message = "<div style=\"color: #222;\"><strong>适用场景</strong></div><div style=\"margin-top: 10px;line-height: 20px;color: #222;line-height: 20px;\">当昨日营业已结束且财务封账后，您需要对昨日或更久之前的订单进行退菜退款、更换支付方式等修改，但又不想影响昨日及以前的营业数据，因此不能使用反结帐，此时可使用调整单功能进行数据修正。调整单支持正调整单和负调整单两种类型的调整，不支持店内促销和会员营销，仅支持现金和自定义结账方式。</div><div style=\"margin-top: 20px;color: #222;line-height: 20px;\"><strong>【场景举例1】退掉没有喝的酒</strong></div><div style=\"margin-top: 5px;color: #222;line-height: 20px;\"><strong>场景说明：</strong>8月1日订单点了8瓶酒，每瓶100元，收入为￥800。8月2日发现1日订单有2瓶酒没有喝完，需要退这2瓶酒，但不想影响1号的数据。</div><div style=\"margin: 20px 0;color: #222;line-height: 20px;\"><strong>操作步骤：</strong>8月2日，如果是正餐则在【桌台-桌台操作】(快餐在【点餐】页面右侧操作栏)点击“录入调整单”，选择负调整单，选择或输入调整原因，确认后进入点餐页加购2瓶酒，选择一种记账方式结账，生成一笔-￥200收入的负调整单。</div><div style=\"margin: 20px 0;color: #222;line-height: 20px;\"><strong>数据统计：</strong>8月1日的收入还是￥800不变，8月2日的收入是-￥200，1号和2号的收入合计￥ 600。8月1日酒的销量是8瓶，8月2日酒的销量记为-2瓶，两日合计6瓶。8月1日该酒沽清数-8，库存数-8，8月2日沽清数和库存数不受调整单影响。如有员工提成，录入负调整单会扣减员工的提成。</div><div style=\"margin-top: 20px;color: #222;line-height: 20px;\"><strong>【场景举例2】更换支付方式</strong></div><div style=\"margin-top: 5px;color: #222;line-height: 20px;\"><strong>场景说明：</strong> 9月1日订单点了10个菜，共计500元，收入为￥500。9月2日发现1日订单的结账方式错误，需要将“宴请公付”需改为“现金”，但不想影响1号的数据。</div><div style=\"margin: 20px 0;color: #222;line-height: 20px;\"><strong>操作步骤：</strong> 9月2日，如果是正餐则在【桌台-桌台操作】(快餐在【点餐】页面右侧操作栏)点击“录入调整单”，先选择录入一笔负调整单，可输入1号订单的订单号进行关联，关联后可选择是否载入该订单的菜品等信息，完成点餐后，支付方式选择“宴请公付”后结账，生成一笔收入为-￥500的的负调整单。然后再录入一笔正调整单，再次输入1号订单的订单号来载入菜品，支付方式选择“现金”后结账，生成一笔￥500收入的正调整单。</div><div style=\"margin: 20px 0;color: #222;line-height: 20px;\"><strong>数据统计：</strong> 9月1日的收入还是￥500不变，9月2日负调帐单的收入-￥500，正调整单的收入￥500，1号和2号的三笔收入合计即为￥500。9月1日的菜品销量是10份，9月2日的负调整单的菜品销量是-10份，正调整单的菜品销量是10份，两日销量合计10份。9月1日菜品沽清数-10，库存数-10，9月2日沽清数和库存数不受调整单影响。如有员工提成，录入负调整单会扣减员工的提成，录入正调整单会增加员工的提成。</div><div style=\"margin-top: 20px;margin-bottom: 0;color: #222;line-height: 20px;\"><strong>重要提示：</strong> 本功能主要是为了满足基于退货退款等客观原因对已完成订单进行调整，实现在不改变原订单数据的前提下通过录入调整内容来保证账目与实际相符，您需要留存调整内容对应的依据以便核对。您在使用相关功能时需遵守法律规定、不得虚构内容弄虚作假或谋取不当利益。</div>"
        // No dialog is shown if the fragment is detached.
        val context = context ?: return
        // The package-qualified name is needed because the imported ConfirmDialog refers to the
        // base-library class, while this builder supports HTML messages.
        com.sankuai.ngboss.mainfeature.setting.view.ConfirmDialog.ConfirmBuilder("")
            .setHtmlMessage(message).setTitle(getString(R.string.ng_store_params_setting_adjust_order_title))
            .setConfirmText(confirmText).setConfirmListener(confirmListener).setCancelText(cancelText).build(context).show()
    }

    /**
     * Shared by the moreSettingLiveData observer, bindBusiness and toggleTuanGou. Confirming
     * navigates to the URL, and cancel does nothing.
     */
    private fun showMoreSettingDialog(message: String, url: String) {
        ConfirmDialog.builder().setMessage(message)
            .setCancelText(getString(R.string.ng_cancel))
            .setConfirmText(getString(R.string.ng_store_params_more_setting)).setConfirmListener { dialog ->
                dialog.dismiss()
                RouterNavigator.navigate(this, url)
            }.build(context).show()
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, so values changed on pages reached through navigation
        // are fetched again on return.
        loadStoreParams()
    }

    // ===================== 创建 ViewModel =====================
    protected open fun createViewModel(): StoreParamsSettingViewModel {
        // The ViewModel is scoped to this fragment. Subclasses may supply another
        // StoreParamsSettingViewModel instance.
        return ViewModelProviders.of(this).get(StoreParamsSettingViewModel::class.java)
    }

    // ===================== 扩展 =====================

    /**
     * 获取提示文案，无权限时展示无权限文案
     */
    override fun getNoticeText(): String {
        // Matches loadStoreParams, so the empty status shown without permission carries the
        // no-permission text.
        return if (isManageWithoutPermission()) getString(R.string.ng_no_permission)
        else super.getNoticeText()
    }

    /**
     * 获取页面操作模式
     */
    open val operationMode = PageType.MANAGE

    /**
     * 获取页面埋点 cid
     */
    override fun getPageCid(): String {
        val runtimeEnv = RuntimeEnv.getInstance()
        val currentMerchant = runtimeEnv.currentMerchant
        // Every Statistics2 call in this fragment uses this cid, chosen by whether the current
        // merchant is HQ.
        return if (currentMerchant != null && currentMerchant.isHQ) {
            ""
        } else {
            ""
        }
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        // Called from onDestroyView so no cached views outlive the fragment's view.
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown so the cache is emptied each time the view is destroyed.
        clearViewCache()
    }

    /**
     * 选择效期模式监听器
     */
    private class ModeSelectListener(
        private val vo: StoreParamsSwitchVO,
        private val fragment: StoreParamsSettingFragment3,
        private val checked: Boolean,
    ) : SelectValidityModeDialog.ValidityModeListener {
        /**
         * Called by SelectValidityModeDialog with the chosen mode string.
         */
        override fun onModeSelected(selectMode: String) {
            ELog.debug("修改效期模式：当前被选中的模式=" + selectMode)
            // Choosing the mode already held under vo.to does nothing, so no save request is sent.
            if (StringUtils.contentEquals(vo.to.value, selectMode)) {
                return
            }
            // The new mode is stored on vo before saving, so the row object carries it while the
            // request is made.
            vo.to.value = selectMode
            // Goes through the fragment's saveValidityMode, so the permission check and
            // operationMode still apply.
            fragment.saveValidityMode(checked, selectMode, vo)
        }

    }

    companion object

}
