package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.enums

/**
 * The dish field a display category operation changes, as the dish picker checks it against each
 * dish's field control (DISH_FIELD_PERMISSION_KEY).
 */
enum class DishPermission(val key: String) {
    BATCH_SET("displayCategoryId")
}
