package com.sankuai.ngboss.mainfeature.setting.model

/** The store's business mode (type of the business modes setting): one mode or several. */
enum class BusinessModeType(val code: Int) {
    SINGLE(1),
    MULTIPLE(2)
}
