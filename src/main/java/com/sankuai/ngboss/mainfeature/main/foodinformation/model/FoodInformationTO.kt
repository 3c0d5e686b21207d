package com.sankuai.ngboss.mainfeature.main.foodinformation.model

/**
 * One page of the food information list, as FoodInformationViewModel holds it.
 */
class FoodInformationTO
