package com.sankuai.ngboss.mainfeature.dish.batch.model.to

/**
 * What the React Native batch page answers: where to go back to (backType, see BatchBackType),
 * or the next batch settings (scene codes) with the dishes to keep selected.
 */
class MRNBatchResultTO {
    var backType: Int? = null
    var dishMessageCodeList: ArrayList<Int>? = null
    var spuIds: List<Long>? = null
}
