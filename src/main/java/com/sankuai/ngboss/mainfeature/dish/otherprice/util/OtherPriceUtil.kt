package com.sankuai.ngboss.mainfeature.dish.otherprice.util

import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO

/**
 * The store's other-price settings as the main screen loads them: whether other prices (prices
 * per scene besides the sale price) are on (status 1), whether display categories are on, and
 * the other-price kinds. The screens that edit dishes read them here.
 */
object OtherPriceUtil {
    private var otherPriceStatus: Int? = null
    private var displayCategoryEnabled: Boolean? = null
    private var otherPriceItems: List<OtherPriceItemVO> = emptyList()

    @JvmStatic
    fun setOtherPriceStatus(status: Int?) {
        otherPriceStatus = status
    }

    @JvmStatic
    fun setDisplayCategoryEnabled(enabled: Boolean?) {
        displayCategoryEnabled = enabled
    }

    @JvmStatic
    fun setOtherPriceItems(items: List<OtherPriceItemVO>?) {
        otherPriceItems = items?.toList() ?: emptyList()
    }

    @JvmStatic
    fun isEnabled(): Boolean = otherPriceStatus == 1

    @JvmStatic
    fun isOtherPriceEnabled(): Boolean = isEnabled()

    @JvmStatic
    fun isMultiPriceEnabled(): Boolean = isEnabled()

    @JvmStatic
    fun isDisplayCategoryEnabled(): Boolean = displayCategoryEnabled == true

    /**
     * A fresh copy of each kind, so a screen can fill in its prices without touching the others.
     */
    @JvmStatic
    fun getOtherPriceItems(): ArrayList<OtherPriceItemVO> {
        val copies = ArrayList<OtherPriceItemVO>()
        for (item in otherPriceItems) {
            copies.add(JsonUtils.fromJson(JsonUtils.toJson(item), OtherPriceItemVO::class.java))
        }
        return copies
    }

    /**
     * The price type of each kind that has one, in the kinds' order.
     */
    @JvmStatic
    fun getPriceTypes(): ArrayList<Int> = ArrayList(otherPriceItems.mapNotNull { it.type })
}
