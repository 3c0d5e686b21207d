package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import java.io.Serializable

/**
 * 活动里一个菜品（sku）的扩展信息：名称、规格、价格（分）与状态。
 */
data class DishExtensionInfoTO(var id: Long = 0) : Serializable, DishExtensionData {
    var spuId: Long? = null
    var name: String? = null
    var specName: String? = null
    /** 1 when the dish has a spec name, otherwise 0. */
    var multiSpec: Int? = null
    var price: Long? = null
    var dishType: Int? = null
    var unitName: String? = null
    var status: Int? = null
    var saleStatus: Int? = null
    var canWeight: Int? = null
    /** 1 when the dish's price may change while the campaign runs. */
    var priceChangeSupport: Int? = null

    /** The name, with the spec in brackets when the dish has one. */
    fun getNameWithSpec(): String {
        val dishName = name ?: ""
        return if (StringUtils.isNotEmpty(specName)) "$dishName($specName)" else dishName
    }

    override fun getData(): DishExtensionInfoTO = this

    override val isCombo: Boolean
        get() = dishType == DishType.COMBO.code

    fun getPriceStr(): String = price?.let { NgPriceUtils.getMoneyStr(it) } ?: ""

    companion object {
        /** The names (with spec) of the dishes of [skuIds] that [dishExtensions] holds, joined by "、". */
        @JvmStatic
        fun joinNames(skuIds: List<Long>?, dishExtensions: Map<Long, DishExtensionInfoTO>?): String =
            skuIds.orEmpty().mapNotNull { dishExtensions?.get(it)?.getNameWithSpec() }.joinToString("、")
    }
}
