/*
 * Retrofit-style declaration of the dish server calls, each returning an RxJava Observable of
 * ApiResponse2 that callers compose and subscribe. Reads are GETs with at most one query
 * parameter. Previews, combined-dish loading, the order-data check, add and update are POSTs with
 * a body. Add and update share the DishRepository.DishEditableData body.
 */
package com.sankuai.ngboss.mainfeature.dish.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.mainfeature.dish.association.DishAssociationTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CategoryDetailTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CombineDishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishDetailResponse;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishHelperTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewRequest;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishOrderDataCheckRequest;
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MethodTO;

import java.util.List;

import io.reactivex.Observable;

/**
 * The dish endpoints of the server.
 */
@UniqueKey("rmsAPI")
public interface DishApi {

    /**
     * Takes no parameters; the reply is one DishHelperTO.
     */
    @GET("/api/v1/goods/helper")
    Observable<ApiResponse2<DishHelperTO>> getDishHelper();

    @GET("/api/v1/goods/category/detail")
    Observable<ApiResponse2<CategoryDetailTO>> getCategoryDetail();

    /**
     * The reply is a list of MethodTO with no filter sent.
     */
    @GET("/api/v1/goods/methods")
    Observable<ApiResponse2<List<MethodTO>>> getMethods();

    /**
     * Posts a DishIconPreviewRequest and gets one DishIconPreviewTO back.
     */
    @POST("/api/v1/goods/images/preview")
    Observable<ApiResponse2<DishIconPreviewTO>> getDishIconPreview(@Body DishIconPreviewRequest request);

    /**
     * keyword is sent as a query parameter; the reply is a plain list of strings.
     */
    @GET("/api/v1/goods/images/search")
    Observable<ApiResponse2<List<String>>> searchPictures(@Query("keyword") String keyword);

    @POST("/api/v1/goods/combine-dishes")
    Observable<ApiResponse2<CombineDishCategoryTO>> loadCombineDishes(@Body DishCombineRequestBean request);

    /**
     * spuId is sent as a long query parameter.
     */
    @GET("/api/v1/goods/detail")
    Observable<ApiResponse2<DishDetailResponse>> getDishDetail(@Query("spuId") long spuId);

    /**
     * DishAssociationRepository calls this with the name being typed.
     */
    @GET("/api/v1/goods/associated-names")
    Observable<ApiResponse2<DishAssociationTO>> getAssociatedNames(@Query("name") String name);

    /**
     * The data type is Object, so no field of the reply is read through this declaration.
     */
    @POST("/api/v1/goods/order-data/check")
    Observable<ApiResponse2<Object>> checkOrderData(@Body DishOrderDataCheckRequest request);

    /** What a new dish starts with: the default spec, the two units and the print settings. */
    @GET("/api/v1/goods/default")
    Observable<ApiResponse2<DishRepository.DishDefault>> getDishDefault();

    /**
     * Add and update post the same DishEditableData type to different paths, and both reply with
     * Object.
     */
    @POST("/api/v1/goods/add")
    Observable<ApiResponse2<Object>> addDish(@Body DishRepository.DishEditableData data);

    @POST("/api/v1/goods/update")
    Observable<ApiResponse2<Object>> updateDish(@Body DishRepository.DishEditableData data);
}
