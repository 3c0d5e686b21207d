/*
 * Holds the state of a store settings screen and turns each switch toggle into a request through
 * one StoreSettingRepository. Each public method builds a request body from the new on/off value,
 * and for some from the current merchant's org and poi ids. It then passes a nested
 * ResponseCallback that holds this ViewModel and, in most cases, the affected StoreParamsSwitchVO.
 * On success most save callbacks go through handleSwitchSaved, which writes the new status into
 * that same object and republishes it; some instead reload the whole list, navigate, or show an
 * extra dialog. Failures are shown as a dialog, except that SwitchErrorCallback can route one
 * failure case to moreSettingLiveData.
 */
package com.sankuai.ngboss.mainfeature.setting.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.main.model.to.MenuCategoryTO
import com.sankuai.ngboss.mainfeature.setting.model.CheckCommonRqBody
import com.sankuai.ngboss.mainfeature.setting.model.ConfigKey
import com.sankuai.ngboss.mainfeature.setting.model.PageType
import com.sankuai.ngboss.mainfeature.setting.model.SaveSwitchCommonRqBody
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsSwitchVO
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody1
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody2
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody3
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody4
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody5
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody6
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody7
import com.sankuai.ngboss.mainfeature.setting.model.StoreSettingRepository
import com.sankuai.ngboss.mainfeature.setting.model.SwitchConfigInfo
import com.sankuai.ngboss.mainfeature.setting.model.SwitchUpdateCommonResp
import com.sankuai.ngboss.mainfeature.setting.view.SettingGuidePage

/**
 * 门店参数设置ViewModel
 * 管理设置页面的状态和业务逻辑
 */

class StoreParamsSettingViewModel : StateViewModel() {

    companion object

    /**
     * Every load, save, check and sync request in this ViewModel goes through this single
     * repository instance, and each call gets its own callback object.
     */
    private val repository = StoreSettingRepository()

    // LiveData
    val switchListLiveData = MutableLiveData<List<StoreParamsSwitchVO>>()
    /**
     * Filled by MenuCategoriesLoadCallback with whatever list the repository returns; nothing here
     * filters or sorts it.
     */
    val menuCategoryLiveData = MutableLiveData<List<MenuCategoryTO>>()
    /**
     * Carries (server message, moreSettingUrl) when a sync fails with code 2, so the screen can
     * offer a jump to further settings instead of a plain dialog.
     */
    val moreSettingLiveData = MutableLiveData<Pair<String, String>>()
    /**
     * Receives the same StoreParamsSwitchVO instance that was passed in, already mutated in place,
     * so observers see the new values on an object they may already hold in their list.
     */
    val switchUpdateLiveData = MutableLiveData<StoreParamsSwitchVO>()

    // 配置文件名
    private val configFileName = "StoreSwitchSettingConfig.json"

    // 加载开关列表
    fun loadSwitchesForPage(pageType: PageType) {
        // The loaded list reaches switchListLiveData only through SwitchesLoadCallback; several
        // save callbacks call this again to re-fetch the list after a save.
        repository.loadStoreSwitches(pageType, configFileName, SwitchesLoadCallback(this))
    }

    // 加载默认开关
    fun loadDefaultSwitches() {
        // Despite the method name, the result is the menu category list, published on
        // menuCategoryLiveData.
        repository.loadMenuCategories(MenuCategoriesLoadCallback(this))
    }

    /**
     * The body carries only isOn. On success PageReloadCallback shows a toast and reloads the full
     * list for pageType, instead of patching a single item through handleSwitchSaved.
     */
    fun saveSwitchForPage(isOn: Boolean, it: StoreParamsSwitchVO, pageType: PageType) {
        repository.updateStoreParams(StoreParamsUpdateRqBody(isOn),
                PageReloadCallback(this, pageType))
    }

    fun saveSwitchVariant3(isOn: Boolean, it: StoreParamsSwitchVO) {
        // SwitchEnableCallback handles the result: switching on leads to navigation to
        // SettingGuidePage, while switching off updates the item locally.
        repository.updateStoreParams(StoreParamsUpdateRqBody3(100, StoreParamsUpdateRqBody3.toStatus(isOn)),
                SwitchEnableCallback(this,isOn, it))
    }


    fun saveSwitchVariant2(isOn: Boolean, it: StoreParamsSwitchVO) {
        // The body holds only the converted status, and success goes straight to handleSwitchSaved
        // with no check of the response content.
        repository.updateStoreParams(StoreParamsUpdateRqBody2(StoreParamsUpdateRqBody2.toStatus(isOn)),
                Variant2SaveCallback(this,isOn, it))
    }

