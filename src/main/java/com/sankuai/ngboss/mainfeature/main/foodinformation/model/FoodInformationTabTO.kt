package com.sankuai.ngboss.mainfeature.main.foodinformation.model

/**
 * The tabs of the food information page, as FoodInformationTabViewModel holds them.
 */
class FoodInformationTabTO
