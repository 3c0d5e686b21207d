package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 渠道构成卡片的图例项：渠道名与占比。
 */
data class ChannelCompositionMetrics(val orderChannelName: String? = null, val proportion: String? = null)
