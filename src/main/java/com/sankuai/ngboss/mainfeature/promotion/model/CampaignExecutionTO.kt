package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 活动执行限制：每个已选渠道一条执行时点
 */
data class CampaignExecutionTO(
    var channelExecutionRuleList: List<ChannelExecutionRule> = ArrayList()
) : Serializable
