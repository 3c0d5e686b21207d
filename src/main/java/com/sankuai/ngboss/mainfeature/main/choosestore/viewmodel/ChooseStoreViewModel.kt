/*
 * Drives the store-picker screen. It requests merchant lists, province data, login validation and
 * merchant details through StoreRepository, and each inner callback turns the reply into LiveData
 * values the screen observes. Raw merchants are cached in merchants. They are flattened into mixed
 * row lists by buildOrgList when the count is up to bigListThreshold, or by buildPoiList above it,
 * and markCurrentPoi and applyKeyword then set selection and highlight flags on the rows. Choosing
 * a store runs validateLogin, and a refused login falls through to a resale-message query.
 * Failures share handleError and the retryCount counter, and loaded merchant details are written
 * into RuntimeEnv and SharedPreferences before being published.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.model.ListUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.monitor.LoginMonitor
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO
import com.sankuai.ngboss.baselibrary.runtime.merchant.OrgType
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.SpHelper
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.main.choosestore.model.StoreRepository
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.CityItemBinderVO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.ChooseStoreItem
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.DividerItemVO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.ErrorCode
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.GeoInfoRequest
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.HqItemBinderVO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.HqPoiItemVO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.LoginActionType
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.LoginValidateReq
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.MerchantPoi
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.MerchantsResp
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.OrgItemBinderVO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.ProvinceItemBinderVO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.ResaleMessageResp
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.SelectMerchantVO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.StoreListState
import com.sankuai.ngboss.mainfeature.main.model.to.MerchantSettingReq
import com.sankuai.ngboss.baselibrary.watermark.WatermarkManager

/**
 * 选择门店 ViewModel
 */
class ChooseStoreViewModel : StateViewModel() {

    private val tag = "ChooseStoreViewModel"

    /**
     * Merchant counts up to and including this value take the small-list path (smallMerchants,
     * buildOrgList), and larger counts take the big-list path (bigMerchants, buildPoiList). For
     * example, a count of 200 builds org rows and a count of 201 builds headquarters rows.
     */
    private val bigListThreshold = 200

    private val repository = StoreRepository()

    // 重试次数
    var retryCount = 0
    /**
     * Shared limit for handleError and MerchantDetailCallback.onFailure. Counted failures add one
     * each, and once retryCount reaches 3, further failures only post the re-login message.
     * Nothing in this class resets the counter.
     */
    private val maxRetries = 3

    /**
     * Set from each successful list reply, with a missing count taken as 0.
     */
    var merchantCount = 0

    /**
     * Receives the merchant detail after it has been stored in RuntimeEnv, or null after a failed
     * detail load that is still below the retry limit.
     */
    val merchantLiveData = MutableLiveData<MerchantTO?>()

    /**
     * Carries messages that end the session: the retry-limit text, or the server message for
     * login-state error codes.
     */
    val errorToast = MutableLiveData<String>()

    /**
     * Posted only for MERCHANT_FREEZE_ALL, with the server message.
     */
    val freezeMessage = MutableLiveData<String?>()

    /**
     * Flattened rows for the picker; a null value signals a failed load.
     */
    val merchantListLiveData = MutableLiveData<List<Any>?>()

    /**
     * Receives only the newest page from queryMerchants together with the total count.
     */
    val storeStatusLiveData = MutableLiveData<StoreListState?>()

    val loadingState = MutableLiveData<Boolean?>()

    var isSwitching = false

    fun loadGeoInfo(currentCityIds: List<Long>? = null) {

        // Provinces arrive in provinceListLiveData. Errors go to handleError with refreshList
        // false, so the merchant list and page state are left alone.
        repository.queryProvincesByGeo(
            GeoInfoRequest(currentCityIds),
            GeoInfoCallback(this)
        )
    }

    fun loadMerchantList() {
        // Always asks for page 1 with an empty keyword and no tenant or id-list filter. The only
        // filter is the current poi id, which stays null unless getCurrentPoiId finds one.
        repository.queryMerchants(
            1,
            "",
            null,
            getCurrentPoiId(),
            null,
            MerchantListCallback()
        )
    }

