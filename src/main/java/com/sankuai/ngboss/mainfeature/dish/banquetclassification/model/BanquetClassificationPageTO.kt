package com.sankuai.ngboss.mainfeature.dish.banquetclassification.model

/**
 * One page of level-1 classifications (with their children) and where the page stands.
 */
class BanquetClassificationPageTO {
    var items: List<BanquetClassificationTO>? = null
    var page: PageInfo? = null

    class PageInfo {
        var pageNo: Int = 1
        var pageSize: Int = 20
        var totalCount: Long? = null
    }
}
