/*
 * Wraps StoreRmsApi calls used when choosing a store. Each callback method builds or forwards a
 * request, passes the result through RxTransformer.handleResult, moves delivery to the Android
 * main thread and subscribes the caller's ResponseCallback. The two detail queries first turn
 * their responses into MerchantTO with private converters. queryStaffOrgBasicInfo instead returns
 * its Observable without a subscription or thread switch, so the caller chooses both.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.model

import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO
import com.sankuai.ngboss.baselibrary.runtime.model.bean.HqMerchantDetailTO
import com.sankuai.ngboss.baselibrary.runtime.model.bean.MerchantDetailTO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.GeoInfoRequest
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.LoginValidateReq
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.LoginValidateResp
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.MerchantWithGeoRequest
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.MerchantsResp
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.ProvinceItemBinderVO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.QueryLoginStaffOrgInfoResp
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.QueryStaffOrgBasicInfoReq
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.ResaleMessageResp
import com.sankuai.ngboss.mainfeature.main.model.to.MerchantSettingReq
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable

class StoreRepository {

    /**
     * Default page size: queryMerchants always uses it, and queryMerchantsByType uses it when size
     * is null.
     */
    private val pageSize = 200

    /**
     * Service proxy fetched once for each repository instance; every call below goes through it.
     */
    private var rmsApi = NetworkManager.getService(StoreRmsApi::class.java)

    /**
     * Because the callback parameter is in-projected, a callback that accepts a supertype of the
     * list also fits.
     */
    fun queryProvincesByGeo(params: GeoInfoRequest, callBack: ResponseCallback<in List<ProvinceItemBinderVO>>) {
        rmsApi.queryProvincesByGeo(params)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack)
    }

    /**
     * Always asks for pageSize rows, 200; use queryMerchantsByType to choose another size.
     */
    fun queryMerchants(type: Int, keyword: String?, begin: Int?, end: Int?, parentOrgIds: List<Int>?, callBack: ResponseCallback<in MerchantsResp>) {
        // The third field is always an empty string and a null keyword becomes empty, so no text
        // field is null; begin, end and parentOrgIds are passed on as given, nulls included.
        val req = MerchantWithGeoRequest(type, pageSize, "", keyword ?: "", begin, end, parentOrgIds)
        rmsApi.queryMerchants(req)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack)
    }

    /**
     * Same request as queryMerchants except for size: a null size falls back to 200, while a
     * caller that only needs the count can pass 1.
     */
    fun queryMerchantsByType(type: Int, size: Int?, keyword: String?, begin: Int?, end: Int?, parentOrgIds: List<Int>?, callBack: ResponseCallback<in MerchantsResp>) {
        val req = MerchantWithGeoRequest(type, size ?: pageSize, "", keyword ?: "", begin, end, parentOrgIds)
        rmsApi.queryMerchants(req)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack)
    }

    /**
     * A null request sends nothing and no callback runs. With a null callback the request is still
     * sent, and empty handlers are subscribed so an error is consumed there instead of reaching
     * RxJava's global error handler.
     */
    fun saveMerchantSetting(req: MerchantSettingReq?, callBack: ResponseCallback<in Boolean>?) {
        req?.let {
            rmsApi.saveMerchantSetting(it)
                    .compose(RxTransformer.handleResult())
                    .observeOn(AndroidSchedulers.mainThread())
                    .let { o -> if (callBack != null) o.subscribe(callBack) else o.subscribe({}, {}) }
        }
    }


    /**
     * Requests merchant detail with the argument 1; map comes after observeOn, so the conversion
     * to MerchantTO runs on the main thread before the callback.
     */
    fun queryDefaultMerchant(callBack: ResponseCallback<in MerchantTO>) {
        rmsApi.queryMerchantDetail(1)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .map { t: MerchantDetailTO -> convertMerchant(t) }
                .subscribe(callBack)
    }

    /**
     * Same pipeline as queryDefaultMerchant, but for headquarters detail, converted by
     * convertHqMerchant.
     */
    fun queryHqMerchant(callBack: ResponseCallback<in MerchantTO>) {
        rmsApi.queryHqMerchantDetail()
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .map { t: HqMerchantDetailTO -> convertHqMerchant(t) }
                .subscribe(callBack)
    }


    /**
     * Unlike the queries above, the callback type is fixed rather than in-projected, and it
     * declares a nullable response.
     */
    fun validateLogin(req: LoginValidateReq, callBack: ResponseCallback<LoginValidateResp?>) {
        rmsApi.validateLogin(req)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack)
    }

    fun queryResaleMessage(orgId: Long, merchantId: Long, callBack: ResponseCallback<ResaleMessageResp?>) {
        // The fixed first argument 47 is sent on every call, and orgId and merchantId are
        // forwarded unchanged.
        rmsApi.queryResaleMessage(47, orgId, merchantId)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack)
    }

    /**
     * Copies fields from the nested orgDetailTO. orgName fills both rootOrgName and merchantName.
     */
    private fun convertHqMerchant(to: HqMerchantDetailTO?): MerchantTO {
        val merchantTO = MerchantTO()
        // If the detail or its orgDetailTO is null, poiId, orgType and rootType become 0,
        // merchantNo and address become empty, and the other fields become null.
        merchantTO.poiId = to?.orgDetailTO?.poiId ?: 0
        merchantTO.rootOrgName = to?.orgDetailTO?.orgName
        merchantTO.orgType = to?.orgDetailTO?.orgType ?: 0
        merchantTO.rootType = to?.orgDetailTO?.rootType ?: 0
        merchantTO.merchantNo = to?.orgDetailTO?.merchantNo ?: ""
        merchantTO.address = to?.orgDetailTO?.address ?: ""
        merchantTO.phone = to?.orgDetailTO?.contactPhone
        merchantTO.tenantId = to?.orgDetailTO?.tenantId
        merchantTO.merchantName = to?.orgDetailTO?.orgName
        merchantTO.provinceName = to?.orgDetailTO?.provinceName
        merchantTO.cityName = to?.orgDetailTO?.cityName
        merchantTO.districtName = to?.orgDetailTO?.districtName
        merchantTO.rootOrgId = to?.orgDetailTO?.rootOrgId
        merchantTO.orgId = to?.orgDetailTO?.orgId
        return merchantTO
    }

    /**
     * Takes headquarters fields from hqOrg, store fields from core and business fields from
     * operation; a missing section leaves its fields null.
     */
    private fun convertMerchant(to: MerchantDetailTO?): MerchantTO {
        val merchantTO = MerchantTO()
        // A null detail returns a fresh MerchantTO with none of these fields set.
        to?.run {
            merchantTO.rootOrgName = hqOrg?.orgName
            merchantTO.orgType = hqOrg?.orgType
            merchantTO.rootType = hqOrg?.rootType
            merchantTO.rootOrgId = hqOrg?.orgId

            // businessCategory is the only field here with a fallback: 1 when operation or its
            // value is missing.
            merchantTO.businessCategory = operation?.businessCategory ?: 1
            merchantTO.cityName = core?.cityLocationName
            merchantTO.districtName = core?.locationName
            merchantTO.phone = core?.phone
            merchantTO.businessArea = operation?.businessArea
            merchantTO.rent = operation?.rent
            merchantTO.employeeNum = operation?.employeeNum
            merchantTO.merchantName = core?.poiName
            merchantTO.logo = operation?.logo
            merchantTO.poiId = core?.poiId
            merchantTO.merchantNo = core?.merchantNo
            merchantTO.provinceName = core?.provinceName
            merchantTO.address = core?.address
            merchantTO.tenantId = core?.tenantId
            merchantTO.brandName = core?.brandName
            merchantTO.cateHierarchy = core?.cateHierarchy
            merchantTO.orgId = core?.orgId
            merchantTO.createdTime = core?.createdTime
            merchantTO.cityLocationId = core?.cityLocationId
            merchantTO.mdcPoiId = core?.mdcPoiId
        }
        return merchantTO
    }

    /**
     * Returns the stream without observeOn or a subscription, so nothing is delivered until the
     * caller subscribes, and results arrive on the upstream thread unless the caller adds a
     * scheduler.
     */
    fun queryStaffOrgBasicInfo(queryStaffOrgBasicInfoReq: QueryStaffOrgBasicInfoReq): Observable<QueryLoginStaffOrgInfoResp?> {
        return rmsApi.queryStaffOrgBasicInfo(queryStaffOrgBasicInfoReq).compose(RxTransformer.handleResult())
    }
}
