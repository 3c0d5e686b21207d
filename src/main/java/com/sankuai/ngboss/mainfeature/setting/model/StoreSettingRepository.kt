/*
 * Sends store setting changes to the server and builds the switch list that a settings page shows.
 * Each request follows one pattern: take a SettingApi (or RmsApi) observable, compose
 * RxTransformer.handleResult, move delivery to the Android main thread, and subscribe the caller's
 * ResponseCallback. The overloaded updateStoreParams, refreshStoreParams and syncStoreParams pick
 * an endpoint from the body's static type. loadStoreSwitches merges the server's switch states
 * with a JSON template asset and filters them by page type and merchant kind. The only state kept
 * between calls is the settingApi field.
 */
package com.sankuai.ngboss.mainfeature.setting.model

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.utils.AssetUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.mainfeature.main.model.RmsApi
import com.sankuai.ngboss.mainfeature.main.model.to.MenuCategoryTO
import com.sankuai.ngboss.mainfeature.setting.api.SettingApi
import io.reactivex.android.schedulers.AndroidSchedulers

class StoreSettingRepository {

    /**
     * Fetched once when the repository is built and reused by every call except
     * loadMenuCategories, which asks NetworkManager for RmsApi on each call.
     */
    private val settingApi: SettingApi = NetworkManager.getService(SettingApi::class.java)

