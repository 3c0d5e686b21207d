/*
 * Empty class with no state or members; each food information view model creates its own instance.
 */
package com.sankuai.ngboss.mainfeature.main.foodinformation.model

class FoodInformationHolder
