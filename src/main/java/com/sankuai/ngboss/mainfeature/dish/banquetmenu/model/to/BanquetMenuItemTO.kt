package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to

/**
 * One banquet menu in the manage list: saleStatus 1 is off sale (停售); orgType 2 is a menu the HQ
 * dispatched. editable false opens the read-only detail instead of the editor.
 */
class BanquetMenuItemTO {
    var banquetId: Long? = null
    var banquetName: String? = null
    var menuDescription: String? = null
    var saleStatus: Int? = null
    var orgType: Int? = null
    var editable: Boolean? = null

    fun canEdit(): Boolean = editable != false
}
