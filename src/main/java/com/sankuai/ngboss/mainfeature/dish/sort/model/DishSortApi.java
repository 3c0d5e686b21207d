package com.sankuai.ngboss.mainfeature.dish.sort.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;

import io.reactivex.Observable;

/**
 * Saves the order of the dishes of a category.
 */
@UniqueKey("rmsAPI")
public interface DishSortApi {

    @POST("/api/v1/goods/sort")
    Observable<ApiResponse2<Object>> sort(@Body DishSortRequest request);
}
