package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.BatchBindGoodsRequestTo;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryRequestTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategorySortRequestTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryDetailTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryGroupItem;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategorySettingRequestTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.EditDisplayCategoryRequestTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.EndPointSetting;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.NoDisplayRequestTo;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.NoDisplayResponseTo;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.PrintTOs;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.RemoveCategoryResultTO;

import java.util.List;

import io.reactivex.Observable;

/**
 * Display categories: which category group each ordering endpoint shows, and the groups there are.
 */
@UniqueKey("rmsAPI")
public interface DisplayCategoryApi {

    @GET("/api/v1/display-category/endpoint-settings")
    Observable<ApiResponse2<List<EndPointSetting>>> queryEndpointSettings();

    @GET("/api/v1/display-category/groups")
    Observable<ApiResponse2<List<DisplayCategoryGroupItem>>> queryCategoryGroups();

    @POST("/api/v1/display-category/endpoint-settings/save")
    Observable<ApiResponse2<BooleanApiResponse>> saveEndpointSettings(@Body DisplayCategorySettingRequestTO request);

    /**
     * The categories of a group, first level with their children; source, when given, keeps those
     * of that source (1 made by the store, 2 by the HQ).
     */
    @GET("/api/v1/display-category/categories")
    Observable<ApiResponse2<List<DishCategoryTO>>> queryCategories(@Query("categoryGroupCode") int categoryGroupCode, @Query("source") Integer source);

    @POST("/api/v1/display-category/no-display-dishes")
    Observable<ApiResponse2<NoDisplayResponseTo>> queryNoDisplayDishes(@Body NoDisplayRequestTo request);

    /**
     * Links dishes to one category of a group.
     */
    @POST("/api/v1/display-category/spus/batch-bind")
    Observable<ApiResponse2<BooleanApiResponse>> batchBindGoods(@Body BatchBindGoodsRequestTo request);

    @POST("/api/v1/display-category/categories/sort")
    Observable<ApiResponse2<BooleanApiResponse>> sortCategories(@Body DishCategorySortRequestTO request);

    @GET("/api/v1/display-category/categories/detail")
    Observable<ApiResponse2<DisplayCategoryDetailTO>> queryCategoryDetail(@Query("categoryId") long categoryId);

    /**
     * Deletes a category; deleteType 1 deletes its second-level categories with it.
     */
    @POST("/api/v1/display-category/categories/delete")
    Observable<ApiResponse2<RemoveCategoryResultTO>> deleteCategory(@Query("categoryId") long categoryId, @Query("deleteType") int deleteType);

    /**
     * One category of a group (0: the base categories), with what may be changed.
     */
    @GET("/api/v1/display-category/categories/one")
    Observable<ApiResponse2<DishCategoryTO>> queryCategory(@Query("categoryId") Long categoryId, @Query("categoryGroupCode") int categoryGroupCode);

    /**
     * The edit page's save: its view model's createCategory sends the loaded category, id kept.
     */
    @POST("/api/v1/display-category/categories/update")
    Observable<ApiResponse2<BooleanApiResponse>> createCategory(@Body DishCategoryTO category);

    /**
     * The add page's save (with save-and-continue): its view model's updateCategory sends a new one.
     */
    @POST("/api/v1/display-category/categories/create")
    Observable<ApiResponse2<BooleanApiResponse>> updateCategory(@Body DishCategoryRequestTO request);

    /**
     * Adds (no categoryId) or changes a display category of a group.
     */
    @POST("/api/v1/display-category/categories/save")
    Observable<ApiResponse2<BooleanApiResponse>> saveCategory(@Body EditDisplayCategoryRequestTO request);

    @GET("/api/v1/dish/print-configs")
    Observable<ApiResponse2<PrintTOs>> queryPrintConfigs();
}
