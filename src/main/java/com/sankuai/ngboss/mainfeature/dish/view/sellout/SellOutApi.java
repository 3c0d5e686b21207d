package com.sankuai.ngboss.mainfeature.dish.view.sellout;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The store's takeout dishes and their import into the dish library.
 */
@UniqueKey("rmsAPI")
public interface SellOutApi {

    @GET("/api/v1/goods/sell-out/dishes")
    Observable<ApiResponse2<List<DishItemVO>>> getTakeoutDishes();

    /**
     * The body holds the strategies, the target category and the takeout dish ids; the answer is
     * how many dishes were imported.
     */
    @POST("/api/v1/goods/sell-out/import")
    Observable<ApiResponse2<Integer>> importDishes(@Body Map<String, Object> body);
}
