/*
 * Declares one parameterless GET that returns the categories as a list of DishCategoryTO, wrapped
 * in ApiResponse2 inside an RxJava Observable.
 */
package com.sankuai.ngboss.mainfeature.dish.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;

import java.util.List;

import io.reactivex.Observable;

/**
 * The store's dish categories, first-level ones with their sub-categories.
 */
@UniqueKey("rmsAPI")
public interface DishCategoryListApi {

    @GET("/api/v1/goods/categories")
    Observable<ApiResponse2<List<DishCategoryTO>>> getCategories();
}
