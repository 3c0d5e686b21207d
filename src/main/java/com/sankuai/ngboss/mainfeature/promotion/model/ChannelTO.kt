package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 活动可用的渠道：渠道编号（ChannelType.code）与名称
 */
data class ChannelTO(
    var channelCode: Int = 0,
    var channelName: String? = null
) : Serializable