    fun saveSwitchVariant4(isOn: Boolean, it: StoreParamsSwitchVO) {
        // Same pattern as the other variants: the body pairs a fixed first argument with the
        // status converted by the body type's own toStatus.
        repository.updateStoreParams(
            StoreParamsUpdateRqBody4(
                10,
                StoreParamsUpdateRqBody4.toStatus(isOn)
            ),
            Variant4SaveCallback(
                this,
                isOn,
                it
            )
        )
    }

    fun disableSwitch(isOn: Boolean, it: StoreParamsSwitchVO) {
        // Uses refreshStoreParams rather than updateStoreParams; on success the item is still
        // updated locally through handleSwitchSaved.
        repository.refreshStoreParams(StoreParamsUpdateRqBody(isOn), SwitchDisableCallback(this,isOn, it))
    }

    fun saveSwitchVariant1(
        needAuthorization: Boolean,
        isOn: Boolean,
        it: StoreParamsSwitchVO
    ) {
        // The body is built once and shared by both branches; only the repository call and the
        // callback class change with needAuthorization.
        val body = StoreParamsUpdateRqBody1(10, StoreParamsUpdateRqBody1.toStatus(isOn))
        if (needAuthorization) {
            // Variant1SaveCallback and Variant1DisableCallback below both just call
            // handleSwitchSaved, so the local result is the same either way.
            repository.updateStoreParams(body, Variant1SaveCallback(this,isOn, it))
        } else {
            repository.refreshStoreParams(body, Variant1DisableCallback(this,isOn, it))
        }
    }

    fun disableSwitchVariant2(
        isOn: Boolean,
        it: StoreParamsSwitchVO
    ) {
        // On success SwitchRateTipsCallback saves locally and, only when switching on, shows an
        // extra rate tips dialog.
        repository.refreshStoreParams(
                StoreParamsUpdateRqBody2(StoreParamsUpdateRqBody2.toStatus(isOn)),
                SwitchRateTipsCallback(this,isOn, it)
        )
    }


    fun resetSwitch(isOn: Boolean, it: StoreParamsSwitchVO) {
            // The only use of syncStoreParams here; its callback can turn a code-2 failure into a
            // more-settings prompt instead of a dialog.
            repository.syncStoreParams(StoreParamsUpdateRqBody(isOn), SwitchErrorCallback(this,isOn, it))
    }

    fun saveSwitchVariant5(pageId: Int, isOn: Boolean, it: StoreParamsSwitchVO) {
        // pageId is passed through unchanged as the first body field. This is the only save whose
        // callback checks data.result before treating the call as saved.
        repository.updateStoreParams(StoreParamsUpdateRqBody5(pageId, StoreParamsUpdateRqBody5.toStatus(isOn)),
                NetworkResultCallback(this,isOn, it))
    }

    fun saveSwitchVariant6(isOn: Boolean, it: StoreParamsSwitchVO) {
            repository.updateStoreParams(StoreParamsUpdateRqBody6(StoreParamsUpdateRqBody6.toStatus(isOn)),
                    Variant6SaveCallback(this,isOn, it))
    }

    /**
     * Saves two linked flags, status and adjustOrderNoSwitch, in one request; code selects which
     * of them the caller is changing. Traced: code 25 with status=true gives (true, the item's
     * current adjustOrderNoSwitch); code 25 with status=false gives (false, false); any other code
     * with status=x gives (the item's current status, x).
     */
    fun saveSwitchWithStatus(
        code: Int = 25,
        status: Boolean,
        it: StoreParamsSwitchVO
    ) {
        val info = RuntimeEnv.getInstance().currentMerchant
        // With no current merchant both ids fall back to 0L, and the request is still sent.
        val orgId = info?.orgId?.toLong() ?: 0L
        val poiId = info?.poiId ?: 0L

        // 根据code决定保存哪个字段
        val finalStatus = if (code == 25) {
            status
        } else {
            it.status  // 保持原来的status不变
        }
        // This differs from the finalStatus rule above: for code 25 switching off, the second flag
        // is forced to false rather than kept as it is.
        val adjustOrderNoSwitch = if (code == 25 && status) {
            it.adjustOrderNoSwitch
        } else {
            status
        }
        val bodyParam = StoreParamsUpdateRqBody7(orgId, poiId, StoreParamsUpdateRqBody7.toStatus(finalStatus),StoreParamsUpdateRqBody7.toAdjustOrderNoStatus(adjustOrderNoSwitch))
        // The callback gets code and status so it can apply the same field choice to the local
        // object after the server accepts.
        repository.updateStoreParams(bodyParam, SwitchSaveWithModeCallback(this, code, it, status))
    }

