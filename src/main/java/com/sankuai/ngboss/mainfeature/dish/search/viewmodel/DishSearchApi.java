/*
 * Declares the dish search call the search view model makes through NetworkManager.
 */
package com.sankuai.ngboss.mainfeature.dish.search.viewmodel;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.List;

import io.reactivex.Observable;

/**
 * The store's dishes whose name holds a keyword.
 */
@UniqueKey("rmsAPI")
public interface DishSearchApi {

    /**
     * The view model sends the keyword trimmed, and an empty keyword when it was null.
     */
    @GET("/api/v1/goods/search")
    Observable<ApiResponse2<List<DishItemVO>>> search(@Query("keyword") String keyword);
}
