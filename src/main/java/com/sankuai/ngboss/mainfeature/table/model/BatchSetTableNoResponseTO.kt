package com.sankuai.ngboss.mainfeature.table.model

/** The batch code update: saved or not, and the tables whose codes conflict. */
class BatchSetTableNoResponseTO {
    var result: Boolean = false
    var conflictTableIds: List<Int>? = null
}
