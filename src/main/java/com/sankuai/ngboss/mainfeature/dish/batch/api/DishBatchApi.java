package com.sankuai.ngboss.mainfeature.dish.batch.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DeleteTO;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.UpdateSideTO;

import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxListTO;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The batch operations on dishes.
 */
@UniqueKey("rmsAPI")
public interface DishBatchApi {

    @POST("/api/v1/goods/batch/delete")
    Observable<ApiResponse2<Object>> batchDelete(@Body DeleteTO body);

    @POST("/api/v1/goods/batch/side-spus")
    Observable<ApiResponse2<Object>> updateSides(@Body UpdateSideTO body);

    @GET("/api/v1/goods/side-spus")
    Observable<ApiResponse2<List<DishSideTO>>> getSides();

    @POST("/api/v1/goods/batch/image")
    Observable<ApiResponse2<Object>> updateImage(@Body Map<String, Object> body);

    /**
     * Sets the sale status of the dishes (items: id and type); saleTime is when a timed start
     * begins (ms), 0 otherwise.
     */
    @POST("/api/v1/goods/batch/sale-status")
    Observable<ApiResponse2<Object>> updateSaleStatus(@Body Map<String, Object> body);

    /**
     * The store's lunch boxes: boxId, name and price (fen) of each.
     */
    @GET("/api/v1/goods/lunch-boxes")
    Observable<ApiResponse2<LunchBoxListTO>> getLunchBoxes();
}
