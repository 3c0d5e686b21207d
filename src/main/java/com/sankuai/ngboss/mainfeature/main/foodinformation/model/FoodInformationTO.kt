package com.sankuai.ngboss.mainfeature.main.foodinformation.model

/**
 * One page of the food information list, as FoodInformationViewModel holds it; the home page
 * shows its items under the food information title.
 */
class FoodInformationTO {
    var items: List<Any>? = null
}
