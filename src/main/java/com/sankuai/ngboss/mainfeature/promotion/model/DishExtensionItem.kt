package com.sankuai.ngboss.mainfeature.promotion.model

import android.view.View
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import java.io.Serializable

/**
 * One dish row of a campaign: wraps the dish's extension info for the dish-row layouts.
 */
open class DishExtensionItem(val dishExtensionInfoTO: DishExtensionInfoTO) : Serializable, DishExtensionData {

    /** The campaign name shown on the row, if any. */
    var promotionName: String? = null

    /** The dish's category text; the category view shows only when there is one. */
    var category: String? = null

    override fun getData(): DishExtensionInfoTO = dishExtensionInfoTO

    override val isCombo: Boolean
        get() = dishExtensionInfoTO.isCombo

    open fun getName(): String = dishExtensionInfoTO.getNameWithSpec()

    fun getDishName(): String? = dishExtensionInfoTO.name

    fun getPrice(): String = dishExtensionInfoTO.getPriceStr()

    /** The price group shows when the dish has a price. */
    fun isShowPriceGroup(): Boolean = dishExtensionInfoTO.price != null

    fun getPriceVisibility(): Int = if (isShowPriceGroup()) View.VISIBLE else View.GONE

    fun getCategoryVisibility(): Int = if (StringUtils.isNotEmpty(category)) View.VISIBLE else View.GONE
}
