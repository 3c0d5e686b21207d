/*
 * Request fields for one chain card's data. Every field is nullable and starts null, so a caller
 * sets only those the card needs.
 */
package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 连锁卡片数据请求。
 */
class HomeCardDataNewRequest {
    var componentId: Int? = null
    var timePeriod: Int? = null
    var startDate: Long? = null
    var endDate: Long? = null
    var orgIds: List<Int>? = null
    var reqJson: String? = null
    var comparableMetric: Int? = null
    var comparisonDelta: Int? = null
    var chainRelativeRatio: Int? = null
    // statisticsMethod carries a StatisticsMethod.type and metricsRange a
    // MetricsRange.metricsCode.
    var statisticsMethod: Int? = null
    var metricsRange: Int? = null
    var desc: Int? = null
    var compareMode: Int? = null
}
