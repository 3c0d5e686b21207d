/*
 * Declares HTTP endpoints for reading and updating store settings as a Retrofit-style interface.
 * Each method's annotation gives the verb and path, and its parameters become the JSON body, a
 * form field or query values. Every call returns an RxJava Observable of ApiResponse2 that callers
 * subscribe to, and the wrapped data type varies per method. Several settings come as read and
 * write pairs, such as comments, businesses, secondary screen and od switch, while some request
 * body classes are shared by two or three endpoints.
 */
package com.sankuai.ngboss.mainfeature.setting.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.Field;
import com.sankuai.ng.retrofit2.http.FormUrlEncoded;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.mainfeature.dish.model.bean.OdSwitchTo;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.UpdateBusinessSettingTO;
import com.sankuai.ngboss.mainfeature.setting.model.AccountStatus;
import com.sankuai.ngboss.mainfeature.setting.model.Businesses;
import com.sankuai.ngboss.mainfeature.setting.model.CheckCommonRqBody;
import com.sankuai.ngboss.mainfeature.setting.model.Comment;
import com.sankuai.ngboss.mainfeature.setting.model.ConfigRequestBody;
import com.sankuai.ngboss.mainfeature.setting.model.ConfigResponse;
import com.sankuai.ngboss.mainfeature.setting.model.RequestBody;
import com.sankuai.ngboss.mainfeature.setting.model.SaveSwitchCommonRqBody;
import com.sankuai.ngboss.mainfeature.setting.model.SecondScreenTO;
import com.sankuai.ngboss.mainfeature.setting.model.StoreBoxDetailTO;
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsSwitchTO;
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody;
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody1;
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody2;
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody3;
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody4;
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody5;
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody6;
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsUpdateRqBody7;
import com.sankuai.ngboss.mainfeature.setting.model.SwitchUpdateCommonResp;

import io.reactivex.Observable;

import java.util.List;

@UniqueKey("rmsAPI")
public interface SettingApi {
    /**
     * Every path starts with a slash, which in Retrofit resolves against the root of the base url
     * and drops any path segment the base url carries.
     */
    @GET("/api/v1/configs/poi/comments")
    Observable<ApiResponse2<List<Comment>>> getComments();

    /**
     * FormUrlEncoded is needed because the int is sent as a form field named switchType rather
     * than as JSON; this is the only form-encoded call in the interface.
     */
    @FormUrlEncoded
    @POST("/api/v1/configs/produce/get-check-failed-info-list")
    Observable<ApiResponse2<List<StoreBoxDetailTO>>> getCheckFailedInfoList(@Field("switchType") int switchType);

    @POST("/api/v1/configs/poi/businesses/update")
    Observable<ApiResponse2<NetBooleanResponse>> updateBusinesses(@Body UpdateBusinessSettingTO request);

    @POST("/api/v1/configs/produce/preCheckConfigInfoV2")
    Observable<ApiResponse2<SwitchUpdateCommonResp>> preCheckConfigInfo(@Body CheckCommonRqBody request);

    @POST("/api/v1/configs/produce/getConfigInfoList")
    Observable<ApiResponse2<List<ConfigResponse>>> getConfigInfoList(@Body ConfigRequestBody request);

    @POST("/api/v1/configs/poi/comments/update")
    Observable<ApiResponse2<NetBooleanResponse>> updateComments(@Body RequestBody request);

    /**
     * The save's data is declared as Object, so callers get no typed result beyond the
     * ApiResponse2 wrapper itself.
     */
    @POST("/api/v1/configs/produce/saveConfigInfoList")
    Observable<ApiResponse2<Object>> saveConfigInfoList(@Body SaveSwitchCommonRqBody request);

    @POST("/api/v1/configs/poi/secondaryscreen/update")
    Observable<ApiResponse2<NetBooleanResponse>> updateSecondScreen(@Body SecondScreenTO request);

    /**
     * StoreParamsUpdateRqBody1 is also the body of updateChainBusinessSwitch; the two requests
     * differ only in path, poi versus chain.
     */
    @POST("/api/v1/goods/poi/business-switch/edit")
    Observable<ApiResponse2<NetBooleanResponse>> updateGoodsBusinessSwitch(@Body StoreParamsUpdateRqBody1 request);

