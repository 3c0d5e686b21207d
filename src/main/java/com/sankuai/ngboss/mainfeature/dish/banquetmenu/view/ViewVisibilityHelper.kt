package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view

import android.view.View

/** Shows a view (VISIBLE) or takes it out of the layout (GONE). */
object ViewVisibilityHelper {

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
