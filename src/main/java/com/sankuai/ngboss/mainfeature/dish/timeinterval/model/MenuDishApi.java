package com.sankuai.ngboss.mainfeature.dish.timeinterval.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.mainfeature.dish.model.bean.SpuTO;

import java.util.List;

import io.reactivex.Observable;

/**
 * The dish library's prices of a time menu's dishes.
 */
@UniqueKey("rmsAPI")
public interface MenuDishApi {

    /**
     * The store prices of each dish's specs; spuIds are joined by commas.
     */
    @GET("/api/v1/goods/spu-prices")
    Observable<ApiResponse2<List<SpuTO>>> querySpuPrices(@Query("spuIds") String spuIds);
}
