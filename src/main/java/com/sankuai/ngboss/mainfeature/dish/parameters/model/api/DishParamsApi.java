package com.sankuai.ngboss.mainfeature.dish.parameters.model.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.BoxInfo;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamListItemTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishMethodCategoryCreateTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishMethodCategorys;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideSpusCategory;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSpecCreateTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSpecDetailTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSpecEditResultTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishTagDetailTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishUnitDetailTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DeleteSideReqTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishSideCategoryReqTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishSideSpuTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.LunchBoxTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DeleteDishMethodTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishMethodDetailTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.MethodLinkDishTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishSpecsHandleTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishTagHandleTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishUnitTagTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishParamSortRequest;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishSideVO;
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

    @GET("/api/v1/dish/params/spec/detail")
    Observable<ApiResponse2<DishSpecDetailTO>> getSpecDetail(@Query("id") long id);

    /**
     * Creates a spec with the dishes linked to it and their prices; the dishes that could not be
     * linked come back.
     */
    @POST("/api/v1/dish/params/spec/create")
    Observable<ApiResponse2<DishSpecCreateTO>> createSpec(@Body DishSpecsHandleTO spec);

    /**
     * Changes a spec; with remindFlag 1 unlinking dishes that combos use is refused, their names
     * coming back to confirm.
     */
    @POST("/api/v1/dish/params/spec/edit")
    Observable<ApiResponse2<DishSpecEditResultTO>> editSpec(@Body DishSpecsHandleTO spec);

    @POST("/api/v1/dish/params/spec/delete")
    Observable<ApiResponse2<NetBooleanResponse>> deleteSpec(@Query("id") long id);

    @GET("/api/v1/dish/params/tag/detail")
    Observable<ApiResponse2<DishTagDetailTO>> getTagDetail(@Query("id") long id);

    /**
     * Creates a tag (no id) of a kind (attrType) or changes one, with the dishes linked to it.
     */
    @POST("/api/v1/dish/params/tag/save")
    Observable<ApiResponse2<NetBooleanResponse>> saveTag(@Body DishTagHandleTO tag);

    @POST("/api/v1/dish/params/tag/delete")
    Observable<ApiResponse2<NetBooleanResponse>> deleteTag(@Query("id") long id);

    /**
     * The cooking methods, a row per method with its group (a group without methods: one row with
     * no method); methodGroupId, when given, keeps that group's.
     */
    @GET("/api/v1/dish/params/method/list")
    Observable<ApiResponse2<DishMethodCategorys>> queryMethods(@Query("methodGroupId") Long methodGroupId);

    @POST("/api/v1/dish/params/method-group/create")
    Observable<ApiResponse2<DishMethodCategoryCreateTO>> createMethodGroup(@Query("name") String name);

    @POST("/api/v1/dish/params/method-group/rename")
    Observable<ApiResponse2<NetBooleanResponse>> renameMethodGroup(@Query("id") Long id, @Query("name") String name);

    @POST("/api/v1/dish/params/method-group/delete")
    Observable<ApiResponse2<NetBooleanResponse>> deleteMethodGroup(@Query("id") Long id);

    /**
     * Links the dishes to every method of the group.
     */
    @POST("/api/v1/dish/params/method-group/link")
    Observable<ApiResponse2<MethodLinkDishTO>> linkMethodGroupDishes(@Body MethodLinkDishTO link);

    /**
     * Creates a method (no methodId) or changes one, with its dishes.
     */
    @POST("/api/v1/dish/params/method/save")
    Observable<ApiResponse2<MethodLinkDishTO>> saveMethod(@Body MethodLinkDishTO method);

    @GET("/api/v1/dish/params/method/detail")
    Observable<ApiResponse2<DishMethodDetailTO>> getMethodDetail(@Query("id") long id);

    @POST("/api/v1/dish/params/method/delete")
    Observable<ApiResponse2<NetBooleanResponse>> deleteMethod(@Body DeleteDishMethodTO method);

    @POST("/api/v1/dish/params/side-group/create")
    Observable<ApiResponse2<DishMethodCategoryCreateTO>> createSideGroup(@Body DishSideCategoryReqTO request);

    @POST("/api/v1/dish/params/side-group/rename")
    Observable<ApiResponse2<BooleanApiResponse>> renameSideGroup(@Body DishSideCategoryReqTO request);

    @POST("/api/v1/dish/params/side-group/delete")
    Observable<ApiResponse2<BooleanApiResponse>> deleteSideGroup(@Body DishSideCategoryReqTO request);

    /**
     * The sides of a side group.
     */
    @GET("/api/v1/dish/params/side-group/sides")
    Observable<ApiResponse2<DishSideSpusCategory>> querySideGroup(@Query("categoryId") long categoryId);

    /**
     * Links the dishes (spuIds) to the side group (groupId).
     */
    @POST("/api/v1/dish/params/side-group/link")
    Observable<ApiResponse2<BooleanApiResponse>> linkSideGroupDishes(@Body DishSideTO request);

    @GET("/api/v1/dish/params/side/detail")
    Observable<ApiResponse2<DishSideSpuTO>> getSideDetail(@Query("id") long id);

    /**
     * The store's side-dish setting.
     */
    @GET("/api/v1/dish/params/side/setting")
    Observable<ApiResponse2<DishSideVO>> getSideSetting();

    @POST("/api/v1/dish/params/side/save")
    Observable<ApiResponse2<BooleanApiResponse>> saveSide(@Body DishSideTO side);

    @POST("/api/v1/dish/params/side/delete")
    Observable<ApiResponse2<BooleanApiResponse>> deleteSides(@Body DeleteSideReqTO request);

    @GET("/api/v1/dish/params/lunch-box/detail")
    Observable<ApiResponse2<BoxInfo>> getLunchBoxDetail(@Query("id") long id);

    /**
     * Creates a lunch box (no boxId) or changes one, with the dishes linked to it.
     */
    @POST("/api/v1/dish/params/lunch-box/save")
    Observable<ApiResponse2<NetBooleanResponse>> saveLunchBox(@Body LunchBoxTO lunchBox);

    @POST("/api/v1/dish/params/lunch-box/delete")
    Observable<ApiResponse2<NetBooleanResponse>> deleteLunchBox(@Query("id") long id);
}
