package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import java.io.Serializable

/**
 * A dish in a time-interval menu's detail: the dish (spu id, name, type) and its specs.
 */
class TimeDetailDishItemTO : Serializable {
    var id: Long? = null
    var name: String? = null
    var type: Int? = null
    var skus: List<TimeSkuTO> = ArrayList()
}