    /**
     * Returns the current merchant number as an Int only when the current merchant is a poi and an
     * HQ merchant number is set; otherwise it returns null. A merchant number that is not a
     * decimal Int makes parseInt throw NumberFormatException.
     */
    private fun getCurrentPoiId(): Int? {
        val currentMerchant = RuntimeEnv.getInstance().currentMerchant
        val hqMerchantNo = RuntimeEnv.getInstance().getHqMerchantNo()
        val isPoi: Boolean = currentMerchant != null && currentMerchant.isPoi()

        return if (isPoi && !StringUtils.isEmpty(hqMerchantNo)) {
            val merchantNo = currentMerchant?.merchantNo
            if (merchantNo != null) Integer.parseInt(merchantNo) else null
        } else {

            null
        }
    }


    /**
     * Raw merchants from the last reply. queryMerchants appends pages to it, and loadMerchants
     * rebuilds rows from it without a request.
     */
    var merchants: List<MerchantPoi>? = null

    val provinceListLiveData = MutableLiveData<List<ProvinceItemBinderVO?>?>()

    private val cityListLiveData = MutableLiveData<List<CityItemBinderVO?>?>()

    val selectedIdsLiveData = MutableLiveData<List<Int>?>()

    /**
     * 校验选中门店的合法性， 并创建登录session
     * @param vo 选中门店
     */
    fun validateLogin(vo: SelectMerchantVO) {
        // Pairs the saved login token with the chosen merchant number. Success publishes the
        // selection, and failure queries the restriction message.
        val loginValidateReq =
            LoginValidateReq(RuntimeEnv.getInstance().loginToken, vo.merchantNo, LoginActionType.LOGIN.value)
        repository.validateLogin(loginValidateReq, LoginValidateCallback(this, vo))
    }


    val dismissLiveData = MutableLiveData<Boolean?>()

    /**
     * Set to (true, merchant) once validation succeeds; nothing in this class posts false.
     */
    val selectResultLiveData = MutableLiveData<Pair<Boolean, SelectMerchantVO?>?>()

    /**
     * Restriction text plus the merchant whose login was refused.
     */
    val resaleMessageLiveData = MutableLiveData<Pair<String?, SelectMerchantVO?>?>()

    private fun switchStore(vo: SelectMerchantVO) {

        // Reached only from LoginValidateCallback.onFailure.
        repository.queryResaleMessage(vo.tenantId, vo.poiId, ResaleMessageCallback(vo))
    }


    /**
     * A headquarters entry becomes an OrgItemBinderVO, then ChooseStoreItem rows for its pois,
     * then a divider. A non-headquarters entry becomes a ChooseStoreItem, and each directly
     * following entry with the same tenantId is added too and skipped by the outer loop; one
     * divider then closes the run. For [A t1, B t1, C t2] the rows are A, B, divider, C, divider.
     * The run check compares tenantId only, so a following headquarters entry of that tenant
     * becomes a plain row.
     */
    fun buildOrgList(merchants: List<MerchantPoi>?): MutableList<Any> {
        val result: MutableList<Any> = ArrayList()
        if (merchants != null) {
            val iterator = merchants.iterator()
            while (iterator.hasNext()) {
                val poi = iterator.next()
                val orgType = poi.orgType
                if (orgType == null || orgType != OrgType.HEADQUARTERS.value) {
                    addPoiItem(poi, result)
                    // 定位到当前门店之后，连续追加同租户的门店
                    val tmpIterator = merchants.iterator()
                    // Moves the second iterator onto poi by equals, so the run scan starts right
                    // after it.
                    while (poi != tmpIterator.next()) {
                    }
                    if (tmpIterator.hasNext()) {
                        var tmpPoi = tmpIterator.next()
                        while (tmpPoi.tenantId == poi.tenantId) {
                            addPoiItem(tmpPoi, result)
                            if (iterator.hasNext()) {
                                // Keeps the outer loop in step, so entries added in the run are
                                // not visited again.
                                iterator.next()
                            }
                            if (!tmpIterator.hasNext()) {
                                break
                            }
                            tmpPoi = tmpIterator.next()
                        }
                    }
                    result.add(DividerItemVO(0))
                    continue
                }
                addOrgItems(poi, result)
            }
        }
        return markCurrentPoi(result)
    }

