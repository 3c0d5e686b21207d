/*
 * Holds one goods special-price rule: a SKU id, a special price, and optional combo and SPU ids.
 * The display methods look up goodsInfoMap by skuId for a single item or by comboId for a combo,
 * and return an empty string when the key has no entry. specialPrice round-trips as text through
 * getGoodsDiscountPrice and setGoodsDiscountPrice.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import java.io.Serializable

/**
 * 商品特价元素
 *
 */
data class GoodsSpecialElementRuleTO(var skuId: Long?, var specialPrice: Long?) : Serializable {
    var comboId: Long? = null
    var spuId: Long? = null

    /**
     * Appends "-specName" only when BooleanUtils.parseToInt reads multiSpec as 1. For example,
     * name "Tea" with spec "Large" gives "Tea-Large"; any other value gives the name alone.
     */
    fun getGoodsName(goodsInfoMap: Map<Long, DishExtensionInfoTO>): String {
        val dishExtensionInfoTO = goodsInfoMap[skuId] ?: return ""
        return if (BooleanUtils.parseToInt(
                dishExtensionInfoTO.multiSpec,
                0
            ) == 1
        ) "${dishExtensionInfoTO.name}-${dishExtensionInfoTO.specName}" else "${dishExtensionInfoTO.name}"
    }

    fun getComboGoodsName(goodsInfoMap: Map<Long, DishExtensionInfoTO>): String {
        val dishExtensionInfoTO = goodsInfoMap[comboId] ?: return ""
        return "${dishExtensionInfoTO.name}"
    }

    fun getGoodsPrice(goodsInfoMap: Map<Long, DishExtensionInfoTO>): String {
        val dishExtensionInfoTO = goodsInfoMap[skuId]
        if (dishExtensionInfoTO != null) {
            return NgPriceUtils.money2String(dishExtensionInfoTO.price)
        }
        return ""
    }

    fun getComboGoodsPrice(goodsInfoMap: Map<Long, DishExtensionInfoTO>): String {
        val dishExtensionInfoTO = goodsInfoMap[comboId]
        if (dishExtensionInfoTO != null) {
            return NgPriceUtils.money2String(dishExtensionInfoTO.price)
        }
        return ""
    }

    /**
     * Unlike getGoodsPrice, a missing skuId entry yields 0 rather than an empty string.
     */
    fun getGoodsPriceLong(goodsInfoMap: Map<Long, DishExtensionInfoTO>): Long {
        val dishExtensionInfoTO = goodsInfoMap[skuId]
        return dishExtensionInfoTO?.price ?: 0
    }

    fun getGoodsDiscountPrice(): String {
        return specialPrice?.let { NgPriceUtils.getMoneyStr(it) } ?: ""
    }

    /**
     * Empty text clears specialPrice to null instead of parsing, so a cleared field leaves no
     * price.
     */
    fun setGoodsDiscountPrice(price: String) {
        if (StringUtils.isEmpty(price)) {
            specialPrice = null
            return
        }
        specialPrice = NgPriceUtils.parseToFen(price, 1)
    }

    /**
     * True only when comboId has an entry in the map, so the combo label shows just for combo
     * rules.
     */
    fun getGoodsTypeVisibility(goodsInfoMap: Map<Long, DishExtensionInfoTO>): Boolean {
        return goodsInfoMap[comboId] != null
    }
}
