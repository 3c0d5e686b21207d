/*
 * Declares the table and area endpoints for NetworkManager.getService. Each method returns an
 * Observable of ApiResponse2 around the payload, which TableRepository and TableAreaRepository
 * pass through RxTransformer.handleResponse before subscribing their callbacks. Reads are GET
 * calls that take at most an areaId query parameter. Writes are POST calls whose body is either a
 * typed request object or a Map built by a repository.
 */
package com.sankuai.ngboss.mainfeature.table.tables.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.BatchTableAreaAddConfigTO;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.BatchTableAreaConfigTO;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableArea;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableAreaAllConfigTO;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableAreaConfigTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.AddTableTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.BatchAddTableTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.TableTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.UpdateTableTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO;

import java.util.List;
import java.util.Map;

import com.sankuai.ngboss.mainfeature.table.model.BatchSetTableNoRequestTO;
import com.sankuai.ngboss.mainfeature.table.model.BatchSetTableNoResponseTO;

import io.reactivex.Observable;

/**
 * 桌台管理接口: the store's tables by area, and adding, changing, deleting and ordering tables.
 */
@UniqueKey("rmsAPI")
public interface TableApi {

    /**
     * One answer for every area with its tables; its CombineAreaTableTO holds the AreaTablesTO
     * rows that DishAdditionAdapter lists.
     */
    @GET("/api/v1/tables/area-tables")
    Observable<ApiResponse2<CombineAreaTableTO>> queryAreaTables();

    /**
     * The plain area list; each TableArea carries its table count.
     */
    @GET("/api/v1/tables/areas")
    Observable<ApiResponse2<List<TableArea>>> queryTableAreas();

    /**
     * The tables of one area, with areaId sent as a query parameter.
     */
    @GET("/api/v1/tables")
    Observable<ApiResponse2<List<TableTO>>> queryTables(@Query("areaId") int areaId);

    /**
     * Adds a single table; the batch form follows.
     */
    @POST("/api/v1/tables/add")
    Observable<ApiResponse2<BooleanApiResponse>> addTable(@Body AddTableTO request);

    /**
     * Adds several tables in one request.
     */
    @POST("/api/v1/tables/batch-add")
    Observable<ApiResponse2<BooleanApiResponse>> batchAddTables(@Body BatchAddTableTO request);

    /**
     * Changes one table and answers with a plain flag. The batch code change below instead answers
     * with the ids of conflicting tables.
     */
    @POST("/api/v1/tables/update")
    Observable<ApiResponse2<BooleanApiResponse>> updateTable(@Body UpdateTableTO request);

    /**
     * The body is {"tableIds": [...]}.
     */
    @POST("/api/v1/tables/batch-update-no")
    Observable<ApiResponse2<BatchSetTableNoResponseTO>> batchSetTableNo(@Body BatchSetTableNoRequestTO request);

    /**
     * TableRepository sends {"tableIds": [...]}; deleting one table uses the same call with a
     * one-element list.
     */
    @POST("/api/v1/tables/delete")
    Observable<ApiResponse2<BooleanApiResponse>> deleteTables(@Body Map<String, Object> request);

    /**
     * The body is {"areaId": .., "tableId": .., "sortType": ..}.
     */
    @POST("/api/v1/tables/sort")
    Observable<ApiResponse2<BooleanApiResponse>> sortTables(@Body Map<String, Object> request);

    /**
     * Whether dish sales (categories and price) can be set per area.
     */
    @GET("/api/v1/tables/areas/sell-enabled")
    Observable<ApiResponse2<BooleanApiResponse>> querySellEnabled();

    /**
     * The body is {"areaId": .., "position": ..}.
     */
    @POST("/api/v1/tables/areas/sort")
    Observable<ApiResponse2<BooleanApiResponse>> sortAreas(@Body Map<String, Object> request);

    /**
     * What an area can be set to, with the area's settings (areaId 0: a new area).
     */
    @GET("/api/v1/tables/areas/config")
    Observable<ApiResponse2<TableAreaAllConfigTO>> queryAreaConfig(@Query("areaId") int areaId);

    /**
     * The request carries the store id and the settings of every new area.
     */
    @POST("/api/v1/tables/areas/add")
    Observable<ApiResponse2<BooleanApiResponse>> addTableAreas(@Body BatchTableAreaAddConfigTO request);

    /**
     * Saves one area's name, categories and price type; the batch call below sets many areas at
     * once.
     */
    @POST("/api/v1/tables/areas/update")
    Observable<ApiResponse2<BooleanApiResponse>> updateTableArea(@Body TableAreaConfigTO request);

    @POST("/api/v1/tables/areas/batch-update")
    Observable<ApiResponse2<BooleanApiResponse>> batchUpdateTableAreas(@Body BatchTableAreaConfigTO request);

    /**
     * The body is {"areaId": ..}.
     */
    @POST("/api/v1/tables/areas/delete")
    Observable<ApiResponse2<BooleanApiResponse>> deleteTableArea(@Body Map<String, Object> request);
}