    /**
     * Mutates the caller's StoreParamsSwitchVO in place before republishing it. Since
     * LiveData.setValue must run on the main thread, every callback that reaches this method must
     * be delivered there.
     */
    private fun handleSwitchSaved(status: Boolean, it: StoreParamsSwitchVO) {
        showToast(ResourceUtils.getString(AppResources.StringRes.ng_setting_save_success))
        // 更新本地开关状态
        it.status = status
        switchUpdateLiveData.value = it
    }

    /**
     * 检查配置项是否可以开启
     * @param configKey 配置项key
     * @param isChecked 开关状态
     * @param callback 回调，返回是否允许继续操作
     */
    fun preCheckConfigInfo(
        configKey: ConfigKey,
        isChecked: Boolean,
        callback: (allowOps: Boolean, msg: String?) -> Unit,
    ) {
        // Unlike the save methods, a missing poiId stops the request here: the error is logged and
        // callback is never invoked, so the caller gets no answer.
        val info = RuntimeEnv.getInstance().currentMerchant
        val poiId = info?.poiId
        if (poiId == null) {
            ELog.e("StoreParamsSettingViewModel", "preCheckConfigInfoV2 poiId is null error")
            return
        }
        val bodyParam = CheckCommonRqBody(
            SwitchConfigInfo.create(
                configKey.key,
                configKey.itemKey,
                isChecked
            ), poiId
        )
        // The request checks a single SwitchConfigInfo built from configKey and isChecked.
        // PreCheckCallback matches the reply back to that key by itemKey.
        repository.checkSwitchCommon(
            bodyParam,
            PreCheckCallback(
                this,
                configKey,
                callback
            )
        )
    }

    /**
     * 保存配置项状态（用于从ConfigKey直接保存）
     * @param configKey 配置项key
     * @param isChecked 开关状态
     * @param it 对应的StoreParamsSwitchVO（可选）
     */
    fun saveConfigItem(configKey: ConfigKey, isChecked: Boolean, it: StoreParamsSwitchVO?) {
        val info = RuntimeEnv.getInstance().currentMerchant
        // Sends exactly one config item; orgType, orgId and poiId are passed as nullable values
        // straight from the merchant, with no fallback.
        val configList = listOf(SwitchConfigInfo.create(configKey.key, configKey.itemKey, isChecked))
        val updateParam = SaveSwitchCommonRqBody(
            configList = configList,
            orgType = info?.orgType,
            orgId = info?.orgId,
            poiId = info?.poiId
        )
        repository.saveSwitchCommon(
            updateParam,
            SaveConfigItemCallback(this,it, isChecked)
        )
    }

    /**
     * 保存配置项状态（包含侧料销售特殊处理）
     * @param configKey 配置项key
     * @param isChecked 开关状态
     * @param it 对应的StoreParamsSwitchVO（可选）
     */
    fun saveConfigItemWithSideSale(
        configKey: ConfigKey,
        isChecked: Boolean,
        it: StoreParamsSwitchVO?
    ) {
        val info = RuntimeEnv.getInstance().currentMerchant
        val newSetItems = mutableListOf(
            SwitchConfigInfo.create(configKey.key, configKey.itemKey, isChecked)
        )
        // Turning DISH_USE_SIDE off also sends DISH_SIDE_SALE off in the same request, so both
        // switches are saved together. Turning it on sends only the one item.
        if (isChecked.not()
            && configKey == ConfigKey.DISH_USE_SIDE
        ) {
            newSetItems.add(
                SwitchConfigInfo.create(
                    ConfigKey.DISH_SIDE_SALE.key,
                    ConfigKey.DISH_SIDE_SALE.itemKey, isChecked
                )
            )
        }
        val bodyParam = SaveSwitchCommonRqBody(
            configList = newSetItems,
            orgType = info?.orgType,
            orgId = info?.orgId,
            poiId = info?.poiId
        )
        // SwitchSaveCallback updates the local item only for configKey's own switch; the
        // DISH_SIDE_SALE item sent alongside gets no local update here.
        repository.saveSwitchCommon(
            bodyParam,
            SwitchSaveCallback(this,it, isChecked)
        )
    }

