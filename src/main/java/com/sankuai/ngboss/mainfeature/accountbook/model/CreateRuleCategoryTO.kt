package com.sankuai.ngboss.mainfeature.accountbook.model

/** 在类目 categoryId 下新建名为 name 的子类目 */
data class CreateRuleCategoryTO(
    var categoryId: Long? = null,
    var name: String? = null
)
