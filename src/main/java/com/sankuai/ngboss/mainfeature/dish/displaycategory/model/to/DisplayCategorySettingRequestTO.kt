package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to

/**
 * The category group chosen for each endpoint.
 */
class DisplayCategorySettingRequestTO(val settings: List<DisplayCategorySettingItemTO>) {
    class DisplayCategorySettingItemTO(val categoryGroupCode: Int?, val endpointCode: Int?)
}
