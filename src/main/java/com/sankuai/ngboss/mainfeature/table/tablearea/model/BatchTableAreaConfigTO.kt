package com.sankuai.ngboss.mainfeature.table.tablearea.model

/** The same dish categories and price type set for several areas at once. */
class BatchTableAreaConfigTO {
    var tableAreaId: ArrayList<Int>? = null
    var categoryIdList: List<Long>? = null
    var priceCategoryCode: Int? = null
}
