/*
 * GoodsLimit reads through to a BaseRuleTO instead of copying it. scope reads and writes the
 * rule's own field, and goodsList is rebuilt from the rule's current id lists on every read.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 规则限定的一组商品 id（菜品、套餐或分类）
 */
data class GoodsIdGroup(var goodsIdList: List<Long> = ArrayList()) : Serializable

/**
 * 规则的商品限定：scope 为规则的适用范围（ApplicableScopeEnum），goodsList 为各组商品：
 * 按分类时是选中的分类，否则是选中的菜品与套餐
 */
class GoodsLimit(private val rule: BaseRuleTO) : Serializable {
    var scope: Int?
        get() = rule.scope
        set(value) {
            rule.scope = value
        }

    val goodsList: List<GoodsIdGroup>
        get() = if (rule.dishType == DishTypeEnum.CATEGORY_TYPE.code) {
            listOf(GoodsIdGroup(rule.categoryIdList))
        } else {
            listOf(GoodsIdGroup(rule.skuIdList), GoodsIdGroup(rule.comboIdList))
        }
}