    // 处理城市列表或中心列表（同时只可以是其中之一）
    fun buildPoiList(merchants: List<MerchantPoi>?): MutableList<Any> {
        // Uses the same grouping as buildOrgList, except that headquarters entries go through
        // addPoiItems and produce HqItemBinderVO and HqPoiItemVO rows. Non-headquarters runs are
        // built exactly as in buildOrgList.
        val result: MutableList<Any> = ArrayList()
        if (merchants != null) {
            val iterator = merchants.iterator()
            while (iterator.hasNext()) {
                val poi = iterator.next()
                val orgType = poi.orgType
                if (orgType == null || orgType != OrgType.HEADQUARTERS.value) {
                    addPoiItem(poi, result)
                    // 定位到当前门店之后，连续追加同租户的门店
                    val tmpIterator = merchants.iterator()
                    while (poi != tmpIterator.next()) {
                    }
                    if (tmpIterator.hasNext()) {
                        var tmpPoi = tmpIterator.next()
                        while (tmpPoi.tenantId == poi.tenantId) {
                            // 追加门店数据
                            addPoiItem(tmpPoi, result)
                            if (iterator.hasNext()) {
                                iterator.next()
                            }
                            if (!tmpIterator.hasNext()) {
                                break
                            }
                            tmpPoi = tmpIterator.next()
                        }
                    }

                    result.add(DividerItemVO(0))
                    continue
                }
                addPoiItems(poi, result)
            }
        }
        return markCurrentPoi(result)
    }

    /**
     * 填充列表数据
     * @param keyword  检索
     * @param checkedCityIds  已选中的城市列表
     * @param requestPrivilege  是否需要刷新门店权限
     * @param hqCenterId   切换到中心
     */
    fun loadMerchants(keyword: String?, checkedCityIds: MutableList<Long>?, requestPrivilege: Boolean,
                      hqCenterId: Int?, checkedCityId: Int?,
                      globalCityIds: List<Int>?) {
        // With requestPrivilege, rows arrive later through TenantMerchantsCallback. Otherwise they
        // are rebuilt at once from the cached merchants, always with buildOrgList. In that case,
        // groups whose ids are in checkedCityIds are collapsed and stripped of their stores.
        if (requestPrivilege) {
            // 根据城市id 更新门店信息
            queryMerchantsWithTenant(keyword, hqCenterId, checkedCityId, globalCityIds)
            // The caller's list is emptied right after the request is sent, before any reply
            // arrives.
            checkedCityIds?.clear()
        } else {
            merchantListLiveData.setValue(removeSelectedItems(keyword, buildOrgList(merchants), checkedCityIds))
        }
    }

    fun loadPoiMerchants() {
        // The callback stamps OrgType.POI onto the returned detail, whatever type the server sent.
        val callback: ResponseCallback<MerchantTO> =
            MerchantDetailCallback(OrgType.POI.value, this)

        repository.queryDefaultMerchant(callback)
    }


    // 保存门店设置
    fun saveMerchantSetting(tenantId: Long?, poiId: Long?) {
        // Both ids must be present, or nothing is sent. The reply is ignored apart from failure
        // reporting.
        if (tenantId != null && poiId != null) {
            val req = MerchantSettingReq(tenantId, poiId, RuntimeEnv.getInstance().versionCode)
            repository.saveMerchantSetting(req, MerchantSettingCallback(this))
        }
    }

    fun loadHeadquarters() {
        // The callback stamps OrgType.HEADQUARTERS onto the returned detail.
        val callback: ResponseCallback<MerchantTO> =
            MerchantDetailCallback(OrgType.HEADQUARTERS.value, this)
        repository.queryHqMerchant(callback)
    }


    inner class MerchantSettingCallback(targetViewModel: BaseViewModel) :
        ResponseCallback<Any?>(targetViewModel) {
        override fun onSuccess(data: Any?) {
        }

        override fun onFailure(code: Int, bizErrMsg: String?) {
            LoginMonitor.reportFailure(code, bizErrMsg, "保存聊天门店设置失败")

            // 不处理
        }
    }