    /**
     * Every request here applies RxTransformer before observeOn, so the callback always runs
     * on the Android main thread.
     */
    fun updateOdSwitch(to: StoreParamsUpdateRqBody, callback: ResponseCallback<NetBooleanResponse>) {
        // handleResult is composed before observeOn, so its work runs on whatever scheduler the
        // API observable emits on. Only the downstream callback is moved to the main thread.
        settingApi.updateOdSwitch(to)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }
    /**
     * StoreParamsUpdateRqBody3 is used only here, so updateStoreParams with that body type always
     * ends up in this method.
     */
    fun updateHangBillSwitch(to: StoreParamsUpdateRqBody3, callback: ResponseCallback<NetBooleanResponse>) {
        settingApi.updateHangBillSwitch(to)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }
    /**
     * StoreParamsUpdateRqBody2 also feeds updateTaxRateSwitch. The wrapper name (update vs
     * refresh) decides which of the two endpoints is called.
     */
    fun updateDepositBizStatus(to: StoreParamsUpdateRqBody2, callback: ResponseCallback<NetBooleanResponse>) {
        settingApi.updateDepositBizStatus(to)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    fun updateThirdPartyShopStatus(to: StoreParamsUpdateRqBody4, callback: ResponseCallback<NetBooleanResponse>) {
        settingApi.updateThirdPartyShopStatus(to)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /**
     * Takes the same body type as updateOdSwitch and updateTakeawaySwitch. Only the endpoint
     * differs.
     */
    fun updatePreOdSwitch(to: StoreParamsUpdateRqBody, callback: ResponseCallback<NetBooleanResponse>) {
        settingApi.updatePreOdSwitch(to)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    fun updateGoodsBusinessSwitch(to: StoreParamsUpdateRqBody1, callback: ResponseCallback<NetBooleanResponse>) {
        settingApi.updateGoodsBusinessSwitch(to)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }


    /**
     * Shares StoreParamsUpdateRqBody1 with updateGoodsBusinessSwitch. It is reached through
     * refreshStoreParams.
     */
    fun updateChainBusinessSwitch(to: StoreParamsUpdateRqBody1, callback: ResponseCallback<NetBooleanResponse>) {
        settingApi.updateChainBusinessSwitch(to)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    fun updateTaxRateSwitch(to: StoreParamsUpdateRqBody2, callback: ResponseCallback<NetBooleanResponse>) {
        settingApi.updateTaxRateSwitch(to)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    fun updateTakeawaySwitch(to: StoreParamsUpdateRqBody, callback: ResponseCallback<NetBooleanResponse>) {
        settingApi.updateTakeawaySwitch(to)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    fun updateReservationSwitch(to: StoreParamsUpdateRqBody5, callback: ResponseCallback<NetBooleanResponse>) {
        settingApi.updateReservationSwitch(to)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    fun updateStashConfig(to: StoreParamsUpdateRqBody6, callback: ResponseCallback<NetBooleanResponse>) {
        settingApi.updateStashConfig(to)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    fun updateModifyOrderConfig(to: StoreParamsUpdateRqBody7, callback: ResponseCallback<NetBooleanResponse>) {
        settingApi.updateModifyOrderConfig(to)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    // The view model saves every switch through these three names; the body type (and for the
    // shared body types the name) picks the endpoint.
    fun updateStoreParams(to: StoreParamsUpdateRqBody, callback: ResponseCallback<NetBooleanResponse>) = updateOdSwitch(to, callback)
    /**
     * Overloads are resolved at compile time from the declared type. For example, a
     * StoreParamsUpdateRqBody2 passed to refreshStoreParams goes to updateTaxRateSwitch, while the
     * same object passed to updateStoreParams goes to updateDepositBizStatus.
     */
    fun refreshStoreParams(to: StoreParamsUpdateRqBody, callback: ResponseCallback<NetBooleanResponse>) = updatePreOdSwitch(to, callback)
    fun syncStoreParams(to: StoreParamsUpdateRqBody, callback: ResponseCallback<NetBooleanResponse>) = updateTakeawaySwitch(to, callback)
    fun updateStoreParams(to: StoreParamsUpdateRqBody1, callback: ResponseCallback<NetBooleanResponse>) = updateGoodsBusinessSwitch(to, callback)
    fun refreshStoreParams(to: StoreParamsUpdateRqBody1, callback: ResponseCallback<NetBooleanResponse>) = updateChainBusinessSwitch(to, callback)
    fun updateStoreParams(to: StoreParamsUpdateRqBody2, callback: ResponseCallback<NetBooleanResponse>) = updateDepositBizStatus(to, callback)
    fun refreshStoreParams(to: StoreParamsUpdateRqBody2, callback: ResponseCallback<NetBooleanResponse>) = updateTaxRateSwitch(to, callback)
    fun updateStoreParams(to: StoreParamsUpdateRqBody3, callback: ResponseCallback<NetBooleanResponse>) = updateHangBillSwitch(to, callback)
    fun updateStoreParams(to: StoreParamsUpdateRqBody4, callback: ResponseCallback<NetBooleanResponse>) = updateThirdPartyShopStatus(to, callback)
    fun updateStoreParams(to: StoreParamsUpdateRqBody5, callback: ResponseCallback<NetBooleanResponse>) = updateReservationSwitch(to, callback)
    fun updateStoreParams(to: StoreParamsUpdateRqBody6, callback: ResponseCallback<NetBooleanResponse>) = updateStashConfig(to, callback)
    fun updateStoreParams(to: StoreParamsUpdateRqBody7, callback: ResponseCallback<NetBooleanResponse>) = updateModifyOrderConfig(to, callback)

    // Delivers the visible switches of the page and whether the service fee switch applies
    fun loadStoreSwitches(pageType: PageType, fileName: String, callback: ResponseCallback<Pair<List<StoreParamsSwitchVO>, Boolean>>) {
        settingApi.getAdminBusinessStatus()
            .compose(RxTransformer.handleResult())
            .map { to: StoreParamsSwitchTO ->
                val businessStatusTOs = to.businessStatusTOs
                // Keyed by businessCode, with a null code stored under 0. If two entries share a
                // code, the later one replaces the earlier.
                val realStatusMap = mutableMapOf<Int, StoreSwitchTO>()
                // Stays false when no code-26 entry arrives. If several arrive, the last one's
                // status wins. applySwitchStatus later copies it onto the code-25 item.
                var realVailSwitch = false
                // map is used only for its side effects here. The list it returns is discarded.
                businessStatusTOs.map { t: StoreSwitchTO ->
                    realStatusMap[t.businessCode ?: 0] = t
                    if (t.businessCode == 26) {
                        realVailSwitch = t.status == true
                    }
                }
                // Computed once and shared by the visibility check and the service fee check, so
                // both see the same table-mode decision.
                val businessWithTable = isBusinessModeSet(realStatusMap)
                // The template asset decides both which switches can appear and their order. If
                // parsing yields null, the result is an empty list and no switches are delivered.
                val storeSwitches = JsonUtils.fromJson<List<StoreParamsSwitchVO>>(AssetUtils.readAsset(fileName), object : TypeToken<List<StoreParamsSwitchVO>>() {}.type) ?: arrayListOf()
                // An entry is dropped when the server sent no status for its code, or when it
                // fails both branches below.
                val filterList = storeSwitches.mapNotNull { vo ->
                    val real = realStatusMap[vo.businessCode]
                    val visible = isSwitchVisible(pageType, vo.businessCode, businessWithTable)
                    when {
                        // Branches are checked in order. A visible validity-mode switch is taken
                        // here, and its showItem is left untouched.
                        real != null && visible -> applySwitchStatus(vo, realVailSwitch, real)

                        // This fallback keeps the validity-mode switch on the MANAGE page even
                        // when it is not visible, but only if a validity-setting entry also came
                        // back. showItem then follows that entry's status, with null treated as
                        // false.
                        real != null && real.businessCode == ConfigKey.VALIDITY_MODE_SWITCH.code && pageType == PageType.MANAGE -> {
                            val availableBusiness = realStatusMap[ConfigKey.VALIDITY_SETTING.code]
                            if (availableBusiness != null) {
                                val flag = availableBusiness.status ?: false
                                applySwitchStatus(vo, realVailSwitch, real).apply {
                                    this.showItem = flag
                                }
                            }else null
                        }

                        else -> null
                    }
                }
                // The second value comes from the same status map. It is true only when the
                // service fee switch is on and the store is not in table mode.
                filterList.toList() to isServiceFeeApplicable(realStatusMap, businessWithTable)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /**
     * Mutates the template object in place and returns it, so the delivered list holds the parsed
     * template instances. For example, if the code-26 status is true, the code-25 item gets
     * adjustOrderNoSwitch = true. No other item is touched by that flag.
     */
    private fun applySwitchStatus(vo: StoreParamsSwitchVO, adjustOrderNoSwitch: Boolean, to: StoreSwitchTO): StoreParamsSwitchVO {
        vo.to = to
        if (vo.businessCode == 25) {
            vo.adjustOrderNoSwitch = adjustOrderNoSwitch
        }
        return vo
    }

    private fun isServiceFeeApplicable(realStatusMap: Map<Int, StoreSwitchTO>, businessWithTable: Boolean): Boolean {
        // A missing entry and a null status both count as off.
        val realTipStatus = realStatusMap[ConfigKey.USE_SERVICE_FEE.code] != null && realStatusMap[ConfigKey.USE_SERVICE_FEE.code]?.status == true
        return realTipStatus && !businessWithTable
    }

    /**
     * On BUSINESS, codes 10 and 15 are always shown. Other codes are shown if they are
     * business-page switches, HQ-only codes for an HQ merchant, or single-POI-only codes for a
     * single-POI merchant. On any other page, code 10 and available codes show only for a
     * single-POI merchant. The rest show when manage-visible or not required. A null current
     * merchant makes every merchant-based condition false.
     */
    private fun isSwitchVisible(pageType: PageType, businessCode: Int, businessWithTable: Boolean): Boolean {
        return when (pageType) {
            PageType.BUSINESS -> {
                val singlePoiCondition = RuntimeEnv.current().currentMerchant?.isSinglePoi == true &&
                        ConfigKey.isSinglePoiOnly(businessCode, businessWithTable)
                val hqCondition = RuntimeEnv.current().currentMerchant?.isHQ == true &&
                        ConfigKey.isHqOnly(businessCode)
                businessCode == 10 || businessCode == 15 || ConfigKey.isBusinessPageSwitch(businessCode) ||
                        hqCondition || singlePoiCondition
            }
            else -> {
                when {
                    businessCode == 10 ||
                            ConfigKey.isAvailable(businessCode, businessWithTable) ->
                        RuntimeEnv.current().currentMerchant?.isSinglePoi == true
                    else -> ConfigKey.isManageVisible(businessCode, businessWithTable) || !ConfigKey.isRequired(businessCode)
                }
            }
        }
    }

    /**
     * True only when the business-mode entry exists, its type is SINGLE, and its value is
     * TABLE_DIRECT or TABLE. Any missing entry or other combination counts as not table mode.
     */
    private fun isBusinessModeSet(realStatusMap: Map<Int, StoreSwitchTO>): Boolean {
        val businessMode = realStatusMap[ConfigKey.BUSINESS_MODES_SETTING.code]
        return businessMode != null &&
                businessMode.type == BusinessModeType.SINGLE.code &&
                (businessMode.value == TableModeType.TABLE_DIRECT.code || businessMode.value == TableModeType.TABLE.code)
    }

    /**
     * Calls getCheckFailedInfoList with the fixed argument 1796 and passes the resulting list
     * straight to the callback.
     */
    fun loadStoreBoxes(callback: ResponseCallback<List<StoreBoxDetailTO>>) {
        settingApi.getCheckFailedInfoList(1796)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Requests the app menu with arguments 6 and null. A null menu data object or a null category
     * list becomes an empty list, so the callback never receives null from this map step.
     */
    fun loadMenuCategories(callback: ResponseCallback<List<MenuCategoryTO>>) {
        NetworkManager.getService(RmsApi::class.java)
            .getAppMenu(6,null)
            .compose(RxTransformer.handleResult())
            .map {
                it.adminAppMenuDataTO?.adminAppMenuCategoryTOs ?: arrayListOf()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /**
     * Runs the server-side pre-check for a switch change and returns its SwitchUpdateCommonResp.
     * saveSwitchCommon is the separate call that stores the change.
     */
    fun checkSwitchCommon(to: CheckCommonRqBody, callback: ResponseCallback<SwitchUpdateCommonResp>) {
        settingApi.preCheckConfigInfo(to)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * The result type is Any, so callers get no typed payload and can only react to success or
     * failure.
     */
    fun saveSwitchCommon(to: SaveSwitchCommonRqBody, callback: ResponseCallback<Any>) {
        settingApi.saveConfigInfoList(to)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

}
