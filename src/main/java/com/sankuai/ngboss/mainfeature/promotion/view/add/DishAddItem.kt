package com.sankuai.ngboss.mainfeature.promotion.view.add

import android.graphics.drawable.Drawable

/**
 * One campaign type offered on the add screen: the type's id (a PromotionType id), its icon,
 * name and description.
 */
data class DishAddItem(val id: Int, val icon: Drawable?, val name: String?, val desc: String?)
