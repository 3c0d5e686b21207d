package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import java.io.Serializable

/**
 * 菜品加价换购规则：买满 thresholdCount 份参与菜品（skuList、comboList），加 additionalPrice（分）换购至多 additionalCount 份
 * 换购 additionalSkuIdList 里的菜品
 */
data class GoodsBuyAdditionRuleTO(
    var thresholdCount: Int? = null,
    var skuList: MutableList<Long> = ArrayList(),
    var comboList: MutableList<Long> = ArrayList(),
    var additionalPrice: Long? = null,
    /** How many addition dishes one may take. */
    var additionalCount: Int? = null,
    var additionalSkuIdList: MutableList<Long> = ArrayList()
) : Serializable {

    /** The picked dishes that earn the addition: combos go to comboList, the rest to skuList. */
    fun resetTargetIds(dishes: List<DishExtensionInfoTO>) {
        skuList = dishes.filter { !it.isCombo }.map { it.id }.toMutableList()
        comboList = dishes.filter { it.isCombo }.map { it.id }.toMutableList()
    }

    /** The picked addition dishes. */
    fun resetExtraIds(dishes: List<DishExtensionInfoTO>) {
        additionalSkuIdList = dishes.map { it.id }.toMutableList()
    }

    fun getThresholdCountStr(): String = thresholdCount?.toString() ?: ""

    fun setThresholdCountStr(thresholdCount: String) {
        this.thresholdCount = if (StringUtils.isEmpty(thresholdCount)) null else BooleanUtils.parseToInt(thresholdCount, 0)
    }

    fun getAdditionalPriceStr(): String = additionalPrice?.let { NgPriceUtils.getMoneyStr(it) } ?: ""

    fun setAdditionalPriceStr(additionalPrice: String) {
        this.additionalPrice = if (StringUtils.isEmpty(additionalPrice)) null else NgPriceUtils.parseToFen(additionalPrice, 1)
    }
}
