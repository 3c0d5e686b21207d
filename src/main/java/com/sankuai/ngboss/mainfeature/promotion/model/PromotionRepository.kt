/*
 * Runs each PromotionApi call through the same chain: RxTransformer.handleResult turns the
 * ApiResponse2 wrapper into the data the callback expects, observeOn moves delivery to the Android
 * main thread, and subscribe hands the outcome to the given ResponseCallback. Each method starts
 * its request when called and returns nothing, so callers learn the result only through the
 * callback.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.mainfeature.promotion.role.RoleRequest
import com.sankuai.ngboss.mainfeature.promotion.role.RoleResp
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 营销活动的数据来源：每个请求的结果在主线程交给 callback
 */
class PromotionRepository {

    /**
     * Obtained from NetworkManager once per repository and reused by every method.
     */
    private val api = NetworkManager.getService(PromotionApi::class.java)

    fun getCampaign(campaignId: Long, callback: ResponseCallback<StoreCampaignTO>) {
        api.getCampaign(campaignId)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * On success the callback gets the new campaign's id inside CampaignCreateResponse.
     */
    fun createCampaign(campaign: StoreCampaignTO, callback: ResponseCallback<CampaignCreateResponse>) {
        api.createCampaign(campaign)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Sends the edited campaign for an existing campaignId; the callback gets a
     * NetBooleanResponse.
     */
    fun updateCampaign(campaignId: Long, campaign: StoreCampaignTO, callback: ResponseCallback<NetBooleanResponse>) {
        api.updateCampaign(campaignId, campaign)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Stopping sends only the id; the reply is a NetBooleanResponse.
     */
    fun stopCampaign(campaignId: Long, callback: ResponseCallback<NetBooleanResponse>) {
        api.stopCampaign(campaignId)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Deleting likewise sends only the id and replies with a NetBooleanResponse.
     */
    fun deleteCampaign(campaignId: Long, callback: ResponseCallback<NetBooleanResponse>) {
        api.deleteCampaign(campaignId)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * endDate is passed through unchanged as query text.
     */
    fun restartCampaign(campaignId: Long, endDate: String, callback: ResponseCallback<PromotionRestartResponseTO>) {
        api.restartCampaign(campaignId, endDate)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * The request carries the campaign id and paging, which default to page 1 with 20 records.
     */
    fun loadOperationRecords(request: OperationRecordRequestParam, callback: ResponseCallback<OperationTO>) {
        api.loadOperationRecords(request)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * The callback gets one page of campaigns, with paging details in its page field.
     */
    fun queryCampaigns(request: PromotionManageRequest, callback: ResponseCallback<PromotionManageListTO>) {
        api.queryCampaigns(request)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Takes no input; the callback's campaignChannelList may be null.
     */
    fun loadChannelList(callback: ResponseCallback<PromotionChannelListTO>) {
        api.loadChannelList()
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    fun loadRoles(request: RoleRequest, callback: ResponseCallback<RoleResp>) {
        api.loadRoles(request)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }
}
