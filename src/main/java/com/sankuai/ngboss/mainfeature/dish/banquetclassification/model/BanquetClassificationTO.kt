package com.sankuai.ngboss.mainfeature.dish.banquetclassification.model

import com.sankuai.ngboss.ui.select.SelectableItem

/**
 * A banquet classification: level 1 holds its level-2 classifications in subCategoryTo; a level-2
 * one names its parent. checked is the enabled switch.
 */
class BanquetClassificationTO : SelectableItem {
    var banquetId: Long? = null
    var banquetName: String? = null
    var level: Int = 1
    var parentId: Long? = null
    var parentName: String? = null
    var checked: Boolean = true
    var subCategoryTo: List<BanquetClassificationTO>? = null

    fun enabled(): Boolean = checked

    fun isFirstClassification(): Boolean = level == 1

    fun levelStr(): String = if (level == 1) "一级类型" else "二级类型"

    /**
     * The form after "save and continue": a new classification of the same level and parent.
     */
    fun resetData(): BanquetClassificationTO = BanquetClassificationTO().also {
        it.level = level
        it.parentId = parentId
        it.parentName = parentName
    }

    override fun getItemName(): String? = banquetName
}
