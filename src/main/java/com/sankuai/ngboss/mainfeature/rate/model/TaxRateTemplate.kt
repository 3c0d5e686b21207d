package com.sankuai.ngboss.mainfeature.rate.model

import com.sankuai.ngboss.ui.select.SelectableItem

/**
 * A tax item from the official catalogue: its code and category name, which a new or edited tax
 * rate takes over when it is chosen.
 */
class TaxRateTemplate(
        var taxItemCode: String? = null,
        var taxCategoryName: String? = null
) : SelectableItem {

    override fun getItemName(): String {
        return taxCategoryName ?: ""
    }

    override fun getNoteName(): String? {
        return taxItemCode
    }
}
