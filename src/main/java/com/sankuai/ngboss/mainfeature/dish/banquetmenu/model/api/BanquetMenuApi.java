/*
 * Declares the banquet menu server calls, each an RxJava Observable of ApiResponse2. One GET
 * returns every menu grouped by category, and others fetch one menu by banquetId or the push
 * records. POSTs save, delete, sort and price menus. Reads carry at most one query parameter.
 * Writes send a body, except delete, which sends banquetId as a query parameter.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuListTO;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuPriceReqTO;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuPriceSkuTO;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuSortRequest;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuTO;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.PushBanquetMenuList;

import java.util.List;

import io.reactivex.Observable;

/**
 * Banquet menus: the list by category, one menu, create, update, delete and sort.
 */
@UniqueKey("rmsAPI")
public interface BanquetMenuApi {

    @GET("/api/v1/banquet/menus")
    Observable<ApiResponse2<BanquetMenuListTO>> queryMenus();

    /**
     * banquetId is a long query parameter; the reply is the full BanquetMenuTO.
     */
    @GET("/api/v1/banquet/menus/detail")
    Observable<ApiResponse2<BanquetMenuTO>> queryMenu(@Query("banquetId") long banquetId);

    /**
     * The whole BanquetMenuTO is posted, and a BanquetMenuTO comes back.
     */
    @POST("/api/v1/banquet/menus/save")
    Observable<ApiResponse2<BanquetMenuTO>> saveMenu(@Body BanquetMenuTO menu);

    @POST("/api/v1/banquet/menus/delete")
    Observable<ApiResponse2<NetBooleanResponse>> deleteMenu(@Query("banquetId") long banquetId);

    /**
     * The new order goes as a BanquetMenuSortRequest body; the reply is only a NetBooleanResponse.
     */
    @POST("/api/v1/banquet/menus/sort")
    Observable<ApiResponse2<NetBooleanResponse>> sortMenus(@Body BanquetMenuSortRequest request);

    /**
     * Sends the menu's name, total price and dish list; the reply is a list of
     * BanquetMenuPriceSkuTO, the same type as the request's skuParams.
     */
    @POST("/api/v1/banquet/menus/price")
    Observable<ApiResponse2<List<BanquetMenuPriceSkuTO>>> calculatePrice(@Body BanquetMenuPriceReqTO request);

    @GET("/api/v1/banquet/menus/push-records")
    Observable<ApiResponse2<PushBanquetMenuList>> queryPushRecords();
}
