package com.sankuai.ngboss.mainfeature.base.smartsupport

/**
 * How a configured H5 path matches a page: the same path, or a part of it.
 */
enum class WebMatchType(val code: Int) {
    EXACT(1),
    FUZZY(2)
}
