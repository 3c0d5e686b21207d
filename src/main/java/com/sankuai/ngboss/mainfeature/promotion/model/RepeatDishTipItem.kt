package com.sankuai.ngboss.mainfeature.promotion.model

/**
 * 活动菜品区的标题行（如“购买菜品(3)”）；contentVisible 为 true 时显示称重菜的说明
 */
data class RepeatDishTipItem(val title: String, val contentVisible: Boolean)