    /**
     * 保存配置项状态
     * @param key 配置项key
     * @param value 开关状态
     */
    fun saveConfigItemWithMode(
        key: ConfigKey, value: Boolean, mode: String,
        it: StoreParamsSwitchVO?, pageType: PageType
    ) {
        val info = RuntimeEnv.getInstance().currentMerchant
        // Compared by code, not by key identity. VALIDITY_MODE_SWITCH is built with createValidity
        // (the mode, then the validity switch), and every other key with createWithMode.
        val setItem: SwitchConfigInfo = if (key.code == ConfigKey.VALIDITY_MODE_SWITCH.code) {
            SwitchConfigInfo.createValidity(
                key.key, key.itemKey,
                value, mode
            )
        } else {
            SwitchConfigInfo.createWithMode(
                key.key, key.itemKey,
                value, mode
            )
        }
        val newSetItems = mutableListOf(
            setItem
        )
        // Same rule as in saveConfigItemWithSideSale. The extra DISH_SIDE_SALE item is built with
        // create, so it carries no mode even when setItem does.
        if (value.not()
            &&
            key == ConfigKey.DISH_USE_SIDE
        ) {
            newSetItems.add(
                SwitchConfigInfo.create(
                    ConfigKey.DISH_SIDE_SALE.key,
                    ConfigKey.DISH_SIDE_SALE.itemKey,
                    value
                )
            )
        }
        val bodyParam = SaveSwitchCommonRqBody(
            configList = newSetItems,
            orgType = info?.orgType,
            orgId = info?.orgId,
            poiId = info?.poiId
        )
        // Validity items are handled differently after this save: SwitchSaveWithPageCallback
        // reloads the whole page for them instead of updating the one item.
        repository.saveSwitchCommon(
            bodyParam,
            SwitchSaveWithPageCallback(this,it, pageType, value)
        )
    }

