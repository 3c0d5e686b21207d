package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 一个渠道的活动执行时点：channelId 是 ChannelType 的编号，executionType 是 ChannelExecutionType 的值
 */
data class ChannelExecutionRule(
    var channelId: Int = 0,
    var executionType: Int = 0
) : Serializable
