package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to

import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.CategoryImageType

/**
 * What a display category's summary row shows.
 */
object DisplayCategoryUtils {

    @JvmStatic
    fun getCategoryLevelText(category: DisplayCategoryDetailTO.DisplayCategory): String =
        if (category.level == DisplayCategoryDetailTO.LEVEL_SECOND) "二级分类" else "一级分类"

    /**
     * The brand line shows for a category that belongs to a brand.
     */
    @JvmStatic
    fun isShowBelongsType(category: DisplayCategoryDetailTO.DisplayCategory): Boolean =
        StringUtils.isNotEmpty(category.brandName)

    /**
     * A second-level category must name its parent.
     */
    @JvmStatic
    fun requiresParent(category: DisplayCategoryDetailTO.DisplayCategory): Boolean =
        category.level == DisplayCategoryDetailTO.LEVEL_SECOND

    /**
     * The images show for a category that has a checked or an unchecked image.
     */
    @JvmStatic
    fun isShowImage(category: DisplayCategoryDetailTO.DisplayCategory): Boolean =
        StringUtils.isNotEmpty(category.getImgUrl(CategoryImageType.CHECKED_IMG.code()))
                || StringUtils.isNotEmpty(category.getImgUrl(CategoryImageType.UNCHECKED_IMG.code()))
}
