package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to

/**
 * The outcome of deleting a category: code 0 deleted; 28801 asks to confirm deleting its children
 * too; 28800 or another code with a description refuses.
 */
class RemoveCategoryResultTO {
    var code: Int = 0
    var description: String? = null
}
