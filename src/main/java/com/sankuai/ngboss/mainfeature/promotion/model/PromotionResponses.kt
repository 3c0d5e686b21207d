package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/** 新建活动的结果：新活动的 id */
data class CampaignCreateResponse(var campaignId: Long = 0) : Serializable

/** 重新开启活动的结果 */
data class PromotionRestartResponseTO(var result: Boolean = false) : Serializable

/** 活动可用的渠道 */
data class PromotionChannelListTO(var campaignChannelList: List<ChannelTO>? = null) : Serializable

/** 分页：第 pageNo 页（从 1 起），每页 pageSize 条，共 totalCount 条、totalPage 页 */
data class Page(var pageNo: Int = 0, var pageSize: Long = 20, var totalCount: Long = 0, var totalPage: Long = 0) : Serializable

/** 查询活动操作记录的请求 */
data class OperationRecordRequestParam(var campaignId: Long = 0, var pageNo: Int = 1, var pageSize: Long = 20) : Serializable

/** 活动操作记录的一页 */
data class OperationTO(var page: Page = Page(), var items: MutableList<OperationItem> = ArrayList()) : Serializable

