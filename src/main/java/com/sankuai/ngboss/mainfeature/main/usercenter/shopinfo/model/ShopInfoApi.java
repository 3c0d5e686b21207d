/*
 * Declares the shop info page's endpoints under the rmsAPI key. There are four reads: the business
 * settings, a clearing-time preview for a proposed time, the rules now in effect, and whether the
 * store may edit its clearing time. There are two saves, each answering with a NetBooleanResponse.
 * The clearing time is milliseconds into the day, so 04:00 is 4×3600×1000 = 14,400,000. A whole
 * day, 86,400,000, still fits in an int.
 */
package com.sankuai.ngboss.mainfeature.main.usercenter.shopinfo.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.BussinessTipTO;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.ShopBusinessTO;

import io.reactivex.Observable;

/**
 * 门店信息接口：营业设置（结算时间、营业时间）、结算时间变更记录、门店资料保存。
 */
@UniqueKey("rmsAPI")
public interface ShopInfoApi {

    @GET("/api/v1/poi/business/query")
    Observable<ApiResponse2<ShopBusinessTO>> queryShopBusiness(@Query("poiId") long poiId);

    /** 把结算时间改为 clearingTimeMillis（当天毫秒数）后生效的规则记录，未保存 */
    @GET("/api/v1/poi/business/clearing-tip")
    Observable<ApiResponse2<BussinessTipTO>> queryShopBusinessByType(@Query("poiId") long poiId, @Query("clearingTime") int clearingTimeMillis);

    /** 当前生效的结算规则记录 */
    @GET("/api/v1/poi/business/clearing-history")
    Observable<ApiResponse2<BussinessTipTO>> queryBusinessHistory(@Query("poiId") long poiId);

    /** 门店能否自行修改结算时间（连锁门店由总部决定） */
    @GET("/api/v1/poi/business/clearing-editable")
    Observable<ApiResponse2<Boolean>> querySettlementEditable(@Query("poiId") long poiId);

    /**
     * Saves the business settings. ShopInfoModel sends this before saveMerchant.
     */
    @POST("/api/v1/poi/business/save")
    Observable<ApiResponse2<NetBooleanResponse>> saveShopBusiness(@Body ShopBusinessTO business);

    /**
     * Saves the store's own profile fields from a MerchantTO.
     */
    @POST("/api/v1/poi/info/save")
    Observable<ApiResponse2<NetBooleanResponse>> saveMerchant(@Body com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO merchant);
}
