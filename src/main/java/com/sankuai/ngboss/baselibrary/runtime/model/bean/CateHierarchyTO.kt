package com.sankuai.ngboss.baselibrary.runtime.model.bean

/**
 * One level of a merchant's business category, from the merchant info the server returns.
 */
class CateHierarchyTO {
    var level: Int = 0
    var categoryId: Long? = null
    var categoryName: String? = null
}
