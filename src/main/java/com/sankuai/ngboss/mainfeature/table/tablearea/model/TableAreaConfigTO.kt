package com.sankuai.ngboss.mainfeature.table.tablearea.model

/** One area's settings as saved: its name, the dish categories it sells and its price type. */
class TableAreaConfigTO {
    var tableAreaId: Int? = null
    var tableAreaName: String? = null
    var categoryIdList: List<Long>? = null
    var priceCategoryCode: Int? = null
}
