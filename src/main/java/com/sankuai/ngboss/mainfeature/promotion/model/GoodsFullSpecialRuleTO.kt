/*
 * Keeps each tier's per-dish special prices in step with the rule's dishes and combos:
 * setGoodsList swaps in new id lists, then resetGoodsList rebuilds every tier's goods list from
 * them.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 满品特价规则：买满阶梯（elementRuleList）里的份数后，每个参与菜品按各自的特价售卖；
 * 参与菜品为 skuIdList、comboIdList，每条阶梯为每个参与菜品保留一条特价
 */
data class GoodsFullSpecialRuleTO(
    var elementRuleList: MutableList<ElementRule> = ArrayList(),
    var skuIdList: MutableList<Long> = ArrayList(),
    var comboIdList: MutableList<Long> = ArrayList()
) : Serializable {

    /** 换一组参与菜品：各阶梯里不再参与的菜品去掉，新菜品补上（特价未填） */
    fun setGoodsList(skuIds: List<Long>, comboIds: List<Long>) {
        skuIdList = skuIds.toMutableList()
        comboIdList = comboIds.toMutableList()
        resetGoodsList()
    }

    /** 让每条阶梯的菜品与参与菜品一致，已填的特价保留 */
    fun resetGoodsList() {
        // A tier entry stays, with its price, only while its skuId or comboId is still listed; for
        // example, skus [1,2] against tier goods [1,3] keep 1, drop 3 and append an unpriced 2,
        // new skus before new combos.
        elementRuleList.forEach { rule ->
            val kept = rule.goodsList.filter {
                (it.skuId != null && skuIdList.contains(it.skuId!!)) || (it.comboId != null && comboIdList.contains(it.comboId!!))
            }.toMutableList()
            skuIdList.filter { id -> kept.none { it.skuId == id } }.forEach { kept.add(Goods(skuId = it)) }
            comboIdList.filter { id -> kept.none { it.comboId == id } }.forEach { kept.add(Goods(comboId = it)) }
            rule.goodsList = kept
        }
    }
}

/**
 * 满品特价的一条阶梯：买满 threshold 份，goodsList 里是每个菜品的特价
 */
data class ElementRule(
    var threshold: Int = 0,
    var goodsList: MutableList<Goods> = ArrayList()
) : Serializable

/**
 * 一个菜品（skuId）或套餐（comboId）的特价（分），未填时为 null
 */
data class Goods(
    var skuId: Long? = null,
    var comboId: Long? = null,
    var specialPrice: Long? = null
) : Serializable