    /**
     * StoreParamsUpdateRqBody2 is reused by updateTaxRateSwitch on a different service path, so a
     * field change in that class changes both requests.
     */
    @POST("/api/v1/deposits/configs/update-biz-status")
    Observable<ApiResponse2<NetBooleanResponse>> updateDepositBizStatus(@Body StoreParamsUpdateRqBody2 request);

    @POST("/api/v1/hang-bills/switch/update")
    Observable<ApiResponse2<NetBooleanResponse>> updateHangBillSwitch(@Body StoreParamsUpdateRqBody3 request);

    @POST("/api/v1/queues/thirdparty/shop/status/update")
    Observable<ApiResponse2<NetBooleanResponse>> updateThirdPartyShopStatus(@Body StoreParamsUpdateRqBody4 request);

    @POST("/api/v1/reservations/switch-config/update")
    Observable<ApiResponse2<NetBooleanResponse>> updateReservationSwitch(@Body StoreParamsUpdateRqBody5 request);

    @POST("/api/v1/configs/stash/update")
    Observable<ApiResponse2<NetBooleanResponse>> updateStashConfig(@Body StoreParamsUpdateRqBody6 request);

    @POST("/api/v1/configs/modify_order/update")
    Observable<ApiResponse2<NetBooleanResponse>> updateModifyOrderConfig(@Body StoreParamsUpdateRqBody7 request);

    /**
     * The plain StoreParamsUpdateRqBody is shared by this call, updatePreOdSwitch and
     * updateTakeawaySwitch, and all three post to diancan merchant wrap paths.
     */
    @POST("/api/v1/diancan/merchant/bizconf/changeodswitch/wrap")
    Observable<ApiResponse2<NetBooleanResponse>> updateOdSwitch(@Body StoreParamsUpdateRqBody request);

    /**
     * types is declared as Object, so Retrofit turns it into text through its converter or
     * toString, and a null value leaves the query parameter out.
     */
    @GET("/api/v1/configs/poi/businesses")
    Observable<ApiResponse2<BusinessSettingReq>> getBusinessSettings(@Query("types")Object types);

    /**
     * The admin variant returns Businesses, a different type from the BusinessSettingReq returned
     * by getBusinessSettings.
     */
    @GET("/api/v1/admin/configs/poi/businesses")
    Observable<ApiResponse2<Businesses>> getAdminBusinesses();

    @POST("/api/v1/goods/chain/business-switch/edit")
    Observable<ApiResponse2<NetBooleanResponse>> updateChainBusinessSwitch(@Body StoreParamsUpdateRqBody1 request);

    @POST("/api/v1/billing-configs/tax-rate-switch")
    Observable<ApiResponse2<NetBooleanResponse>> updateTaxRateSwitch(@Body StoreParamsUpdateRqBody2 request);

    @POST("/api/v1/diancan/merchant/preod/changepreodswitch/wrap")
    Observable<ApiResponse2<NetBooleanResponse>> updatePreOdSwitch(@Body StoreParamsUpdateRqBody request);

    /**
     * mtShopId is also an Object query value, so whatever the caller passes is turned into text in
     * the url.
     */
    @GET("/api/v1/diancan/merchant/bizconf/odswitch/wrap")
    Observable<ApiResponse2<OdSwitchTo>> getOdSwitch(@Query("mtShopId") Object mtShopId);

    @GET("/api/v1/configs/poi/secondaryscreen")
    Observable<ApiResponse2<SecondScreenTO>> getSecondScreen();
    
    @POST("/api/v1/diancan/merchant/takeaway/changetakeawayswitch/wrap")
    Observable<ApiResponse2<NetBooleanResponse>> updateTakeawaySwitch(@Body StoreParamsUpdateRqBody request);

    /**
     * getAccountStatus and getAdminBusinessStatus below take no arguments, so nothing in their
     * request line identifies a store or account.
     */
    @GET("/api/v1/payments/accounts/query-status")
    Observable<ApiResponse2<AccountStatus>> getAccountStatus();

    // 获取门店的营业信息
    @GET("/api/v1/admin/app/business-status")
    Observable<ApiResponse2<StoreParamsSwitchTO>> getAdminBusinessStatus();

}
