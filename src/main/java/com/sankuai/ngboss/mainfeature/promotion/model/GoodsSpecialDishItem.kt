package com.sankuai.ngboss.mainfeature.promotion.model

/**
 * 特价活动里的一个菜品：菜品的扩展信息（dish）与它的特价元素（rule）
 */
class GoodsSpecialDishItem(val dish: DishExtensionInfoTO, val rule: GoodsSpecialElementRuleTO) : DishExtensionItem(dish)