    /**
     * On success the merchant is saved as a setting, tagged with the org type this callback was
     * built with, written to RuntimeEnv and SharedPreferences, and then published. Observers of
     * merchantLiveData therefore find RuntimeEnv already updated.
     */
    inner class MerchantDetailCallback(private val orgType: Int, private val viewModel: BaseViewModel) :
        ResponseCallback<MerchantTO>(viewModel) {
        override fun onSuccess(data: MerchantTO?) {
            // A null detail shows a toast and records the error but posts nothing and does not
            // count toward retries.
            if (data == null) {
                showToast("网络异常，请重试")
                WatermarkManager.getInstance().recordError("load 门店信息为空")
                return
            }

            saveMerchantSetting(data.tenantId, data.poiId)

            // Overrides the type from the server with the one this callback was created for.
            data.orgType = orgType

            // After a new sign-in the kept org type loads the org without a pick, so the merchant
            // number and tenant that a pick sets come from the detail.
            if (RuntimeEnv.getInstance().getMerchantNo().isEmpty()) {
                RuntimeEnv.getInstance().setMerchantNo(data.merchantNo ?: "")
                RuntimeEnv.getInstance().tenantId = data.tenantId?.toString() ?: ""
            }

            RuntimeEnv.getInstance().currentMerchant = data

            // 更新切换门店后的组织类型, 区分中心与非中心登录后的处理逻辑
            SpHelper.getInstance().putInt("sp_org_type", orgType)

            merchantLiveData.setValue(data)

            LoginMonitor.endSession()

            WatermarkManager.getInstance().updateMerchant(data)
        }

        override fun onFailure(code: Int, bizErrMsg: String?) {
            LoginMonitor.reportFailure(code, bizErrMsg, "拉取门店详情失败")


            // Shares retryCount with handleError. Starting from 0, the first three failures each
            // add one, show a toast and post null. From the fourth on, only the re-login message
            // is posted and merchantLiveData is not touched.
            if (retryCount >= maxRetries) {
                errorToast.setValue("网络异常,请重新登录")
                return
            } else {
                retryCount++
            }

            showToast("网络异常,请重试")

            merchantLiveData.setValue(null)

            WatermarkManager.getInstance().recordError("load 门店信息失败: $bizErrMsg")
        }
    }


    // 登录结果回调
    inner class LoginValidateCallback(targetViewModel: BaseViewModel, selectedMerchant: SelectMerchantVO) :
        ResponseCallback<String?>(targetViewModel) {
        private val selectedMerchant: SelectMerchantVO

        init {
            this.selectedMerchant = selectedMerchant
        }

        /**
         * The returned token is not used; only the chosen merchant is published.
         */
        override fun onSuccess(loginToken: String?) {
            selectResultLiveData.setValue(Pair(true, selectedMerchant))
        }

        override fun onFailure(code: Int, bizErrMsg: String?) {
            // 登录受限时查询提示文案
            switchStore(selectedMerchant)
        }
    }


    /**
     * Handles the initial load from loadMerchantList. It replaces the cache and, when exactly one
     * merchant exists, logs into it without user input.
     */
    inner class MerchantListCallback : ResponseCallback<MerchantsResp?>(this@ChooseStoreViewModel) {
        override fun onSuccess(data: MerchantsResp?) {
            // A null reply or an explicit count of 0 is routed to onFailure with code -1, which
            // goes through handleError and counts as a retry. A present reply with a missing count
            // is treated as 0 below and takes the small-list path.
            if (data == null || data.merchantCount != null && data.merchantCount == 0) {
                ELog.e(tag, "门店列表数据为空")
                onFailure(-1, "暂无内容")
                return
            }

            setPageState(1)

            merchantCount = data.merchantCount ?: 0
            val isSingleMerchant = (merchantCount == 1)

            // 单门店时，禁用选择门店；多门店时启用；
            RuntimeEnv.getInstance().setCanSwitchStore(!isSingleMerchant)

            if ((data.merchantCount
                        ?: 0) <= bigListThreshold) { // 小列表
                merchants = data.smallMerchants
                merchantListLiveData.setValue(buildOrgList(merchants))

                // Built from isHQ, merchant number, tenant id and poi id. Missing ids default to 0
                // and a missing number defaults to empty.
                val firstMerchant = data.smallMerchants?.get(0)
                if (isSingleMerchant && firstMerchant != null) {
                    val currentMerchant = SelectMerchantVO(
                        firstMerchant.isHQ, firstMerchant.merchantNo ?: "",
                        firstMerchant.tenantId ?: 0L, firstMerchant.poiId ?: 0L
                    )

                    // 登录单门店
                    validateLogin(currentMerchant)
                }
            } else { // 大列表
                merchants = data.bigMerchants
                merchantListLiveData.setValue(buildPoiList(merchants))
            }
        }

        override fun onFailure(code: Int, bizErrMsg: String?) {
            handleError(code, bizErrMsg, true)

            LoginMonitor.reportFailure(code, bizErrMsg, "拉取租户列表失败")
        }
    }

