/*
 * Builds a filled oval drawable in a given color. shared returns the singleton itself for callers
 * that expect an instance accessor.
 */
package com.sankuai.ngboss.mainfeature.main.home.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableUtils {

    val shared: DrawableUtils get() = this

    fun createSolidColorDrawable(color: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(color)
        return drawable
    }
}
