package com.sankuai.ngboss.mainfeature.dish.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CategoryDetailTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishHelperTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MethodTO;

import java.util.List;

import io.reactivex.Observable;

/**
 * The dish endpoints of the server.
 */
@UniqueKey("rmsAPI")
public interface DishApi {

    @GET("/api/v1/goods/helper")
    Observable<ApiResponse2<DishHelperTO>> getDishHelper();

    @GET("/api/v1/goods/category/detail")
    Observable<ApiResponse2<CategoryDetailTO>> getCategoryDetail();

    @GET("/api/v1/goods/methods")
    Observable<ApiResponse2<List<MethodTO>>> getMethods();
}
