package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 卡片可选的指标范围，metricsCode 随卡片数据请求发回。
 */
data class MetricsRange(val metricsCode: Int? = null, val metricsName: String? = null, val displayName: String? = null)
