package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean

/**
 * Request body for the provinces and cities that hold the account's stores; the ids of the cities
 * chosen now, or null.
 */
data class GeoInfoRequest(var cityIds: List<Long>?)
