package com.sankuai.ngboss.mainfeature.dish.batch.model.to

import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO

/**
 * What the dish picker hands the React Native batch page: the chosen dishes and the batch
 * settings (scene codes) to apply to them.
 */
data class MRNBatchOperateTO(val dishes: List<DishItemVO>?, val batchCodes: ArrayList<Int>?)
