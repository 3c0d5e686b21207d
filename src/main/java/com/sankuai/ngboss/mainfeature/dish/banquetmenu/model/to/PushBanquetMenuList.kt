package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to

/**
 * The banquet menu dispatch records, newest first.
 */
class PushBanquetMenuList {
    var items: List<PushRecord>? = null

    /**
     * One dispatch: when, by whom, which menus to how many stores, and how many stores failed.
     */
    class PushRecord {
        var pushTime: Long? = null
        var operatorName: String? = null
        var menuNames: List<String>? = null
        var poiCount: Int = 0
        var failCount: Int = 0
    }
}
