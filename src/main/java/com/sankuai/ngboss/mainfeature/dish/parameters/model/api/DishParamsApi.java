package com.sankuai.ngboss.mainfeature.dish.parameters.model.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamListItemTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishUnitDetailTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishUnitTagTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishParamSortRequest;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishSpecsVO;

import java.util.List;

import io.reactivex.Observable;

/**
 * Dish parameters: units, specs, tags, cooking methods, sides and lunch boxes.
 */
@UniqueKey("rmsAPI")
public interface DishParamsApi {

    /**
     * The parameters of one kind (unit, lunchBox, methodCategory, sideCategory, tag...) in their order;
     * tagType, when given, keeps the tags of that kind.
     */
    @GET("/api/v1/dish/params/list")
    Observable<ApiResponse2<List<DishParamListItemTO>>> list(@Query("type") String type, @Query("tagType") Integer tagType);

    @GET("/api/v1/dish/params/list?type=spec")
    Observable<ApiResponse2<List<DishSpecsVO>>> listSpecs();

    @POST("/api/v1/dish/params/sort")
    Observable<ApiResponse2<NetBooleanResponse>> sort(@Body DishParamSortRequest request);

    @GET("/api/v1/dish/params/unit/detail")
    Observable<ApiResponse2<DishUnitDetailTO>> getUnitDetail(@Query("id") long id);

    /**
     * Creates a unit (id 0) or changes one, with the dishes linked to it.
     */
    @POST("/api/v1/dish/params/unit/save")
    Observable<ApiResponse2<NetBooleanResponse>> saveUnit(@Body DishUnitTagTO unit);

    @POST("/api/v1/dish/params/unit/delete")
    Observable<ApiResponse2<NetBooleanResponse>> deleteUnit(@Query("id") long id);
}
