/*
 * Declares the banquet classification calls as RxJava Observables of ApiResponse2.
 * BanquetClassificationViewModel uses them, supplying the page numbers, the form to save and the
 * delete force flag.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetclassification.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * Banquet classifications: a paged list of level-1 ones with their children, the level-1 list for
 * the parent picker, save and delete.
 */
@UniqueKey("rmsAPI")
public interface BanquetClassificationApi {

    /**
     * pageNo starts at 1; the view model always passes a pageSize of 20.
     */
    @GET("/api/v1/banquet/classifications")
    Observable<ApiResponse2<BanquetClassificationPageTO>> queryClassifications(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("/api/v1/banquet/classifications/parents")
    Observable<ApiResponse2<List<BanquetClassificationTO>>> queryParents();

    /**
     * The whole classification is posted to this one path; the reply carries a
     * BanquetClassificationTO.
     */
    @POST("/api/v1/banquet/classifications/save")
    Observable<ApiResponse2<BanquetClassificationTO>> save(@Body BanquetClassificationTO classification);

    /**
     * banquetId and force travel as query parameters even though this is a POST.
     */
    @POST("/api/v1/banquet/classifications/delete")
    Observable<ApiResponse2<NetBooleanResponse>> delete(@Query("banquetId") long banquetId, @Query("force") boolean force);
}
