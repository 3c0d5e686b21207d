/*
 * Declares the combo endpoints as Retrofit-style calls. Each returns an Observable of
 * ApiResponse2, which DishComboRepository unwraps.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboAddResponse;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboRequest;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboUpdateTO;
import com.sankuai.ngboss.mainfeature.dish.combo.model.ThirdPartySwitchTO;

import io.reactivex.Observable;

/**
 * The combo (set meal) calls: detail, add, update, and a store switch by its type.
 */
@UniqueKey("rmsAPI")
public interface DishComboApi {

    /**
     * Fetches the combo for editing by its spuId.
     */
    @GET("/api/v1/goods/combo/detail")
    Observable<ApiResponse2<DishComboUpdateTO>> getComboDetail(@Query("spuId") long spuId);

    /**
     * Creates a combo from the request; the response carries the new spuId.
     */
    @POST("/api/v1/goods/combo/add")
    Observable<ApiResponse2<DishComboAddResponse>> addCombo(@Body DishComboRequest request);

    /**
     * Saves an edited combo; the reply body is untyped.
     */
    @POST("/api/v1/goods/combo/update")
    Observable<ApiResponse2<Object>> updateCombo(@Body DishComboRequest request);

    /**
     * Reads the store switch selected by the type query value.
     */
    @GET("/api/v1/goods/switch")
    Observable<ApiResponse2<ThirdPartySwitchTO>> getThirdPartySwitch(@Query("type") int type);
}
