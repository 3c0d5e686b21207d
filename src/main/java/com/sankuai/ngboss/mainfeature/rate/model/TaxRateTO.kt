/*
 * Holds one tax rate record and serves it both as a selectable list item and as the model behind
 * the edit form. The rate lives in latestTaxRate as the integer that NgPriceUtils.parseToFen
 * produces; taxRateStr turns it back into display text with formatYuan. freeTax maps the integer
 * taxFree flag to a Boolean. getTaxRateText and formatTitle build labels in which the tax-free
 * case wins over any numeric rate.
 */
package com.sankuai.ngboss.mainfeature.rate.model

import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.ui.select.SelectableItem

open class TaxRateTO(
        var id: Long?,
        var tenantId: Long? = null,
        var poiId: Long? = null,
        var taxRateUuid: String = "",
        var taxItemCode: String? = "",
        var taxCategoryName: String? = "",
        var taxFree: Int = TAX_NO_FREE,
        var taxRateDesc: String? = null,
        var latestTaxRate: Int? = null,//税率
        var accId: Int? = null
) : SelectableItem {


     var taxRateStr: String?
        get() {
            // A null rate gives an empty string instead of formatting zero.
            latestTaxRate ?: return ""
            return NgPriceUtils.formatYuan((latestTaxRate ?: 0).toLong())
        }
        set(latestTaxRateStr) {
            // Null or empty text clears the rate to null, and validateInput treats that as missing
            // unless the rate is tax-free.
            latestTaxRate = if (latestTaxRateStr.isNullOrEmpty()) null else NgPriceUtils.parseToFen(latestTaxRateStr!!, 1).toInt()
        }

    fun getTaxRateTitle(): String {
        // Only null falls back to the prompt; an empty name is returned unchanged.
        return taxCategoryName ?: "【请补充税目信息】"
    }

    var selected: Boolean? = false

    var freeTax: Boolean
        get() = BooleanUtils.isEqual(taxFree, TAX_FREE)
        set(free) {
            taxFree = if (free) TAX_FREE else TAX_NO_FREE
        }

    override fun getItemName(): String {
        return taxCategoryName ?: ""
    }

    override fun getAttribute(): String {
        return "(" + getTaxRateText() + ")"
    }

    override fun getNoteName(): String? {
        return taxItemCode
    }

    fun getTaxRateText(): String {
        return if (freeTax) {
            ResourceUtils.getString(R.string.ng_tax_rate_free)
        } else {
            "税率$taxRateStr%"
        }
    }

    companion object {

        /**
         * These are the only values that the freeTax setter writes into taxFree.
         */
        const val TAX_FREE = 1
        const val TAX_NO_FREE = 0

        fun formatTitle(taxFree: Int?, taxRate: Int?, taxCategoryName: String?) : String {
           return formatTitle(taxFree, taxRate, taxCategoryName, null)
        }

        fun formatTitle(taxFree: Int?, taxRate: Int?, taxCategoryName: String?, originTitle: String?) : String {
            var title = if (StringUtils.isEmpty(taxCategoryName)) originTitle else taxCategoryName
            // A name longer than 8 characters keeps its first 7 and gets "...", so a 10-character
            // name shows as 7 characters plus the ellipsis.
            if (!StringUtils.isEmpty(title) && title != null && title.length > 8) {
                title = title.subSequence(0, 7).toString() + "..."
            }
            val rate = when {
                BooleanUtils.isEqual(taxFree, TAX_FREE) -> ResourceUtils.getString(R.string.ng_tax_rate_free)
                taxRate != null -> NgPriceUtils.formatYuan(BooleanUtils.orDefault(taxRate, 0).toLong()) + "%"
                else -> ""
            }
            // When either part is empty only the rate is returned. For example, taxFree 0 with a
            // null rate gives "", while a title with a set rate gives "title(税率rate)".
            return if (StringUtils.isEmpty(rate) || StringUtils.isEmpty(title)) {
                rate
            } else "$title(税率$rate)"
        }
    }

}
