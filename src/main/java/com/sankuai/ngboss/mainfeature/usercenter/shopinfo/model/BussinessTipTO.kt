package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model

/**
 * The store's settlement-time changes in effect: up to three histories, oldest first, each a
 * range of business days and the clearing time that counts them.
 */
data class BussinessTipTO(
    var histories: MutableList<BusinessHistoryTO> = ArrayList()
)

/**
 * One settlement rule: clearTimeStr is its clearing time ("05:00:00"), dayPeriod the business
 * days it covers ("3月1日-3月5日"), timePeriod how a day is counted under it, businessEndZero the
 * start (00:00, in millis) of its last business day.
 */
data class BusinessHistoryTO(
    var clearTimeStr: String = "",
    var dayPeriod: String = "",
    var timePeriod: String = "",
    var businessEndZero: Long = 0
)
