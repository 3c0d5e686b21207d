package com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount

import java.io.Serializable

/**
 * 分类折扣列表的一行：一级分类（可带二级分类 subCategoryDto）与它的折扣率文本（如 "80"，展示时可带 "%"）
 */
data class CategoryDiscountItemVO(
    var categoryName: String?,
    var categoryId: Long,
    var parentCategoryId: Long? = null,
    var parentCategoryName: String? = null,
    var level: Int? = null,
    var sortIndex: Int? = null,
    var discountRate: String? = null,
    var subCategoryDto: MutableList<CategoryDiscountItemVO>? = null,
) : Serializable {

    /** The rate as a number (80 for "80" or "80%"), or null when none is set. */
    val rate: Int?
        get() = discountRate?.trim()?.trimEnd('%')?.toIntOrNull()
}