    // 按条件查询分页数据
    fun queryMerchants(pageNo: Int, tenantId: Int?, keyword: String?, poiIds: List<Int>?) {
        // Page 1 drops the cache so QueryMerchantsCallback starts a fresh merge, and later pages
        // append to it. tenantId goes in the tenant slot and poiIds in the id-list slot, with no
        // current-poi filter.
        if (pageNo == 1) {
            merchants = null
        }
        repository.queryMerchants(
            pageNo,
            keyword,
            tenantId,
            null,
            poiIds,
            QueryMerchantsCallback(this, keyword)
        )
    }

    // 按条件查询指定中心/城市数据
    private fun queryMerchantsWithTenant(keyword: String?, hqMerchantNo: Int?, cityTenantId: Int?,
                                         globalCityIds: List<Int>?) {
        // hqMerchantNo goes in the tenant slot, and cityTenantId goes in the slot that
        // loadMerchantList uses for the current poi id. The reply replaces the cache rather than
        // appending to it.
        repository.queryMerchants(
            1,
            keyword,
            hqMerchantNo,
            cityTenantId,
            globalCityIds,
            TenantMerchantsCallback(this, hqMerchantNo, keyword)
        )
    }

    /**
     * Checks run in a fixed order: the retry limit first, then login-state codes (message to
     * errorToast), then freeze (message to freezeMessage). Only the remaining errors add to
     * retryCount. With refreshList false, as in GeoInfoCallback, the error still counts and shows
     * a toast but leaves the page state and merchant list alone.
     */
    private fun handleError(code: Int, msg: String?, refreshList: Boolean = true) {
        // 重试多次，关闭页面重新登录
        if (retryCount >= maxRetries) {
            errorToast.setValue("网络异常,请重新登录")
            return
        }

        // 登录态异常，去登录
        if (code == ErrorCode.LOGIN_TOKEN_INVALID.code
            || code == ErrorCode.LOGIN_MERCHANT_INVALID.code
            || code == ErrorCode.LOGIN_UNAUTHORIZED.code
            || code == ErrorCode.ACCOUNT_BANNED.code
            || code == ErrorCode.ACCOUNT_NOT_EXISTS.code
            || code == ErrorCode.NO_MERCHANTS_FOR_PLAT_LOGIN.code
        ) {
            ELog.e(tag, msg)
            errorToast.setValue(msg)
            return
        }

        // 门店冻结
        if (code == ErrorCode.MERCHANT_FREEZE_ALL.code) {
            ELog.e(tag, msg)
            freezeMessage.setValue(msg)
            return
        }

        // Reached only by errors that are neither login-state nor freeze codes, and only below the
        // limit.
        retryCount++

        /* 默认错误处理，若是可刷新列表场景，刷新成失败态*/
        if (refreshList) {
            setState(2)
        }

        // 错误弹窗
        showToast((if (StringUtils.isEmpty(msg)) "网络异常,请重试" else msg))

        // 刷新列表，展示失败态
        if (refreshList) {
            // A null list is the failed-state signal for the observer.
            merchantListLiveData.setValue(null)
        }
    }


