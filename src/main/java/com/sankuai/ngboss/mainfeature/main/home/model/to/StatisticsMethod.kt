package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 卡片的统计口径（环比口径），type 随卡片数据请求发回。
 */
data class StatisticsMethod(val type: Int? = null, val name: String? = null)
