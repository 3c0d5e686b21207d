package com.sankuai.ngboss.mainfeature.promotion.model

/**
 * A dish entry of a campaign's detail list: its extension info (status, ids), whatever row class
 * carries it. The detail builder filters and counts entries by it.
 */
interface DishExtensionData {
    fun getData(): DishExtensionInfoTO

    val isCombo: Boolean
}
