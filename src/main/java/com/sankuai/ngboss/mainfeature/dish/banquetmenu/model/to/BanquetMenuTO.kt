package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to

import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus

/**
 * A banquet menu with its dishes. price is in fen. orgType 2 is a menu the HQ dispatched: then
 * only the fields in editableFields may change. stopReason lists why it was taken off sale.
 */
data class BanquetMenuTO(
    var banquetId: Long? = null,
    var banquetName: String? = null,
    var code: String? = null,
    var price: Long? = null,
    var categoryId: Long? = null,
    var categoryName: String? = null,
    var saleStatus: Int? = null,
    var priceChangeSupport: Int? = null,
    var remarks: String? = null,
    var orgType: Int? = null,
    var deletable: Boolean? = null,
    var editableFields: List<Int>? = null,
    var stopReason: List<Int>? = null,
    var skuList: MutableList<SkuTO>? = null
) {
    val isBelongHQ: Boolean
        get() = orgType == 2

    val belongStr: String
        get() = if (isBelongHQ) "总部" else "门店"

    val stateStr: String
        get() = if (saleStatus == SaleStatus.STOP_SEAL.code) "停售" else "在售"

    val skuSizeString: String
        get() = "已选${skuList?.size ?: 0}个菜品"

    fun canDelete(): Boolean = deletable != false

    fun isControlEditable(fieldCode: Int): Boolean = !isBelongHQ || editableFields?.contains(fieldCode) == true
}
