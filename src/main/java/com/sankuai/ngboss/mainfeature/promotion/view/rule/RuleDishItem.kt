package com.sankuai.ngboss.mainfeature.promotion.view.rule

import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.RuleItem

/**
 * One dish row under a rule tier: the dish and the tier it belongs to.
 */
data class RuleDishItem(val dish: DishExtensionInfoTO, val ruleItem: RuleItem) {
    val dishExtension: DishExtensionInfoTO
        get() = dish
}