    /**
     * Turns the check response into a yes/no plus message for the caller. A missing result for the
     * key counts as not allowed, and the message falls back to configKey.defaultMsg when the
     * server text is null or empty.
     */
    class PreCheckCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val configKey: ConfigKey,
        private val callback: (allowOps: Boolean, msg: String?) -> Unit
    ) : ResponseCallback<SwitchUpdateCommonResp>(viewModel) {
        override fun onSuccess(data: SwitchUpdateCommonResp) {
            // The lookup uses itemKey, the same key the request body was built with in
            // preCheckConfigInfo.
            val item = data.getSwitchItemResult(configKey.itemKey)
            val msg = if (StringUtils.isEmpty(item?.checkResultMessage)) {
                configKey.defaultMsg
            } else {
                item?.checkResultMessage ?: configKey.defaultMsg
            }
            // If the server returns no entry for this key, allowOps is false with the default
            // message, so the caller blocks the change.
            callback.invoke(item?.checkPass ?: false, msg)
        }

        override fun onFailure(code: Int, msg: String?) {
            // On failure only a dialog is shown; callback is not invoked, so the caller's pending
            // action gets no answer.
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
    }

    class SwitchSaveCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val it: StoreParamsSwitchVO?,
        private val isChecked: Boolean
    ) : ResponseCallback<Any>(viewModel) {
        /**
         * When it is null the save still succeeded on the server, but nothing local changes and no
         * success toast is shown.
         */
        override fun onSuccess(data: Any?) {
            if (it != null) {
                viewModel.handleSwitchSaved(isChecked, it)
            }
        }

        override fun onFailure(code: Int, msg: String?) {
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
    }

    class SaveConfigItemCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val it: StoreParamsSwitchVO?,
        private val isChecked: Boolean
    ) : ResponseCallback<Any>(viewModel) {
        override fun onSuccess(data: Any?) {
            if (it != null) {
                viewModel.handleSwitchSaved(isChecked, it)
            }
        }

        override fun onFailure(code: Int, msg: String?) {
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
    }

    /**
     * Used only by saveConfigItemWithMode. It tells validity items apart by the item's
     * businessCode, not by the ConfigKey that was saved.
     */
    class SwitchSaveWithPageCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val it: StoreParamsSwitchVO?,
        private val pageType: PageType,
        private val value: Boolean
    ) : ResponseCallback<Any>(viewModel) {

        override fun onSuccess(data: Any?) {
            if (it == null) return
            // 保质期设置/保质期模式单独处理，其他普通处理
            if (it.businessCode ==
                ConfigKey.VALIDITY_SETTING.code
                || it.businessCode == ConfigKey.VALIDITY_MODE_SWITCH.code
            ) {
                // A validity item is not patched locally; the full list is fetched again for the
                // same pageType.
                viewModel.loadSwitchesForPage(pageType)
            } else {
                viewModel.handleSwitchSaved(value, it)
            }
        }

        override fun onFailure(code: Int, msg: String?) {
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
            // The dialog is shown before the null check, so the error appears even when no item
            // was given.
            if (it == null) return
            // 保质期设置/保质期模式单独处理
            if (it.businessCode ==
                ConfigKey.VALIDITY_SETTING.code
                || it.businessCode == ConfigKey.VALIDITY_MODE_SWITCH.code
            ) {
                // Validity items reload the list on failure too, so the screen redraws from server
                // data. Other items keep their local values unchanged.
                viewModel.loadSwitchesForPage(pageType)
            }
        }
    }

    /**
     * The constructor property code shadows nothing in onSuccess, but in onFailure the parameter
     * named code hides it; that method uses only msg.
     */
    class SwitchSaveWithModeCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val code: Int,
        private val it: StoreParamsSwitchVO,
        private val status: Boolean
    ) : ResponseCallback<NetBooleanResponse>(viewModel) {
        override fun onSuccess(data: NetBooleanResponse) {
            viewModel.showToast(ResourceUtils.getString(AppResources.StringRes.ng_setting_save_success))
            // 更新状态
            if (code == 25) {
                it.status = status
                if(!status){
                    it.adjustOrderNoSwitch = false
                }
            } else {
                it.adjustOrderNoSwitch = status
            }
            // This does not go through handleSwitchSaved, because two fields may change here; the
            // toast is shown directly above instead.
            viewModel.switchUpdateLiveData.value = it
        }

        override fun onFailure(code: Int, msg: String) {
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
    }

    /**
     * Each of the callbacks in this group treats any onSuccess as saved without reading the
     * NetBooleanResponse, and shows the server message in a dialog on failure.
     */
    class Variant2SaveCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val isOn: Boolean,
        private val it: StoreParamsSwitchVO
    ) : ResponseCallback<NetBooleanResponse>(viewModel) {

        override fun onSuccess(data: NetBooleanResponse) {
            viewModel.handleSwitchSaved(isOn, it)
        }

        override fun onFailure(code: Int, msg: String) {
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
    }

    class Variant1SaveCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val isOn: Boolean,
        private val it: StoreParamsSwitchVO
    ) : ResponseCallback<NetBooleanResponse>(viewModel) {

        override fun onSuccess(data: NetBooleanResponse) {
            viewModel.handleSwitchSaved(isOn, it)
        }

        override fun onFailure(code: Int, msg: String) {
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
    }

    class Variant1DisableCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val isOn: Boolean,
        private val it: StoreParamsSwitchVO
    ) : ResponseCallback<NetBooleanResponse>(viewModel) {

        override fun onSuccess(data: NetBooleanResponse) {
            viewModel.handleSwitchSaved(isOn, it)
        }

        override fun onFailure(code: Int, msg: String) {
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
    }

    class Variant4SaveCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val isOn: Boolean,
        private val it: StoreParamsSwitchVO
    ) : ResponseCallback<NetBooleanResponse>(viewModel) {

        override fun onSuccess(data: NetBooleanResponse) {
            viewModel.handleSwitchSaved(isOn, it)
        }

        override fun onFailure(code: Int, msg: String) {
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
    }

    class SwitchDisableCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val isOn: Boolean,
        private val it: StoreParamsSwitchVO
    ) : ResponseCallback<NetBooleanResponse>(viewModel) {

        override fun onSuccess(data: NetBooleanResponse) {
            viewModel.handleSwitchSaved(isOn, it)
        }

        override fun onFailure(code: Int, msg: String) {
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
    }

    class SwitchEnableCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val isOn: Boolean,
        private val it: StoreParamsSwitchVO
    ) : ResponseCallback<NetBooleanResponse>(viewModel) {

        /**
         * Switching on does not call handleSwitchSaved, so the local item's status and
         * switchUpdateLiveData are left as they were when navigation happens.
         */
        override fun onSuccess(data: NetBooleanResponse) {
            // 开启时跳转到设置页面
            if (isOn) {
                viewModel.showToast(
                    ResourceUtils.getString(
                        AppResources.StringRes.ng_setting_save_success
                    )
                )
                viewModel.navigate(SettingGuidePage::class.java, null)
            }else{
                viewModel.handleSwitchSaved(isOn, it)
            }
        }

        override fun onFailure(code: Int, msg: String) {
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
    }

    class Variant6SaveCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val isOn: Boolean,
        private val it: StoreParamsSwitchVO
    ) : ResponseCallback<NetBooleanResponse>(viewModel) {

        override fun onSuccess(data: NetBooleanResponse) {
            viewModel.handleSwitchSaved(isOn, it)
        }

        override fun onFailure(code: Int, msg: String) {
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
        }

    class SwitchErrorCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val isOn: Boolean,
        private val it: StoreParamsSwitchVO
    ) : ResponseCallback<NetBooleanResponse>(viewModel) {

        override fun onSuccess(data: NetBooleanResponse) {
            viewModel.handleSwitchSaved(isOn, it)
        }

        override fun onFailure(code: Int, msg: String) {
            // Both conditions must hold: code 2 alone with an empty moreSettingUrl still falls
            // back to the plain dialog.
            if (code == 2 && it.moreSettingUrl.isNotEmpty()) {
                viewModel.moreSettingLiveData.value = Pair(msg, it.moreSettingUrl)
            } else {
                viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
            }
        }
    }

    class SwitchRateTipsCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val isOn: Boolean,
        private val it: StoreParamsSwitchVO
    ) : ResponseCallback<NetBooleanResponse>(viewModel) {

        override fun onSuccess(data: NetBooleanResponse) {
            // The item is updated and the success toast is shown first; the rate tips dialog
            // follows only for isOn=true.
            viewModel.handleSwitchSaved(isOn, it)
            // 显示提示
            if (isOn) {
                viewModel.showDialog(
                    ResourceUtils.getString(
                        AppResources.StringRes.ng_store_params_setting_rate_tips
                    ),
                    ResourceUtils.getString(AppResources.StringRes.ng_i_know)
                )
            }
        }

        override fun onFailure(code: Int, msg: String) {
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
    }

    class PageReloadCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val pageType: PageType
    ) : ResponseCallback<NetBooleanResponse>(viewModel) {

        /**
         * Reloading the page replaces the whole list on switchListLiveData, so no single item is
         * updated here.
         */
        override fun onSuccess(data: NetBooleanResponse) {
            viewModel.showToast(
                ResourceUtils.getString(
                    AppResources.StringRes.ng_setting_save_success
                )
            )
            viewModel.loadSwitchesForPage(pageType)
        }

        override fun onFailure(code: Int, msg: String) {
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
    }

    class NetworkResultCallback(
        private val viewModel: StoreParamsSettingViewModel,
        private val isOn: Boolean,
        private val it: StoreParamsSwitchVO
    ) : ResponseCallback<NetBooleanResponse>(viewModel) {

        override fun onSuccess(data: NetBooleanResponse) {
            // A reply that arrives but has result=false is treated as a failure. The item stays
            // unchanged and a fixed message is shown instead of a server message.
            if (data.result) {
                viewModel.handleSwitchSaved(isOn, it)
            } else {
                viewModel.showDialog("网络请求失败，请重试", ResourceUtils.getString(AppResources.StringRes.ng_i_know))
            }
        }

        override fun onFailure(code: Int, msg: String) {
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
    }

    class SwitchesLoadCallback(
        private val viewModel: StoreParamsSettingViewModel
    ) : ResponseCallback<Pair<List<StoreParamsSwitchVO>, Boolean>>(viewModel) {
        override fun onSuccess(data: Pair<List<StoreParamsSwitchVO>, Boolean>) {
            // Only the list is used; the Boolean in the second slot of the pair is ignored.
            viewModel.switchListLiveData.value = data.first
        }

        override fun onFailure(code: Int, msg: String) {
            // 错误处理
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
    }

    class MenuCategoriesLoadCallback(
        private val viewModel: StoreParamsSettingViewModel
    ) : ResponseCallback<List<MenuCategoryTO>>(viewModel) {
        override fun onSuccess(data: List<MenuCategoryTO>) {
            viewModel.menuCategoryLiveData.value = data
        }

        override fun onFailure(code: Int, msg: String) {
            // 错误处理
            viewModel.showDialog(msg, ResourceUtils.getString(AppResources.StringRes.ng_i_know))
        }
    }
}
