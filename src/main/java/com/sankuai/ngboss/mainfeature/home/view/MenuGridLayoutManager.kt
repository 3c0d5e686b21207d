/*
 * A four-column grid that reports it cannot scroll vertically, leaving scrolling to the enclosing
 * list.
 */
package com.sankuai.ngboss.mainfeature.home.view

import android.content.Context
import android.support.v7.widget.GridLayoutManager

class MenuGridLayoutManager(context: Context) : GridLayoutManager(context, 4) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
