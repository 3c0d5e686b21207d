/*
 * Sealed set of statistics event codes, each pairing a cid with a bid.
 */
package com.sankuai.ngboss.baselibrary.statistics

sealed class EventCode private constructor(
    val cid: String,
    val bid: String
) {
    object DefaultCode : EventCode("c_eco_ph7n5qpr", "b_eco_2g5ezdpm_mc")
}
