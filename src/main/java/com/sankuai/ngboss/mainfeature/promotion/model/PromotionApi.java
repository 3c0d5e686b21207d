/*
 * Declares the campaign HTTP endpoints, each returning an RxJava Observable of an ApiResponse2
 * wrapper; PromotionRepository calls them and hands the results on. Calls about one campaign pass
 * its id as the campaignId query parameter, while create, operation records, campaign queries and
 * roles send a request object as the body.
 */
package com.sankuai.ngboss.mainfeature.promotion.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.mainfeature.promotion.role.RoleRequest;
import com.sankuai.ngboss.mainfeature.promotion.role.RoleResp;

import io.reactivex.Observable;

/**
 * 营销活动接口：门店活动的查询、创建、修改、停用、删除、重新开启与操作记录，活动可用的渠道与门店角色
 */
@UniqueKey("rmsAPI")
public interface PromotionApi {

    /**
     * Fetches one campaign's full details by id.
     */
    @GET("/api/v1/promotion/campaign")
    Observable<ApiResponse2<StoreCampaignTO>> getCampaign(@Query("campaignId") long campaignId);

    @POST("/api/v1/promotion/campaign/create")
    Observable<ApiResponse2<CampaignCreateResponse>> createCampaign(@Body StoreCampaignTO campaign);

    /**
     * Takes the id in the query and the edited campaign as the body.
     */
    @POST("/api/v1/promotion/campaign/update")
    Observable<ApiResponse2<NetBooleanResponse>> updateCampaign(@Query("campaignId") long campaignId, @Body StoreCampaignTO campaign);

    @POST("/api/v1/promotion/campaign/stop")
    Observable<ApiResponse2<NetBooleanResponse>> stopCampaign(@Query("campaignId") long campaignId);

    @POST("/api/v1/promotion/campaign/delete")
    Observable<ApiResponse2<NetBooleanResponse>> deleteCampaign(@Query("campaignId") long campaignId);

    /**
     * Restarting needs a new end date, sent as text in the query.
     */
    @POST("/api/v1/promotion/campaign/restart")
    Observable<ApiResponse2<PromotionRestartResponseTO>> restartCampaign(@Query("campaignId") long campaignId, @Query("endDate") String endDate);

    @POST("/api/v1/promotion/campaign/operations")
    Observable<ApiResponse2<OperationTO>> loadOperationRecords(@Body OperationRecordRequestParam request);

    /**
     * Pages through the store's campaigns using the filters in PromotionManageRequest.
     */
    @POST("/api/v1/promotion/campaigns/query")
    Observable<ApiResponse2<PromotionManageListTO>> queryCampaigns(@Body PromotionManageRequest request);

    @GET("/api/v1/promotion/channels")
    Observable<ApiResponse2<PromotionChannelListTO>> loadChannelList();

    /**
     * Roles are requested through a POST body rather than query parameters.
     */
    @POST("/api/v1/promotion/roles")
    Observable<ApiResponse2<RoleResp>> loadRoles(@Body RoleRequest request);
}
