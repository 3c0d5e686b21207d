/*
 * Declares the store's time-interval menu requests on the rmsAPI service. There are three GET
 * reads: the publish records, the store's menu list and one menu's detail by poiMenuId. There are
 * four POST writes, and each sends its request object as the body. Every method returns an
 * Observable of ApiResponse2, and callers subscribe to it to run the request.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.mainfeature.dish.model.bean.StoreMenuListTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.TimeIntervalMenuDeleteReqTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.TimeIntervalMenuRespTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.TimeIntervalMenuTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuDetailTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuDetailTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuItemTO;

import java.util.List;

import io.reactivex.Observable;

/**
 * Time-interval menus.
 */
@UniqueKey("rmsAPI")
public interface TimeMenuApi {

    /**
     * The menus the HQ published to its stores, newest first.
     */
    @GET("/api/v1/time-menus/publish-records")
    Observable<ApiResponse2<List<MenuDetailTO>>> queryPublishList();

    /**
     * The store's time-interval menus.
     */
    @GET("/api/v1/time-menus")
    Observable<ApiResponse2<StoreMenuListTO>> queryStoreMenus();

    /**
     * One menu of the store with its dishes.
     */
    @GET("/api/v1/time-menus/detail")
    Observable<ApiResponse2<TimeMenuDetailTO>> getTimeMenuDetail(@Query("poiMenuId") long poiMenuId);

    /**
     * Create and update send the same TimeIntervalMenuTO body and get back the same response type;
     * only the path differs.
     */
    @POST("/api/v1/time-menus/create")
    Observable<ApiResponse2<TimeIntervalMenuRespTO>> createTimeMenu(@Body TimeIntervalMenuTO menu);

    @POST("/api/v1/time-menus/update")
    Observable<ApiResponse2<TimeIntervalMenuRespTO>> updateTimeMenu(@Body TimeIntervalMenuTO menu);

    /**
     * Deletion gives no typed payload, only the ApiResponse2 wrapper around Object.
     */
    @POST("/api/v1/time-menus/delete")
    Observable<ApiResponse2<Object>> deleteTimeMenu(@Body TimeIntervalMenuDeleteReqTO request);

    /**
     * Turns a menu on (status 0) or off (1).
     */
    @POST("/api/v1/time-menus/status")
    Observable<ApiResponse2<Object>> updateTimeMenuStatus(@Body TimeMenuItemTO menu);
}
