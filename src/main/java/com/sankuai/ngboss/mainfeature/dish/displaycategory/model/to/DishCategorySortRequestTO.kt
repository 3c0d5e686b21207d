package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to

/**
 * A new order of sibling categories of a group: their ids, first to last.
 */
class DishCategorySortRequestTO(val categoryGroupCode: Int, val categoryIds: List<Long?>)
