package com.sankuai.ngboss.mainfeature.main.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.Field;
import com.sankuai.ng.retrofit2.http.FormUrlEncoded;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Headers;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.mainfeature.main.model.to.AppMenuCategoryDataTO;
import com.sankuai.ngboss.mainfeature.main.model.to.AppOperationsTO;
import com.sankuai.ngboss.mainfeature.main.model.to.MessageList;
import com.sankuai.ngboss.mainfeature.main.model.to.PermissionsReq;
import com.sankuai.ngboss.mainfeature.main.model.to.PermissionsResp;
import com.sankuai.ngboss.mainfeature.main.version.VersionDataConfigTO;

import io.reactivex.Observable;

import java.util.List;

/**
 * @desc: rms网络请求接口
 */
@UniqueKey("rmsAPI")
public interface RmsApi {

    /**
     * 获取当前终端的权限编码
     */
    @GET("/api/v1/permissions/menu/app/operations")
    Observable<ApiResponse2<AppOperationsTO>> getAppOperations();

    /**
     * 获取时间范围
     */
    @FormUrlEncoded
    @POST("/api/v1/admin/time/range")
    Observable<ApiResponse2<TimeRangeResp>> getTimeRange(@Field("code") int code);

    /**
     *  获取消息列表
     */
    @GET("/api/v2/messages/get-list")
    Observable<ApiResponse2<MessageList>> getMessageList(@Query("status") int status,
                                                @Query("type") int type,
                                                @Query("subType") Integer subType,
                                                @Query("queryPopupMessage")Boolean queryPopupMessage,
                                                @Query("resContent") boolean resContent);

    /**
     * 主页九宫格数据
     */
    @GET("/api/v1/admin/app-menu")
    Observable<ApiResponse2<AppMenuCategoryDataTO>> getAppMenu(@Query("pageCode") int pageCode,
                                                      @Query("menuAppType") Integer menuAPPType);

    /**
     * 校验权限编码是否可访问
     */
    @POST("/api/v1/permissions/multi-auth-by-codes")
    Observable<ApiResponse2<PermissionsResp>> checkPermissions(@Body PermissionsReq req);

    /**
     *  版本替换配置data
     */
    @GET("/api/v1/permissions/menu/app/replacement")
    Observable<ApiResponse2<VersionDataConfigTO>> getPermissionReplacement(@Query("poiId") Long poiId);

    /*
     *  查询klv是否可登录
     */
    @GET("/api/v1/permissions/auth/klvcanlogin")
    Observable<ApiResponse2<Object>> checkKlvLogin();

    /**
     * 获取报表列表
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/admin/control/report/list")
    Observable<ApiResponse2<List<ReportVO>>> getReportList();
}
