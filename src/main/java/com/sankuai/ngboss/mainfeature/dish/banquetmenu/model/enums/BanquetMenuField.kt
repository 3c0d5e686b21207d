package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.enums

/**
 * The fields of a banquet menu that headquarters may leave editable for a store, by the code the
 * server lists in editableFields.
 */
enum class BanquetMenuField(val code: Int) {
    BANQUET_NAME(1),
    PRICE(2),
    CATEGORY_NAME(3),
    REMARKS(4),
    SALE_STATUS(5),
    PRICE_CHANGE_SUPPORT(6),
    ADD_AND_DELETE(7)
}
