package com.sankuai.ngboss.baselibrary.runtime.merchant

/**
 * The kind of organisation a merchant is: a store (POI) or a headquarters over stores.
 */
enum class OrgType(val value: Int) {
    POI(1),
    HEADQUARTERS(2);

    val code: Int get() = value

    fun code(): Int = value
}