    /**
     * The keyword is applied to both the merged list and the single page.
     */
    inner class QueryMerchantsCallback(viewModel: ChooseStoreViewModel, private val keyword: String?) :
        ResponseCallback<MerchantsResp?>(viewModel) {
        override fun onSuccess(data: MerchantsResp?) {
            if (data == null || data.merchantCount != null && data.merchantCount == 0) {
                ELog.e(tag, "门店列表数据为空")
                onFailure(-1, "暂无内容")
                return
            }

            setPageState(1)
            merchantCount = data.merchantCount ?: 0

            if ((data.merchantCount ?: 0) <= bigListThreshold) { // 小列表
                // Each page is appended to the cached merchants and the whole list is rebuilt.
                // Pages loaded since the last first-page query come first. The current page's count
                // picks the builder for all merged entries.
                merchants = merchants.orEmpty() + data.smallMerchants.orEmpty()

                merchantListLiveData.setValue(applyKeyword(keyword, buildOrgList(merchants)))
            } else { // 大列表分页加载
                merchants = merchants.orEmpty() + data.bigMerchants.orEmpty()

                merchantListLiveData.setValue(applyKeyword(keyword, buildPoiList(merchants)))
            }
            // The page alone, for the list that appends pages (ChooseStoreFragment).
            val page = if ((data.merchantCount ?: 0) <= bigListThreshold) buildOrgList(data.smallMerchants) else buildPoiList(data.bigMerchants)
            // The page is built again from this reply alone, so its row objects are separate from
            // the merged list. It uses the same 200 threshold on this reply's count.
            storeStatusLiveData.setValue(StoreListState(merchantCount, applyKeyword(keyword, page)))
        }

        override fun onFailure(code: Int, bizErrMsg: String?) {
            handleError(code, bizErrMsg, true)

            LoginMonitor.reportFailure(code, bizErrMsg, "拉取租户列表失败")
        }
    }


    inner class TenantMerchantsCallback(
        viewModel: ChooseStoreViewModel,
        private val hqMerchantNo: Int?,
        private val keyword: String?
    ) : ResponseCallback<MerchantsResp?>(viewModel) {
        /**
         * Same empty-reply rule and single-merchant switch flag as MerchantListCallback. This
         * callback applies the keyword and never logs in automatically.
         */
        override fun onSuccess(data: MerchantsResp?) {
            if (data == null || data.merchantCount != null && data.merchantCount == 0) {
                ELog.e(tag, "门店列表数据为空")
                onFailure(-1, "暂无内容")
                return
            }

            setPageState(1)
            merchantCount = data.merchantCount ?: 0
            val isSingleMerchant = (merchantCount == 1)

            // 单门店时，禁用选择门店；多门店时启用；
            RuntimeEnv.getInstance().setCanSwitchStore(!isSingleMerchant)

            if ((data.merchantCount
                        ?: 0) <= bigListThreshold) { // 小列表
                merchants = data.smallMerchants
                merchantListLiveData.setValue(
                    applyKeyword(
                        keyword,
                        buildOrgList(merchants)
                    )
                )
            } else { // 大列表
                merchants = data.bigMerchants
                merchantListLiveData.setValue(
                    applyKeyword(
                        keyword,
                        buildPoiList(merchants)
                    )
                )
            }
        }

        override fun onFailure(code: Int, bizErrMsg: String?) {
            handleError(code, bizErrMsg, true)

            LoginMonitor.reportFailure(code, bizErrMsg, "拉取租户列表失败")
        }
    }

    inner class GeoInfoCallback(targetViewModel: BaseViewModel) :
        ResponseCallback<List<ProvinceItemBinderVO?>?>(targetViewModel) {
        /**
         * Passes the list straight through, null included.
         */
        override fun onSuccess(data: List<ProvinceItemBinderVO?>?) {

            provinceListLiveData.setValue(data)
        }

        override fun onFailure(code: Int, bizErrMsg: String?) {
            handleError(code, bizErrMsg, false)

            LoginMonitor.reportFailure(code, bizErrMsg, "拉取省份城市错误")
        }
    }

    // 检索门店：需要高亮数据关键词
    fun applyKeyword(keyword: String?, items: List<Any>): List<Any> {
        // Mutates rows in place and returns the same list. An empty keyword returns at once,
        // leaving any earlier keyword on the rows. Row types not listed here, such as dividers,
        // are skipped.
        if (StringUtils.isEmpty(keyword)) {
            return items
        }
        for (item in items) {
            if (item is OrgItemBinderVO) {
                item.keyword = keyword
            } else if (item is ChooseStoreItem) {
                item.keyword = keyword ?: ""
            } else if (item is HqPoiItemVO) {
                item.keyword = keyword ?: ""
            } else if (item is HqItemBinderVO) {
                item.keyword = keyword ?: ""
            }
        }
        return items
    }


