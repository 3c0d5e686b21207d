package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 规则限定的一组商品 id（菜品、套餐或分类）
 */
data class GoodsIdGroup(var goodsIdList: List<Long> = ArrayList()) : Serializable

/**
 * 规则的商品限定：scope 为选择方式（DishTypeEnum），goodsList 为各组商品
 */
data class GoodsLimit(var scope: Int? = null, var goodsList: List<GoodsIdGroup> = ArrayList()) : Serializable
