package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to

/**
 * Which category group an ordering endpoint shows.
 */
class EndPointSetting {
    var endpointCode: Int? = null
    var endpointName: String? = null
    var categoryGroupCode: Int? = null
    var categoryGroupName: String? = null
}
