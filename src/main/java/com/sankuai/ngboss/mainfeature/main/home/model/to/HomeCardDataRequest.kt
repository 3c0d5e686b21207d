/*
 * A mutable body for the card endpoints. Every field is nullable and starts as null, so callers
 * set only the filters that apply.
 */
package com.sankuai.ngboss.mainfeature.main.home.model.to

class HomeCardDataRequest {
    /**
     * 卡片ID
     */
    var componentId : Int? = null
    // A list form beside the single componentId. Both may be set, since nothing here checks one
    // against the other.
    var componentIds : List<Int>? = null

    var desc: Int? = null

    var metricsRange: Int? = null

    var orgIds: List<Int>? = null

    var timePeriod: Int? = null

    var reqJson: String? = null

    var layoutModule: Int? = null

    var startDate: Long? = null
    var endDate: Long? = null

    var layoutIdentityType : Int? = null
    var statisticsMethod: Int ?= null
    var chainRelativeRatio: Int ?= null
    var compareMode: Int ?= null
    var comparisonDelta: Int ?= null
    var comparableMetric: Int ?= null
    var businessType: Int ?= null
}