    /**
     * For each id in hqTenantIds, walks the rows with an index and an iterator kept in step and
     * finds the OrgItemBinderVO whose id matches. It marks that row collapsed, removes the
     * ChooseStoreItem rows right after it that share its tenantId, then moves to the next id. For
     * example, [Org id 5 t9, Store t9, Store t9, divider] with ids [5] leaves [Org collapsed,
     * divider]. Empty ids return the rows unchanged, without applying the keyword.
     */
    private fun removeSelectedItems(
        keyword: String?,
        items: MutableList<Any>,
        hqTenantIds: List<Long>?
    ): List<Any> {
        if (ListUtils.isEmpty(items)) {
            return ArrayList()
        }
        if (ListUtils.isEmpty(hqTenantIds)) {
            return items
        }
        if (hqTenantIds != null) {
            for (hqTenantId in hqTenantIds) {
                val iterator = items.iterator()
                // Positions the iterator on row 0 so it matches index 0.
                iterator.next()
                var index = 0
                while (index < items.size) {
                    val item = items[index]

                    if (item is OrgItemBinderVO) {
                        // Compared with the org row's id, which addOrgItems fills from orgId.
                        if (hqTenantId == item.id) {
                            item.isExpanded = false
                            if (iterator.hasNext()) {
                                index++
                                iterator.next()
                                var poiItem: Any = items[index]
                                while (poiItem is ChooseStoreItem && poiItem.tenantId == item.tenantId) {
                                    // 删除中心选中的子门店
                                    iterator.remove()
                                    if (!iterator.hasNext()) {
                                        break
                                    }
                                    poiItem = iterator.next()
                                }
                            }
                            break
                        }
                    }
                    index++
                    if (!iterator.hasNext()) {
                        break
                    }
                    iterator.next()
                }
            }
        }
        return applyKeyword(keyword, items)
    }


    /**
     * Adds one org row with id orgId, one ChooseStoreItem per child poi with id poiId, then a
     * divider. Missing numbers default to 0 and strings to empty. Missing org types default to
     * HEADQUARTERS for the group and POI for the children.
     */
    private fun addOrgItems(poi: MerchantPoi, items: MutableList<Any>?) {
        val currentMerchant = RuntimeEnv.getInstance().currentMerchant
        items?.add(
            OrgItemBinderVO(
                poi.orgId ?: 0L,
                poi.orgName ?: "",
                poi.merchantNo ?: "",
                null,
                poi.tenantId ?: 0L,
                StringUtils.contentEquals(currentMerchant?.merchantNo, poi.merchantNo),
                true,
                poi.orgType ?: OrgType.HEADQUARTERS.value,
                poi.poiId ?: 0L,
                poi.orgCode ?: ""
            )
        )

        if (!CollectionUtils.isEmpty(poi.pois)) {
            val pois = poi.pois
            if (pois != null) {
                for (dataBean in pois) {
                    val currentMerchant = RuntimeEnv.getInstance().currentMerchant
                    items?.add(
                        ChooseStoreItem(
                            dataBean.poiId ?: 0L,
                            dataBean.orgName ?: "",
                            dataBean.merchantNo ?: "",
                            "",
                            dataBean.tenantId ?: 0L,
                            StringUtils.contentEquals(currentMerchant?.merchantNo, dataBean.merchantNo),
                            dataBean.orgType ?: OrgType.POI.value,
                            true,
                            dataBean.poiId ?: 0L,
                            dataBean.orgCode ?: ""
                        )
                    )
                }
            }
        }

        items?.add(DividerItemVO(0))
    }

