/*
 * Two callbacks for a campaign's detail page. One hands a loaded campaign to the view model and
 * reloads its operation records. The other, once a stop request succeeds, shows a toast and asks
 * the view model to reload the campaign.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO

/**
 * 活动详情的加载结果：交给 viewModel 的活动，并从第一页重新加载操作记录
 */
class ReloadCampaignCallback(private val viewModel: PromotionViewModel, private val campaignId: Long) :
        ResponseCallback<StoreCampaignTO>(viewModel) {

    override fun onSuccess(data: StoreCampaignTO?) {
        // A null body leaves the campaign and the records as they are.
        data ?: return
        viewModel.postCampaign(data)
        viewModel.reloadOperationRecords(campaignId)
    }
}

/**
 * 停用活动的结果：成功时提示并重新加载活动，活动状态随之变为已停止
 */
class StopCampaignCallback(private val viewModel: PromotionViewModel, private val campaignId: Long) :
        ResponseCallback<NetBooleanResponse>(viewModel) {

    override fun onSuccess(data: NetBooleanResponse?) {
        // The answer's value is never read, so any success counts as stopped.
        viewModel.showToast("停用成功")
        viewModel.reloadCampaign(campaignId)
    }
}
