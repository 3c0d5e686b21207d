package com.sankuai.ngboss.mainfeature.main.usercenter.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.mainfeature.main.home.model.SecondResaleControlInfoTO;
import com.sankuai.ngboss.mainfeature.main.home.model.to.SecondResaleRequest;

import io.reactivex.Observable;

/**
 * 我的页面与账号管理接口：账号信息（手机号默认打码，plain 为 true 时明文）、单店状态、二次转售检查。
 */
@UniqueKey("rmsAPI")
public interface UserCenterApi {

    @GET("/api/v1/admin/user-center")
    Observable<ApiResponse2<UserCenterInfo>> fetchUserCenter();

    @GET("/api/v1/account/info")
    Observable<ApiResponse2<UserCenterAccountInfo>> queryAccountInfo(@Query("bizAcctId") String bizAcctId, @Query("plain") boolean plain);

    /** 单店账号换绑手机前是否需先提示转售 */
    @GET("/api/v1/poi/single/resale-status")
    Observable<ApiResponse2<Boolean>> querySinglePoiStatus();

    @POST("/api/v1/admin/query/account/resale")
    Observable<ApiResponse2<SecondResaleControlInfoTO>> querySecondResale(@Body SecondResaleRequest request);
}
