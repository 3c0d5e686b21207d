/*
 * A two-column grid that reports it cannot scroll vertically. HomeSectionAdapter sets it to four
 * columns after creating it.
 */
package com.sankuai.ngboss.mainfeature.home.view

import android.content.Context
import android.support.v7.widget.GridLayoutManager

class SectionGridLayoutManager(context: Context) : GridLayoutManager(context, 2) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
