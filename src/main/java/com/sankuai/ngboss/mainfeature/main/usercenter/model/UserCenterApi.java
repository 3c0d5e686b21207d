/*
 * Declares the Mine tab's endpoints, each returning an Observable of an ApiResponse2.
 * UserCenterModel gets the implementation from NetworkManager and subscribes to every one of them.
 */
package com.sankuai.ngboss.mainfeature.main.usercenter.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * 我的页面与账号管理接口：账号信息（手机号默认打码，plain 为 true 时明文）、单店状态（二次转售检查在 HomeApi）。
 */
@UniqueKey("rmsAPI")
public interface UserCenterApi {

    @GET("/api/v1/admin/user-center")
    Observable<ApiResponse2<UserCenterInfo>> fetchUserCenter();

    /**
     * plain=false requests the masked phone number and plain=true the plain one. UserCenterModel
     * sets this flag through getAccountInfo and refreshAccountInfo.
     */
    @GET("/api/v1/account/info")
    Observable<ApiResponse2<UserCenterAccountInfo>> queryAccountInfo(@Query("bizAcctId") String bizAcctId, @Query("plain") boolean plain);

    /** 单店账号换绑手机前是否需先提示转售 */
    @GET("/api/v1/poi/single/resale-status")
    Observable<ApiResponse2<Boolean>> querySinglePoiStatus();
}
