package com.sankuai.ngboss.mainfeature.promotion.view.bean

/**
 * 列表里的一行提示文字，如“促销活动中无有效菜品”
 */
data class TipItem(val text: String)
