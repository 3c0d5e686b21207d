package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to

import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO

/**
 * A display category save: the category (no id: a new one) of a group, its parent and level, its
 * images, and, when modifyRelSpus is 1, the dishes linked to it.
 */
class EditDisplayCategoryRequestTO {
    var categoryId: Long? = null
    var name: String? = null
    var parentId: Long? = null
    var categoryGroupCode: Long? = null
    var brandId: Long? = null
    var level: Int? = null
    var modifyRelSpus: Int = 0
    var relSpuIds: List<Long>? = null
    var multimedias: MutableList<MultimediaTO>? = null
}
