package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 特价菜活动规则：每个特价菜品（或套餐）一条元素规则
 */
data class GoodsSpecialRuleTO(
    var elementRuleList: MutableList<GoodsSpecialElementRuleTO> = ArrayList()
) : Serializable
