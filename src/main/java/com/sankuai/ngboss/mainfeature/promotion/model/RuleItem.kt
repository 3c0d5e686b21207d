package com.sankuai.ngboss.mainfeature.promotion.model

/**
 * One tier (element rule) of a tiered campaign rule, whose dishes are listed under it.
 */
interface RuleItem {
    /** The ids of the tier's dishes (free, addition or reduce dishes). */
    val dishList: MutableList<Long>
}
