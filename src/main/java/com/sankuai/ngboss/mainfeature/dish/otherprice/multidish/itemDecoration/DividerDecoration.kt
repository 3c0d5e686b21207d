package com.sankuai.ngboss.mainfeature.dish.otherprice.multidish.itemDecoration

import android.content.Context
import android.support.v7.widget.DividerItemDecoration

/**
 * A divider between the rows of a price list (orientation 1 is vertical), drawn with the drawable
 * given by setDrawable: the support library's divider.
 */
class DividerDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
