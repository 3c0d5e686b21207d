/*
 * View and TextView helpers that show or remove a view, and that set a single compound drawable on
 * the left or right, sized from dimension resources.
 */
package com.sankuai.ngboss.mainfeature

import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

/**
 * Hiding uses GONE, so the view gives up its layout space too.
 */
fun View.setVisible(visible: Boolean) {
    if (visible) {
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}

fun TextView.setLeftDrawable(drawable: Drawable, dimenRes: Int) {
    val dimenSize = resources.getDimensionPixelOffset(dimenRes)
    // setCompoundDrawables relies on bounds set beforehand; both sides use the same pixel offset,
    // so the icon is square.
    drawable.setBounds(0, 0, dimenSize, dimenSize)
    setCompoundDrawables(drawable, null, null, null)
}

fun TextView.setLeftDrawableRes(drawableRes: Int, dimenRes: Int) {
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    val dimenSize = resources.getDimensionPixelOffset(dimenRes)
    // A null drawable skips sizing and leaves the left slot empty.
    drawable?.setBounds(0, 0, dimenSize, dimenSize)
    setCompoundDrawables(drawable, null, null, null)
}


fun TextView.setRightDrawableRes(drawableRes: Int, dimenRes: Int) {
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    val dimenSize = resources.getDimensionPixelOffset(dimenRes)
    drawable?.setBounds(0, 0, dimenSize, dimenSize)
    setCompoundDrawables(null, null, drawable, null)
}


fun TextView.setRightDrawableWithBounds(drawableRes: Int, widthRes: Int, heightRes: Int) {
    val drawable = ContextCompat.getDrawable(context, drawableRes).also {
        // Width and height come from separate resources, so the icon need not be square.
        it?.setBounds(0, 0, resources.getDimensionPixelOffset(widthRes), resources.getDimensionPixelOffset(heightRes))
    }
    setCompoundDrawables(null, null, drawable, null)
}
