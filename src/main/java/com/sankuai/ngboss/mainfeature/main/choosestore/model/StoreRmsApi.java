package com.sankuai.ngboss.mainfeature.main.choosestore.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.baselibrary.runtime.model.bean.HqMerchantDetailTO;
import com.sankuai.ngboss.baselibrary.runtime.model.bean.MerchantDetailTO;
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.GeoInfoRequest;
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.LoginValidateReq;
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.MerchantWithGeoRequest;
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.MerchantsResp;
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.ProvinceItemBinderVO;
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.QueryLoginStaffOrgInfoResp;
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.QueryStaffOrgBasicInfoReq;
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.ResaleMessageResp;
import com.sankuai.ngboss.mainfeature.main.model.to.MerchantSettingReq;

import java.util.List;

import io.reactivex.Observable;

/**
 * rms网络请求接口：选择门店
 */
@UniqueKey("rmsAPI")
public interface StoreRmsApi {

    /** 门店所在的省份与城市 */
    @POST("/api/v1/merchants/geo/provinces")
    Observable<ApiResponse2<List<ProvinceItemBinderVO>>> queryProvincesByGeo(@Body GeoInfoRequest request);

    /** 分页查询账号的门店 */
    @POST("/api/v1/merchants/query")
    Observable<ApiResponse2<MerchantsResp>> queryMerchants(@Body MerchantWithGeoRequest request);

    /** 保存本设备选择的门店 */
    @POST("/api/v1/merchants/setting/save")
    Observable<ApiResponse2<Boolean>> saveMerchantSetting(@Body MerchantSettingReq request);

    /** 当前门店详情 */
    @GET("/api/v1/merchants/detail")
    Observable<ApiResponse2<MerchantDetailTO>> queryMerchantDetail(@Query("type") int type);

    /** 当前集团详情 */
    @GET("/api/v1/merchants/hq/detail")
    Observable<ApiResponse2<HqMerchantDetailTO>> queryHqMerchantDetail();

    /** 校验并登录选中的门店 */
    @POST("/api/v1/merchants/login/validate")
    Observable<ApiResponse2<String>> validateLogin(@Body LoginValidateReq request);

    /** 门店登录受限时的提示 */
    @GET("/api/v1/merchants/resale/message")
    Observable<ApiResponse2<ResaleMessageResp>> queryResaleMessage(@Query("bizType") int bizType,
                                                                   @Query("orgId") long orgId,
                                                                   @Query("merchantId") long merchantId);

    /** 登录员工的组织信息 */
    @POST("/api/v1/staff/org/basic-info")
    Observable<ApiResponse2<QueryLoginStaffOrgInfoResp>> queryStaffOrgBasicInfo(@Body QueryStaffOrgBasicInfoReq request);
}
