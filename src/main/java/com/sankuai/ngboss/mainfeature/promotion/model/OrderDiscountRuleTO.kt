package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import java.io.Serializable

/**
 * 整单折扣规则：折扣率（%）与参与活动的菜品或分类
 */
data class OrderDiscountRuleTO(
    var discountRate: Int? = null,
    override var dishType: Int? = null,
    override var skuIdList: MutableList<Long> = ArrayList(),
    override var comboIdList: MutableList<Long> = ArrayList(),
    override var categoryIdList: MutableList<Long> = ArrayList(),
    override var scope: Int? = null
) : Serializable, BaseRuleTO {

    /** Drops the picked dishes and categories, as when the scope or the dish type changes. */
    fun clearDishes() {
        skuIdList.clear()
        comboIdList.clear()
        categoryIdList.clear()
    }

    fun getDiscountRateStr(): String = discountRate?.toString() ?: ""

    fun setDiscountRateStr(discountRate: String) {
        // Empty text clears the rate to null, which the editor treats as not filled in.
        this.discountRate = if (StringUtils.isEmpty(discountRate)) null else BooleanUtils.parseToInt(discountRate, 0)
    }

    fun getDiscountRateStrWithUnit(): String = discountRate?.let { "$it%" } ?: ""
}
