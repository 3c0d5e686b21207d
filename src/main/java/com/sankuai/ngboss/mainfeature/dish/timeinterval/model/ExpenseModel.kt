/*
 * Holds one dish specification's prices and renders them as a single display line: spec name, base
 * price, optional member price and any extra named prices. Each amount is shown as "-" when the
 * price type is the POI dish price. equals and hashCode cover all five constructor values, so
 * instances compare by content.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.model

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.PriceCategory

class ExpenseModel(private val specName: String?, private val price: Long?, private val memberPrice: Long?, private val dishPriceType: Int?, private val priceList: List<OtherPriceItemVO>?) {

    fun buildDisplayText(): String {
        val stringBuilder = StringBuilder()
        if (StringUtils.isNotEmpty(specName)) {
            stringBuilder.append(specName + "")
        }
        // A null base price is shown as amount 0 rather than skipped.
        stringBuilder.append("" + displayMoney(dishPriceType, NgPriceUtils.getMoneyStr(price ?: 0)) + "")
        // -1 marks an absent member price, so both null and -1 leave it out.
        if (memberPrice != null && memberPrice != -1L) {
            stringBuilder.append("" + displayMoney(dishPriceType, NgPriceUtils.getMoneyStr(memberPrice ?: 0)) + "")
        }
        priceList?.forEach {
            // An extra price needs a non-null price and a code other than 0; each one is labeled
            // with its title and a full-width colon.
            if (it.price != null && it.code != 0) {
                stringBuilder.append("" + it.title + "：" + displayMoney(dishPriceType, NgPriceUtils.getMoneyStr(it.price ?: 0))
                        + "")
            }
        }
        // Drops the final character of the assembled text.
        return stringBuilder.delete(stringBuilder.length - 1, stringBuilder.length).toString()
    }

    /**
     * Uses its parameter rather than the property; buildDisplayText passes the property in. For
     * example, with the POI dish price type any amount, such as 1250, renders as "-".
     */
    fun displayMoney(dishPriceType: Int?, realMoneyStr: String): String {
        if (dishPriceType != null && PriceCategory.POI_DISH_PRICE.value == dishPriceType) {
            return "-"
        }
        return realMoneyStr
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ExpenseModel) return false

        if (specName != other.specName) return false
        if (price != other.price) return false
        if (memberPrice != other.memberPrice) return false
        if (dishPriceType != other.dishPriceType) return false
        // priceList is compared with List equality, so the result also depends on how
        // OtherPriceItemVO defines equals.
        if (priceList != other.priceList) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same five fields as equals with the usual 31 multiplier, treating null as
        // 0, so equal instances hash equally.
        var result = specName?.hashCode() ?: 0
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (memberPrice?.hashCode() ?: 0)
        result = 31 * result + (dishPriceType?.hashCode() ?: 0)
        result = 31 * result + (priceList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PublishItemSkuItem(specName=$specName, price=$price, memberPrice=$memberPrice, dishPriceType=$dishPriceType, priceList=$priceList)"
    }


}
