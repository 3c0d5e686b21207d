package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 卡片里的一项（指标、菜单入口或排行）。
 */
data class Element(
    val code: Int = 0,
    val name: String? = null,
    val description: String? = null,
    val subDescription: String? = null,
    val icon: String? = null,
    val url: String? = null,
    val bid: String? = null,
    val rank: Int? = null,
    val proportion: String? = null,
    val settleAmt: String? = null,
    val authorized: Boolean? = null,
    val specialElementType: Int? = null,
    val jumpBtnText: String? = null
)
