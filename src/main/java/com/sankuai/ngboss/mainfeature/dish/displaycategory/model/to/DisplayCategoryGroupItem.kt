package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to

/**
 * A category group an endpoint can show: its code, name and type (0 base, 1 display).
 */
class DisplayCategoryGroupItem {
    var code: Int? = null
    var name: String? = null
    var type: Int? = null
}
