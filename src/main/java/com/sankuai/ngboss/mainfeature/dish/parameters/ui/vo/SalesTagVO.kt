/*
 * Mutable holder for one sales tag's display data; the type defaults to the sales-tag code and the
 * icon to a fixed drawable loaded at construction.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo

import android.graphics.drawable.Drawable
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishTagType

class SalesTagVO {
    var salesTagType: Int = DishTagType.SALES_TAG.code
    var label = ""
    var description = ""
    var rank = 0
    var icon: Drawable = ResourceUtils.getDrawable(AppResources.DrawableRes.ng_sales_tag_img)
}
