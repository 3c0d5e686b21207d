package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import java.io.Serializable

/**
 * 活动限购：每单限购份数（goodsCountForOrder）与每个菜品限购份数（goodsCountForSame）。
 * null 表示不限购；编辑时 -1 表示已选限购但还没填份数。
 */
data class PurchaseLimitTO(
    var goodsCountForOrder: Int? = null,
    var goodsCountForSame: Int? = null,
    var goodsBuyFreeType: Int? = null
) : Serializable {

    /** True when either count limits the purchase. */
    val isLimit: Boolean
        get() = goodsCountForOrder != null || goodsCountForSame != null

    /** The per-dish count as input text; empty text (or an unset count) reads as "". */
    var goodsLimitCount: String
        get() = goodsCountForSame?.takeIf { it >= 0 }?.toString() ?: ""
        set(value) {
            goodsCountForSame = if (StringUtils.isEmpty(value)) -1 else BooleanUtils.parseToInt(value, -1)
        }

    /** The per-order count as input text. */
    var orderLimitCount: String
        get() = goodsCountForOrder?.takeIf { it >= 0 }?.toString() ?: ""
        set(value) {
            goodsCountForOrder = if (StringUtils.isEmpty(value)) -1 else BooleanUtils.parseToInt(value, -1)
        }

    fun getGoodsLimitStr(): String = if (goodsCountForSame == null) "不限购" else "限购"

    fun getOrderLimitStr(): String = if (goodsCountForOrder == null) "不限购" else "限购"

    /** A one-line summary, for example "每单限购2份，每个菜品限购1份", or "不限购". */
    val limitStr: String
        get() {
            val parts = ArrayList<String>()
            goodsCountForOrder?.takeIf { it >= 0 }?.let { parts.add("每单限购${it}份") }
            goodsCountForSame?.takeIf { it >= 0 }?.let { parts.add("每个菜品限购${it}份") }
            return if (parts.isEmpty()) "不限购" else parts.joinToString("，")
        }

    /** The buy-free type row shows only on buy-free campaigns, which set the type. */
    fun goodsBuyFreeTypeVisibility(): Boolean = goodsBuyFreeType != null

    /** The buy-free type's name (BuyFreeType), empty when the type is not set. */
    val goodsBuyFreeTypeStr: String
        get() = BuyFreeType.values().firstOrNull { it.code == goodsBuyFreeType }?.desc ?: ""
}
