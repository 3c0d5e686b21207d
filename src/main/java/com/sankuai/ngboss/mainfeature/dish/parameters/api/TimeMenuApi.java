package com.sankuai.ngboss.mainfeature.dish.parameters.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ngboss.mainfeature.dish.model.bean.StoreMenuListTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuDetailTO;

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
}