    /**
     * Same layout as addOrgItems, but with HqItemBinderVO and HqPoiItemVO rows, used by
     * buildPoiList.
     */
    private fun addPoiItems(poi: MerchantPoi, items: MutableList<Any>?) {
        val currentMerchant = RuntimeEnv.getInstance().currentMerchant
        items?.add(
            HqItemBinderVO(
                poi.orgId ?: 0L,
                poi.orgName ?: "",
                poi.merchantNo ?: "",
                null,
                poi.tenantId ?: 0L,
                StringUtils.contentEquals(currentMerchant?.merchantNo, poi.merchantNo),
                true,
                poi.orgType ?: OrgType.HEADQUARTERS.value,
                poi.poiId ?: 0L,
                poi.orgCode ?: ""
            )
        )

        if (!CollectionUtils.isEmpty(poi.pois)) {
            val pois = poi.pois
            if (pois != null) {
                for (dataBean in pois) {
                    val currentMerchant = RuntimeEnv.getInstance().currentMerchant
                    items?.add(
                        HqPoiItemVO(
                            dataBean.poiId ?: 0L,
                            dataBean.orgName ?: "",
                            dataBean.merchantNo ?: "",
                            "",
                            dataBean.tenantId ?: 0L,
                            StringUtils.contentEquals(currentMerchant?.merchantNo, dataBean.merchantNo),
                            dataBean.orgType ?: OrgType.POI.value,
                            true,
                            dataBean.orgCode ?: ""
                        )
                    )
                }
            }
        }

        items?.add(DividerItemVO(0))
    }

    /**
     * Builds a single row whose id is orgId for an HQ entry and poiId otherwise. It passes false
     * where the group children in addOrgItems pass true.
     */
    private fun addPoiItem(poi: MerchantPoi, items: MutableList<Any>?) {
        val isHq: Boolean = poi.isHQ
        val id = if (isHq) (poi.orgId ?: 0L) else (poi.poiId ?: 0L)
        val name = poi.orgName ?: ""
        val item = ChooseStoreItem(
            id,
            name,
            poi.merchantNo ?: "",
            "",
            poi.tenantId ?: 0L,
            StringUtils.contentEquals(
                RuntimeEnv.getInstance().currentMerchant?.merchantNo, poi
                    .merchantNo
            ),
            poi.orgType ?: OrgType.POI.value,
            false, poi.poiId ?: 0L,
            poi.orgCode ?: ""
        )

        items?.add(item)
    }

    /**
     * Sets isSelected on OrgItemBinderVO, ChooseStoreItem and HqItemBinderVO rows whose id equals
     * the current merchant's poiId, and never clears a flag. HqPoiItemVO rows are not checked.
     * Header rows carry orgId, so they match only when it equals that poiId. Null items yield a
     * new empty list.
     */
    private fun markCurrentPoi(items: MutableList<Any>?): MutableList<Any> {
        if (RuntimeEnv.getInstance().currentMerchant == null) {
            return items ?: ArrayList()
        }
        val currentMerchant = RuntimeEnv.getInstance().currentMerchant
        val id = currentMerchant?.poiId
        if (items != null) {
            for (item in items) {
                if (item is OrgItemBinderVO) {
                    if (id != null && item.id == id) {
                        item.isSelected = true
                    }
                } else if (item is ChooseStoreItem) {
                    if (id != null && item.id == id) {
                        item.isSelected = true
                    }
                } else if (item is HqItemBinderVO) {
                    if (id != null && item.id == id) {
                        item.isSelected = true
                    }
                }
            }
        }
        return items ?: ArrayList()
    }


    inner class ResaleMessageCallback(private val vo: SelectMerchantVO) :
        ResponseCallback<ResaleMessageResp?>(this@ChooseStoreViewModel) {
        /**
         * A null reply posts nothing. An empty mainBody falls back to the default restriction
         * string resource.
         */
        override fun onSuccess(data: ResaleMessageResp?) {
            if (data == null) {
                return
            }
            val restrictMsg =
                if (StringUtils.isEmpty(data.mainBody))
                    ResourceUtils.getString(AppResources.StringRes.ng_restriction_login_default)
                else
                    data.mainBody ?: ""

            resaleMessageLiveData.setValue(Pair(restrictMsg, vo))
        }

        override fun onFailure(code: Int, bizErrMsg: String?) {
            // On failure, only the server message is shown; no LiveData is posted.
            showToast(bizErrMsg)
        }
    }
}
